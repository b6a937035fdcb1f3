// Stand-in for the interface ValueApplier extends (renamed tv; which library type it is was not recovered): it adds no
// members that ValueApplier's callers use.
package app.render;

public interface ValueApplierBase {
}
