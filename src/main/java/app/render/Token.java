package app.render;

/**
 * Has no members; it only serves as a type.
 */
public interface Token {
}
