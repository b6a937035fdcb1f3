/*
 * A one-argument callback that writes its text into a SemanticsConfig, with the variant choosing
 * which semantics are set.
 */
package app.render;

public final class StringKeyedLambda extends LambdaBase implements Func1 {
    public final int variant;
    public final String text;

    public StringKeyedLambda(String text, int variant) {
        super(1);
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = this.text;
        switch (this.variant) {
            // Variant 0 stores the text as the TEXT_VALUE property.
            case 0:
                SemanticsConfig config = (SemanticsConfig) obj;
                PropertyRef[] properties = SemanticsProps.PROPERTIES;
                SemanticsPropertyKey key = SemanticsKeys.TEXT_VALUE;
                PropertyRef property = SemanticsProps.PROPERTIES[2];
                config.set(key, text);
                break;
            // Variant 1 sets the text as a one-element content description list and also sets role
            // 5 through SemanticsProps.setRole.
            case 1:
                SemanticsConfig imageConfig = (SemanticsConfig) obj;
                PropertyRef[] imageProperties = SemanticsProps.PROPERTIES;
                imageConfig.set(SemanticsKeys.CONTENT_DESCRIPTION, ArrayUtil.listOf(text));
                SemanticsProps.setRole(imageConfig, 5);
                break;
            // Any other variant sets only the content description and no role.
            default:
                SemanticsConfig listConfig = (SemanticsConfig) obj;
                PropertyRef[] listProperties = SemanticsProps.PROPERTIES;
                listConfig.set(SemanticsKeys.CONTENT_DESCRIPTION, ArrayUtil.listOf(text));
                break;
        }
        // The config is changed in place, and the result is always VoidResult.
        return VoidResult.INSTANCE;
    }
}
