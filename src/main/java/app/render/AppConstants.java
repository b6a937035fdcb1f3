/*
 * Builds two shared factories once, at class load: a TokenFactory over an IndexedFunction, and a
 * DefaultFactory.
 */
package app.render;

public abstract class AppConstants {
   public static final TokenFactory cache;
   public static final DefaultFactory defaultFactory;

   static {
      IndexedFunction factory = new IndexedFunction(25);
      cache = new TokenFactory(factory);
      defaultFactory = new DefaultFactory();
   }
}
