// Stand-in for the predicate (Function1<Annotation, Boolean>) that picks which annotations of an AnnotatedString to keep (renamed).
package app.render;

public interface AnnotationFilter {
    Boolean test(Object item);
}
