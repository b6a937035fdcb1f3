// Stand-in for a renamed marker interface of an R8-merged singleton in WeatherHelper (CompositionErrorContext, kind 17): it declares nothing the app calls.
package app.render;

public interface SharedPolicy {
}
