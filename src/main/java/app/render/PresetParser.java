/*
 * Turns preset text into nested plain values by recursive descent over one shared cursor,
 * position, into source. parse calls readValue, which skips white space and comments and then
 * picks a reader from the next character. readObject and readArray call readValue again for each
 * member, so the nesting depth follows the input. Each reader leaves position just past what it
 * consumed, and error reports that position. prepare must run before each parse: it turns a null
 * source into an empty one and resets the cursor, and a second parse without it starts at the end
 * and fails with "Unexpected end of input".
 */
package app.render;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads a template preset (JSON) into plain values: objects become LinkedHashMaps in source order,
 * arrays ArrayLists, every number a Double, true/false Booleans and null null. It is lenient about
 * a byte-order mark, comments and trailing commas. Set source, call prepare, then parse.
 */
public final class PresetParser {
    public String source;
    public int position;

    /** Starts over at the beginning of source, skipping a byte-order mark. */
    public final void prepare() {
        // A null source is treated as empty, so parse then fails with "Unexpected end of input at
        // 0" instead of throwing a NullPointerException.
        if (this.source == null) {
            this.source = "";
        }
        this.position = 0;
        // Only a mark at the very start is skipped; U+FEFF anywhere else is not white space to
        // skipSpace, so readValue rejects it as an unexpected character.
        if (this.source.length() > 0 && this.source.charAt(0) == '\ufeff') {
            this.position = 1;
        }
    }

    /** The value at the current position; throws IllegalArgumentException on malformed input. */
    public final Serializable parse() {
        Object value = readValue();
        // Trailing white space and comments are allowed, but any other text fails; in "1 2" the
        // error points at the 2, position 2.
        skipSpace();
        if (this.position < this.source.length()) {
            throw error("Unexpected text after the value");
        }
        // Each reader returns a LinkedHashMap, ArrayList, String, Double or Boolean, or null for a
        // JSON null, so this cast cannot fail.
        return (Serializable) value;
    }

    private Object readValue() {
        skipSpace();
        if (this.position >= this.source.length()) {
            throw error("Unexpected end of input");
        }
        char c = this.source.charAt(this.position);
        switch (c) {
            case '{':
                return readObject();
            case '[':
                return readArray();
            case '"':
            case '\'':
                return readString();
            default:
                break;
        }
        // A number is recognised by its first character only, and readNumber then decides whether
        // it is valid, so "+5" and ".5" are read but a lone "-" fails as a bad number.
        if (c == '-' || c == '+' || c == '.' || (c >= '0' && c <= '9')) {
            return readNumber();
        }
        // Keywords are matched as prefixes with no check of the next character, so "trueish"
        // yields true and leaves "ish" for the caller to reject.
        if (this.source.startsWith("true", this.position)) {
            this.position += 4;
            return Boolean.TRUE;
        }
        if (this.source.startsWith("false", this.position)) {
            this.position += 5;
            return Boolean.FALSE;
        }
        if (this.source.startsWith("null", this.position)) {
            this.position += 4;
            return null;
        }
        throw error("Unexpected character '" + c + "'");
    }

    private LinkedHashMap readObject() {
        LinkedHashMap map = new LinkedHashMap();
        this.position++;
        while (true) {
            skipSpace();
            if (this.position >= this.source.length()) {
                throw error("Unterminated object");
            }
            char c = this.source.charAt(this.position);
            if (c == '}') {
                this.position++;
                return map;
            }
            // Commas are skipped wherever they stand and are never required, so {"a":1,,} and
            // {"a":1 "b":2} both parse.
            if (c == ',') {
                this.position++;
                continue;
            }
            // Keys may use either quote kind, but a bare key such as {a:1} fails here.
            if (c != '"' && c != '\'') {
                throw error("Expected a key");
            }
            String key = readString();
            skipSpace();
            if (this.position >= this.source.length() || this.source.charAt(this.position) != ':') {
                throw error("Expected ':'");
            }
            this.position++;
            // A repeated key replaces the earlier value but keeps the first key's place in the
            // order, as LinkedHashMap does on re-insertion.
            map.put(key, readValue());
        }
    }

    private ArrayList readArray() {
        ArrayList list = new ArrayList();
        this.position++;
        while (true) {
            skipSpace();
            if (this.position >= this.source.length()) {
                throw error("Unterminated array");
            }
            char c = this.source.charAt(this.position);
            if (c == ']') {
                this.position++;
                return list;
            }
            // As in readObject, commas are optional separators, so [1,,2] and [1 2] both give
            // [1.0, 2.0].
            if (c == ',') {
                this.position++;
                continue;
            }
            list.add(readValue());
        }
    }

    private String readString() {
        char quote = this.source.charAt(this.position);
        this.position++;
        StringBuilder out = new StringBuilder();
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position++);
            if (c == quote) {
                return out.toString();
            }
            if (c != '\\') {
                out.append(c);
                continue;
            }
            // A backslash as the last character leaves the loop, and the string then fails as
            // unterminated.
            if (this.position >= this.source.length()) {
                break;
            }
            char escape = this.source.charAt(this.position++);
            switch (escape) {
                case 'n':
                    out.append('\n');
                    break;
                case 't':
                    out.append('\t');
                    break;
                case 'r':
                    out.append('\r');
                    break;
                case 'b':
                    out.append('\b');
                    break;
                case 'f':
                    out.append('\f');
                    break;
                case 'u':
                    if (this.position + 4 > this.source.length()) {
                        throw error("Bad unicode escape");
                    }
                    try {
                        out.append((char) Integer.parseInt(this.source.substring(this.position, this.position + 4), 16));
                    } catch (NumberFormatException e) {
                        throw error("Bad unicode escape");
                    }
                    this.position += 4;
                    break;
                default:
                    // \" \\ \/ and any other escaped character stand for themselves.
                    out.append(escape);
                    break;
            }
        }
        // Reached when the input ends before the closing quote, so the reported position is the
        // source length.
        throw error("Unterminated string");
    }

    private Double readNumber() {
        int start = this.position;
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position);
            // Collects the longest run of number characters without checking their order and
            // leaves the judgement to Double.valueOf: "1e3" gives 1000.0, while "1-2" is taken
            // whole and fails.
            if ((c >= '0' && c <= '9') || c == '-' || c == '+' || c == '.' || c == 'e' || c == 'E') {
                this.position++;
            } else {
                break;
            }
        }
        try {
            return Double.valueOf(this.source.substring(start, this.position));
        } catch (NumberFormatException e) {
            throw error("Bad number");
        }
    }

    /** Skips white space and // or block comments. */
    private void skipSpace() {
        while (this.position < this.source.length()) {
            char c = this.source.charAt(this.position);
            if (Character.isWhitespace(c)) {
                this.position++;
            } else if (c == '/' && this.source.startsWith("//", this.position)) {
                // A line comment ends after its newline, or at the end of the source when there is
                // none.
                int end = this.source.indexOf('\n', this.position);
                this.position = end < 0 ? this.source.length() : end + 1;
            } else if (c == '/' && this.source.startsWith("/*", this.position)) {
                // An unclosed block comment consumes the rest of the source, so a value after it
                // is never seen and readValue reports the end of input.
                int end = this.source.indexOf("*/", this.position + 2);
                this.position = end < 0 ? this.source.length() : end + 2;
            } else {
                break;
            }
        }
    }

    private IllegalArgumentException error(String message) {
        // Example: for {"a" 1} the cursor stands on the 1 when the colon is missing, giving
        // "Expected ':' at 5".
        return new IllegalArgumentException(message + " at " + this.position);
    }
}
