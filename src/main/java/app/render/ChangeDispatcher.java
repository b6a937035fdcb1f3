/*
 * Abstract sink that receives each Change through its apply method.
 */
package app.render;

public abstract class ChangeDispatcher {

    public abstract void apply(Change change);
}
