// Stand-in for the receiver of a composable content lambda (renamed; only its type is used).
package app.render;

public interface ContentScope {
}
