// Stand-in for the renamed base class (ct) that R8 left under OnyxConstants: an abstract holder with no members its subclass uses.
package app.render;

public abstract class ConstantsBase {
}
