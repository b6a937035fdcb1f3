/*
 * Copies an IndexedSource's int-keyed map into a TransformResult, running each entry's value
 * through the context's mapper. It walks the map's metadata words, eight control bytes at a time,
 * and collects the keys of occupied slots. It then makes sure key 0 and the default index are in
 * the key list, and sorts the list. The result also carries the default index and ChangeKind.NONE.
 */
package app.render;

import java.util.Arrays;

public final class IntMapCopier implements ChangeTransform {

    public final IndexedSource source;

    public IntMapCopier(final IndexedSource sourceMap) {
        this.source = sourceMap;
    }

    @Override
    public final TransformResult apply(TransformContext transformOperator) {
        IndexedSource src = this.source;
        IntObjectMapBase entries = (IntObjectMap) src.entries;
        // Two spare slots leave room for the 0 and default-index keys added below.
        IntList ds = new IntList(entries.size + 2);
        IntObjectMap es = new IntObjectMap(entries.size);

        int[] key = entries.keys;
        Object[] copy = entries.values;
        long[] arr = entries.metadata;
        // Index of the last metadata word to scan; nothing is scanned when the array holds fewer
        // than two words.
        int last = arr.length - 2;

        if (last >= 0) {
            int i2 = 0;

            while (true) {
                long slot = arr[i2];
                // Skip groups in which no slot is occupied.
                if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                    // Each group holds 8 slots, except on the last word, which holds 7: at i2 ==
                    // last, ~0 >>> 31 is 1, and for i2 < last it is 0.
                    int i3 = 8 - (~(i2 - last) >>> 31);

                    for (int i = 0; i < i3; ++i) {
                        // A control byte below 128 marks an occupied slot; each byte is shifted
                        // out after it is checked.
                        if ((slot & 255L) < 128L) {
                            int index = (i2 << 3) + i;
                            int i4 = key[index];

                            IndexedEntry a = (IndexedEntry) copy[index];

                            ds.add(i4);
                            // Each value goes through transformOperator.mapper and is cast to
                            // ValueAnimator; the entry's extra is kept as is.
                            es.put(i4, new TransformedEntry((ValueAnimator) transformOperator.mapper.invoke(a.value), a.extra));
                        }

                        slot >>= 8;
                    }
                    // A short group means the last word has been scanned, so the walk ends.
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == last) {
                    break;
                }
                ++i2;
            }
        }

        // Key 0 is shifted in at the front; e.g. [3, 7] becomes [0, 3, 7].
        if (!entries.containsKey(0)) {
            int size = ds.size;
            if (size < 0) {
                Preconditions.throwIllegalArgument("Index must be between 0 and size");
                return null;
            }
            ds.ensureCapacity(size + 1);
            int[] origin = ds.content;
            int count = ds.size;
            if (count != 0) {
                ArrayCopy.copyInto(origin, origin, 1, 0, count);
            }

            origin[0] = 0;
            ++ds.size;
        }

        // The default index is then appended; e.g. 5 gives [0, 3, 7, 5], and the sort below yields
        // [0, 3, 5, 7].
        if (!entries.containsKey(src.defaultIndex)) {
            ds.add(src.defaultIndex);
        }

        int total = ds.size;
        if (total != 0) {
            int[] arr2 = ds.content;
            arr2.getClass();
            Arrays.sort(arr2, 0, total);
        }

        return new TransformResult(ds, es, src.defaultIndex, ChangeKind.NONE);
    }
}
