/*
 * Presents a read-only window of length elements starting at offset in another ImmutableListBase,
 * translating each index to the source without copying. Nested windows point straight at the
 * original source.
 */
package app.render;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends ImmutableListBase implements RandomAccess {
  public final ImmutableListBase source;
  public final int offset;
  public final int length;

  public SubList(ImmutableListBase source, int offset, int end) {
      super(0);
      this.source = source;
      this.offset = offset;
      // The range is checked against the source size before the length is stored.
      RangeChecks.checkFromToIndex(offset, end, source.getSize());
      this.length = end - offset;
  }

  @Override
  public final int getSize() {
      return this.length;
  }

  @Override
  public final Object get(int index) {
      int length = this.length;
      if (index >= 0 && index < length) {
          int sourceIndex = this.offset + index;
          return this.source.get(sourceIndex);
      }
      // Indexes outside 0 to length - 1 go to Preconditions.fail with the index and the size.
      Preconditions.fail(MathUtils.formatRange(index, length, "index: ", ", size: "));
      return null;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
      RangeChecks.checkFromToIndex(fromIndex, toIndex, this.length);
      int offset = this.offset;
      // Bounds are shifted by this window's start, so with offset 2, subList(1, 3) gives a view
      // over source positions 3 to 5.
      return new SubList(this.source, fromIndex + offset, offset + toIndex);
  }
}
