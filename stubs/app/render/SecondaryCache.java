// Stand-in for the second renamed cache class whose one shared instance SharedDefaults holds; nothing reads its members.
package app.render;

public final class SecondaryCache {
}
