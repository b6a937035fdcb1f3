package app.render;

/** A point in time (epoch milliseconds) as a template value; df, tf and the comparisons read it. */
public final class DateValue {
    public final long millis;

    public DateValue(long millis) {
        this.millis = millis;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DateValue && ((DateValue) other).millis == this.millis;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.millis);
    }

    /** Epoch seconds, the number a date value has in template arithmetic. */
    @Override
    public String toString() {
        return String.valueOf(this.millis / 1000L);
    }
}
