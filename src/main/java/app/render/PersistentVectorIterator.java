package app.render;

import java.util.ConcurrentModificationException;

/**
 * List iterator over a [PersistentVector], starting at [index].
 */
public final class PersistentVectorIterator extends ListIteratorBase
{
	public final PersistentVector vector;
	public int modCount;
	public int lastIndex;
	public LeafIterator leafIterator;

	public PersistentVectorIterator(PersistentVector vector, int index)
	{
		super(index, vector.size);
		this.vector = vector;
		// Snapshot compared by checkForComodification; it is refreshed after each mutation made
		// through this iterator.
		this.modCount = vector.getModCount();
		this.lastIndex = -1;
		updateLeaf();
	}

	/** Throws if the vector was modified by mutation since this iterator was created. */
	public void checkForComodification()
	{
		if (modCount != vector.getModCount())
			throw new ConcurrentModificationException();
	}

	@Override public void add(Object e)
	{
		checkForComodification();
		vector.add(index, e);
		index++;
		size = vector.getSize();
		modCount = vector.getModCount();
		lastIndex = -1;
		updateLeaf();
	}

	/**
	 * Sync [leafIterator] and its bounds with the current [this.vector] state.
	 */
	public void updateLeaf()
	{
		Object[] tail = vector.root;
		if (tail == null)
		{
			leafIterator = null;
			return;
		}

		int max = vector.size - 1;
		// Start of the last 32-element block. For example, size 70 gives max 69, so leafMin is 64.
		int leafMin = max & ~0x1F;

		int current = index;
		// Clamps the leaf cursor so it never starts past leafMin; later positions are read from
		// the tail.
		if (current > leafMin)
			current = leafMin;

		// One path slot per tree level plus the root. For example, rootShift 10 gives 3 slots.
		int leafPathLength = (vector.rootShift / 5) + 1;

		LeafIterator leafIterator = this.leafIterator;
		if (leafIterator == null)
			this.leafIterator = new LeafIterator(tail, current, leafMin, leafPathLength);
		else
		{
			leafIterator.index = current;
			leafIterator.size = leafMin;
			leafIterator.height = leafPathLength;

			// We know we need a buffer of [leafPathLength], so grow it if necessary.
			if (leafIterator.path.length < leafPathLength)
				leafIterator.path = new Object[leafPathLength];

			leafIterator.path[0] = tail;

			int current2 = current;
			int leafMin2 = leafMin;
			leafIterator.atLastLeaf = current2 == leafMin2;

			// On the last leaf the path is filled from the index before the cursor.
			boolean initTail = (current2 == leafMin2);
			leafIterator.fillPath(current2 - (initTail ? 1 : 0), 1);
		}
	}

	@Override public Object next()
	{
		checkForComodification();
		if (!hasNext())
		{
			Preconditions.throwNoSuchElement();
			return null;
		}

		int current = index;
		lastIndex = current;

		LeafIterator leafIterator = this.leafIterator;
		PersistentVector vector = this.vector;

		// A null leaf iterator means root was null, so every element is read straight from the
		// tail.
		if (leafIterator == null)
		{
			index = current + 1;
			return vector.tail[current];
		}

		if (leafIterator.hasNext())
		{
			// The next current will still be in the leaf iterator, so call next.
			index++;
			return leafIterator.next();
		}
		else
			return vector.tail[index++ - leafIterator.size];
	}

	@Override public Object previous()
	{
		checkForComodification();
		if (!hasPrevious())
		{
			Preconditions.throwNoSuchElement();
			return null;
		}

		int current = index;
		lastIndex = current - 1;
		LeafIterator leafIterator = this.leafIterator;
		PersistentVector vector = this.vector;

		if (leafIterator == null)
		{
			Object e = vector.tail[--index];
			return e;
		}

		int leafSize = leafIterator.size;
		// A cursor above leafSize means the previous element lies in the tail, not in a leaf.
		if (current > leafSize)
		{
			Object e = vector.tail[--index - leafSize];
			return e;
		}

		// The previous current is still in the leaf iterator, so call previous.
		index--;
		return leafIterator.previous();
	}

	@Override public void remove()
	{
		checkForComodification();
		// -1 means no element has been returned since the last add or remove, so there is nothing
		// to act on.
		if (lastIndex == -1)
			throw new IllegalStateException();

		vector.removeAt(lastIndex);
		// Elements after the removed one shift down, so a cursor past it moves back to it.
		if (lastIndex < index)
			index = lastIndex;

		size = vector.getSize();
		modCount = vector.getModCount();
		lastIndex = -1;
		updateLeaf();
	}

	@Override public void set(Object e)
	{
		checkForComodification();
		if (lastIndex == -1)
			throw new IllegalStateException();

		vector.set(lastIndex, e);
		modCount = vector.getModCount();
		updateLeaf();
	}
}
