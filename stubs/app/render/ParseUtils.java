// Stand-in for kotlin.io.TextStreamsKt.readText (renamed), and ParseUtils.parsePath(String): SVG path data as an android Path, read by SettingsHelper.parsePath.
package app.render;

import android.graphics.Path;
import java.io.Reader;
import java.util.ArrayList;
import kotlin.io.TextStreamsKt;

public final class ParseUtils {
    private ParseUtils() {
    }

    public static String readText(Reader reader) {
        return TextStreamsKt.readText(reader);
    }

    /** SVG path data ("M10 10L20 20Z"...) as a Path; SettingsHelper.parsePath reads it, and its errors pass through. */
    public static Path parsePath(String data) {
        PathSink sink = new PathSink(1);
        SettingsHelper.parsePath(data, sink);
        Path path = new Path();
        ArrayList<Character> commands = sink.commands;
        ArrayList<Float> c = sink.coordinates;
        int at = 0;
        for (char command : commands) {
            switch (command) {
                case 'M':
                    path.moveTo(c.get(at), c.get(at + 1));
                    at += 2;
                    break;
                case 'L':
                    path.lineTo(c.get(at), c.get(at + 1));
                    at += 2;
                    break;
                case 'C':
                    path.cubicTo(c.get(at), c.get(at + 1), c.get(at + 2), c.get(at + 3), c.get(at + 4), c.get(at + 5));
                    at += 6;
                    break;
                default:
                    path.close();
                    break;
            }
        }
        return path;
    }
}
