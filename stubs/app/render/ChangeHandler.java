// Stand-in for a renamed style argument of the button StitchRenderer.render draws (StitchSlotContent kind 0); which one is not known, and nothing reads its members.
package app.render;

public final class ChangeHandler {
}
