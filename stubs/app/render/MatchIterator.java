// Stand-in for kotlin.sequences GeneratorSequence / TransformingSequence iterators (renamed): walks a MatchSequence.
package app.render;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MatchIterator implements Iterator<Object> {
    private final MatchSequence sequence;
    private final Iterator<?> source;
    private RegexMatch nextMatch;
    private boolean started;

    public MatchIterator(MatchSequence sequence) {
        this.sequence = sequence;
        this.source = sequence.kind == 1 ? sequence.source.iterator() : null;
    }

    @Override
    public boolean hasNext() {
        if (this.source != null) {
            return this.source.hasNext();
        }
        if (!this.started) {
            // The first match is looked up on first use, as generateSequence does.
            this.started = true;
            this.nextMatch = this.sequence.regex.find(this.sequence.input, this.sequence.start);
        }
        return this.nextMatch != null;
    }

    @Override
    public Object next() {
        if (this.source != null) {
            return this.sequence.transform.invoke(this.source.next());
        }
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        RegexMatch match = this.nextMatch;
        // Here next() looks up the following match at once; kotlin's generator iterator waits
        // until hasNext or next is called again.
        this.nextMatch = match.next();
        return match;
    }
}
