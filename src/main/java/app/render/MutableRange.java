/*
 * Holds an item with start and end offsets and a tag, compared by value: equals checks all four
 * fields, and hashCode and toString are built from the same four.
 */
package app.render;

public final class MutableRange {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public MutableRange(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MutableRange)) {
            return false;
        }
        MutableRange mutableRange = (MutableRange) obj;
        return Objects2.areEqual(this.item, mutableRange.item) && this.start == mutableRange.start && this.end == mutableRange.end && Objects2.areEqual(this.tag, mutableRange.tag);
    }

    public int hashCode() {
        Object obj = this.item;
        // A null item contributes 0; item, start and end are folded through two MathUtils.mixHash
        // calls, then the tag's hash is added.
        return this.tag.hashCode() + MathUtils.mixHash(this.end, MathUtils.mixHash(this.start, (obj == null ? 0 : obj.hashCode()) * 31, 31), 31);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("MutableRange(item=");
        sb.append(this.item);
        sb.append(", start=");
        sb.append(this.start);
        sb.append(", end=");
        sb.append(this.end);
        sb.append(", tag=");
        // The text up to the tag label goes to MathUtils.appendTail along with the tag and a
        // closing ')'.
        return MathUtils.appendTail(sb, this.tag, ')');
    }
}
