/*
 * Iterates entries stored flat in the inherited array d, with each key followed by its value. Each
 * next call reads the pair at index f, moves f past both slots, and wraps them in a
 * MutableMapEntry tied to factory.
 */
package app.render;

public final class PairIterator extends TrieNode {
	public final PersistentMapIterator factory;

	public PairIterator(PersistentMapIterator factory) {

		this.factory = factory;
	}


	@Override
	public final Object next() {

		int i = this.f;
		this.f = i + 2;
		Object key = this.d[i];
		Object value = this.d[i + 1];

		return new MutableMapEntry(this.factory, key, value);
	}

}
