/*
 * Sorted map from long keys to objects, kept in two parallel arrays: keys ascend in keys[0..count)
 * and each value sits at the same index. Entries holding the Intrinsics.DELETED sentinel count as
 * absent. While gcPending is set, size, keyAt, valueAt and put squeeze them out before relying on
 * count or positions. put binary-searches for the key, reuses a DELETED slot at the insertion
 * point when there is one, and otherwise shifts later entries right, growing both arrays with the
 * same byte-based rounding the constructor uses.
 */
package app.render;

import java.util.Arrays;

public final class SparseLongObjectArray implements Cloneable {
   /**
    * Keys are ascending and unique within [0, count). Slots at or beyond count are spare capacity.
    */
   public long[] keys;
   public Object[] values;
   /**
    * The number of used slots, which can include DELETED entries until a compaction runs.
    */
   public int count;
   /**
    * True while DELETED entries may sit among the used slots; each compaction clears it.
    */
   public boolean gcPending;

   public SparseLongObjectArray(int capacity) {
      // Zero capacity shares the empty arrays, so the first insert must grow them.
      if (capacity == 0) {
         long[] emptyKeys = ArrayUtils.EMPTY_LONGS;
         this.keys = emptyKeys;
         this.values = ArrayUtils.EMPTY_OBJECTS;
      } else {
         int bytes = capacity * 8;

         // round the byte size up to the next (2^n - 12)
         for(int shift = 4; shift < 32; ++shift) {
            // For capacity 10: 80 bytes against the candidates 4, 20, 52 and 116. 116 is the first
            // that fits, which gives 14 slots. If no candidate fits, the unrounded byte size is
            // kept.
            int size = (1 << shift) - 12;
            if (bytes <= size) {
               bytes = size;
               break;
            }
         }

         // Both arrays get the same length, which may exceed the requested capacity.
         int length = bytes / 8;
         this.keys = new long[length];
         this.values = new Object[length];
      }
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      // super.clone copies the fields, and both arrays are then cloned so the copy's in-place
      // writes don't reach this map. The stored values themselves are shared, because array clone
      // is shallow.
      SparseLongObjectArray copy = (SparseLongObjectArray)super.clone();
      copy.keys = (long[])this.keys.clone();
      copy.values = (Object[])this.values.clone();
      return copy;
   }

   public final long keyAt(int index) {
      if (index >= 0 && index < this.count) {
         if (this.gcPending) {
            // squeeze out deleted entries
            int size = this.count;
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;

            // Live entries slide left in order, so the keys stay sorted, and vacated slots are
            // nulled. For example, values [a, DELETED, b] become [a, b, null] with count 2.
            for(int i = 0; i < size; ++i) {
               Object value = values[i];
               if (value != Intrinsics.DELETED) {
                  if (i != live) {
                     keys[live] = keys[i];
                     values[live] = value;
                     values[i] = null;
                  }

                  ++live;
               }
            }

            this.gcPending = false;
            this.count = live;
         }

         return this.keys[index];
      } else {
         // An out-of-range index is reported through Preconditions.fail. 0L is returned only if
         // that call returns normally.
         Preconditions.fail(MathUtils.concat("Expected index to be within 0..size()-1, but was ", index));
         return 0L;
      }
   }

   public final void put(long key, Object value) {
      Object deleted = Intrinsics.DELETED;
      // A non-negative result is the key's slot, and an existing key just has its value replaced.
      // A negative result is the bitwise complement of the insertion point.
      int found = ArrayUtils.binarySearch(this.keys, this.count, key);
      if (found >= 0) {
         this.values[found] = value;
      } else {
         int insertAt = ~found;
         int size = this.count;
         // A DELETED slot at the insertion point can take the new key. The key sorts between its
         // live neighbours, so order holds without any shifting.
         if (insertAt < size && this.values[insertAt] == deleted) {
            this.keys[insertAt] = key;
            this.values[insertAt] = value;
         } else {
            if (this.gcPending) {
               // Compaction runs here only when the arrays are full. insertAt is recomputed
               // afterwards because the slots have moved.
               if (size >= this.keys.length) {
                  // squeeze out deleted entries before growing
                  long[] keys = this.keys;
                  Object[] values = this.values;
                  int live = 0;

                  for(int i = 0; i < size; ++i) {
                     Object current = values[i];
                     if (current != deleted) {
                        if (i != live) {
                           keys[live] = keys[i];
                           values[live] = current;
                           values[i] = null;
                        }

                        ++live;
                     }
                  }

                  this.gcPending = false;
                  this.count = live;
                  insertAt = ~ArrayUtils.binarySearch(this.keys, live, key);
               }
            }

            if (this.count >= this.keys.length) {
               // For example, count 14 in a 14-slot array: 120 bytes rounds up to 244, which gives
               // 30 slots. Arrays.copyOf keeps the existing entries and pads the rest with
               // defaults.
               int bytes = (this.count + 1) * 8;

               for(int shift = 4; shift < 32; ++shift) {
                  int grown = (1 << shift) - 12;
                  if (bytes <= grown) {
                     bytes = grown;
                     break;
                  }
               }

               int length = bytes / 8;
               this.keys = Arrays.copyOf(this.keys, length);
               this.values = Arrays.copyOf(this.values, length);
            }

            size = this.count;
            // Moves the entries from insertAt up to count one slot right to open a gap. This is
            // skipped when the key is appended at the end.
            if (size - insertAt != 0) {
               long[] keys = this.keys;
               ArrayCopy.copyLongsInto(keys, keys, insertAt + 1, insertAt, size);
               Object[] values = this.values;
               ArrayCopy.copyObjectsInto(values, values, insertAt + 1, insertAt, this.count);
            }

            this.keys[insertAt] = key;
            this.values[insertAt] = value;
            ++this.count;
         }
      }
   }

   public final int size() {
      // Compacts before answering, so the returned count excludes DELETED entries.
      if (this.gcPending) {
         // squeeze out deleted entries
         int size = this.count;
         long[] keys = this.keys;
         Object[] values = this.values;
         int live = 0;

         for(int i = 0; i < size; ++i) {
            Object value = values[i];
            if (value != Intrinsics.DELETED) {
               if (i != live) {
                  keys[live] = keys[i];
                  values[live] = value;
                  values[i] = null;
               }

               ++live;
            }
         }

         this.gcPending = false;
         this.count = live;
      }

      return this.count;
   }

   @Override
   public final String toString() {
      if (this.size() <= 0) {
         return "{}";
      } else {
         // The initial capacity is an estimate of 28 characters per entry.
         StringBuilder builder = new StringBuilder(this.count * 28);
         builder.append('{');
         int size = this.count;

         for(int i = 0; i < size; ++i) {
            if (i > 0) {
               builder.append(", ");
            }

            // size() above has already compacted, so keyAt and valueAt read positions directly
            // here.
            builder.append(this.keyAt(i));
            builder.append('=');
            Object value = this.valueAt(i);
            // A map stored inside itself prints as "(this Map)" instead of recursing into its own
            // toString forever.
            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }

   public final Object valueAt(int index) {
      if (index >= 0 && index < this.count) {
         if (this.gcPending) {
            // squeeze out deleted entries
            int size = this.count;
            long[] keys = this.keys;
            Object[] values = this.values;
            int live = 0;

            for(int i = 0; i < size; ++i) {
               Object value = values[i];
               if (value != Intrinsics.DELETED) {
                  if (i != live) {
                     keys[live] = keys[i];
                     values[live] = value;
                     values[i] = null;
                  }

                  ++live;
               }
            }

            this.gcPending = false;
            this.count = live;
         }

         return this.values[index];
      } else {
         // Same compaction and bounds rule as keyAt. null is returned only if Preconditions.fail
         // returns normally.
         Preconditions.fail(MathUtils.concat("Expected index to be within 0..size()-1, but was ", index));
         return null;
      }
   }
}
