package app.render;

/** Callback receiving an int index together with a value. */
public interface IndexedConsumer { void accept(int index, Object value); }
