// Stand-in for androidx.compose.foundation.text.TextDelegate (renamed): the text, style and font settings a text field lays out.
package app.render;

public interface TextSource {
}
