package app.render;

/**
 * Adds to ValueApplierBase one method that receives an AppliedValue.
 */
public interface ValueApplier extends ValueApplierBase {
   void applyValue(AppliedValue value);
}
