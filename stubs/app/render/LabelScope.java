// Stand-in for the renamed receiver of LabelComposable's content (the scope a labelled item's label slot runs in); nothing reads its members.
package app.render;

public final class LabelScope {
}
