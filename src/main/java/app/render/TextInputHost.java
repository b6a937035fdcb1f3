/*
 * Declares a type that adds no members to PlatformInput.
 */
package app.render;

public interface TextInputHost extends PlatformInput {
}
