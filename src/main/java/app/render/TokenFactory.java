/*
 * Creates ProvidedToken objects for this provider, flagging null values through the third
 * constructor argument.
 */
package app.render;

public final class TokenFactory extends LocalProvider {
    @Override
    public final ProvidedToken createToken(Object value) {
        return new ProvidedToken(this, value, value == null, null, false);
    }

    public TokenFactory(ChoiceCallback factory) {
        super(factory);
    }
}
