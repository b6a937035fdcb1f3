package app.render;

public interface ValueApplier extends tv {
   /**
    * One method, which receives an fv0 value.
    */
   void applyValue(fv0 value);
}
