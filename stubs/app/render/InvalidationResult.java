// Stand-in for androidx.compose.runtime.InvalidationResult (renamed): what invalidating a recompose scope led to.
package app.render;

public enum InvalidationResult {
    IGNORED,
    SCHEDULED,
    DEFERRED,
    IMMINENT
}
