// Stand-in for androidx.compose.animation.core.RepeatMode (renamed): how a repeated animation starts each round.
package app.render;

public enum RestartPolicy {
    Restart
}
