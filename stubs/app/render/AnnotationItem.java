// Stand-in for androidx.compose.ui.text.AnnotatedString.Annotation (renamed): what a range of annotated text carries (a style, a link, a string annotation).
package app.render;

public interface AnnotationItem {
}
