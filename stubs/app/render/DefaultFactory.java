// Stand-in for the renamed class whose one shared instance AppConstants.defaultFactory holds; nothing reads its members.
package app.render;

public final class DefaultFactory {
}
