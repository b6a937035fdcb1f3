// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (renamed): the delegated semantics properties of SemanticsPropertyReceiver.
package app.render;

public final class SemanticsProps {
    /** The first $$delegatedProperties, in declaration order; index 2 is paneTitle. */
    public static final PropertyRef[] PROPERTIES = {
            new PropertyRef("stateDescription"), new PropertyRef("progressBarRangeInfo"), new PropertyRef("paneTitle")};

    private SemanticsProps() {
    }

    /** SemanticsPropertyReceiver.role = role. */
    public static void setRole(SemanticsConfig config, int role) {
        config.set(SemanticsKeys.ROLE, role);
    }
}
