// Stand-in for the value a ValueApplier applies (renamed fv0; which library type it is was not recovered): the applier
// only receives it.
package app.render;

public interface AppliedValue {
}
