// Stand-in for androidx.compose.runtime.saveable.SaverScope (renamed): the scope a Saver saves in. No member is called.
package app.render;

public interface TransformScope {
}
