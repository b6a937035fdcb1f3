// Stand-in for kotlin.sequences GeneratorSequence / TransformingSequence (renamed, merged by kind): Regex.findAll's matches, or a sequence mapped through a function.
package app.render;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MatchSequence implements Sequence<Object> {
    /** 0: the matches of regex over input from start; 1: source mapped through transform. */
    final int kind;
    final RegexPattern regex;
    final CharSequence input;
    final int start;
    final Sequence<?> source;
    final Function1<Object, ?> transform;

    public MatchSequence(RegexPattern regex, CharSequence input, int start) {
        this.kind = 0;
        this.regex = regex;
        this.input = input;
        this.start = start;
        this.source = null;
        this.transform = null;
    }

    /** kind 1 maps each element of source through transform (Sequence.map). */
    @SuppressWarnings("unchecked")
    public MatchSequence(Sequence<?> source, Function1<?, ?> transform, int kind) {
        if (kind != 1) {
            throw new IllegalArgumentException("MatchSequence kind " + kind);
        }
        this.kind = kind;
        this.regex = null;
        this.input = null;
        this.start = 0;
        this.source = source;
        this.transform = (Function1<Object, ?>) transform;
    }

    @Override
    public Iterator<Object> iterator() {
        return new MatchIterator(this);
    }
}
