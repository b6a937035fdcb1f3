/*
 * Registry of values keyed by string that combines fixed entries given at construction with
 * callbacks registered later. The static entries are copied once into a SimpleMap. register adds
 * callbacks under non-blank keys to a dynamic map that is created lazily. get hands out values
 * from the static lists one at a time and never reads the dynamic map. getAll builds a fresh
 * HashMap that holds the static lists and the results of calling every dynamic callback. Each
 * non-null result is checked with validate, which asks the default provider.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MultiProviderRegistry implements ProviderRegistry {
    /**
     * Created on the first register call and null until then; getAll treats null as having no
     * dynamic entries.
     */
    public SimpleMap dynamicEntries;
    public final ComposableContent defaultProvider;
    /**
     * Null when the constructor map was null or empty.
     */
    public final SimpleMap staticEntries;

    public MultiProviderRegistry(Map map, ComposableContent composableContent) {
        this.defaultProvider = composableContent;
        // The entries are copied into a new SimpleMap, so later changes to the caller's map are
        // not seen; the value objects themselves are shared.
        SimpleMap simpleMap = map == null || map.isEmpty() ? null : new SimpleMap(map.size());
        if (simpleMap != null) {
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                simpleMap.put(entry.getKey(), entry.getValue());
            }
        }
        this.staticEntries = simpleMap;
    }

    @Override // app.render.ProviderRegistry
    public final Registration register(String key, ChoiceCallback callback) {
        boolean z = false;
        int length = key.length();
        int i = 0;
        // Scans for any character that isBlankChar rejects. An empty key, or one made only of
        // blank characters, leaves z false and fails.
        while (i < length) {
            if (!CharUtils.isBlankChar(key.charAt(i))) {
                z = true;
                break;
            }
            i++;
        }
        if (z) {
            SimpleMap simpleMap = this.dynamicEntries;
            if (simpleMap == null) {
                long[] emptyMetadata = MapConstants.emptyMetadata;
                simpleMap = new SimpleMap();
                this.dynamicEntries = simpleMap;
            }
            // Several callbacks can share a key, and each is appended to that key's list in
            // registration order.
            List list = (List) simpleMap.find(key);
            if (list == null) {
                list = new ArrayList();
                simpleMap.put(key, list);
            }
            list.add(callback);
            // The returned Registration holds the dynamic map, the key and the callback.
            return new Registration(simpleMap, key, callback);
        }
        Requirements.fail("Registered key is empty or blank");
        return null;
    }

    @Override // app.render.ProviderRegistry
    public final boolean validate(Object value) {
        // The default provider must return a Boolean. getAll uses that answer to accept or reject
        // each provided value.
        return ((Boolean) this.defaultProvider.invoke(value)).booleanValue();
    }

    @Override // app.render.ProviderRegistry
    public final Map getAll() {
        SimpleMap staticEntries = this.staticEntries;
        if (staticEntries == null && this.dynamicEntries == null) {
            // With neither map present, the shared ColorCache.EMPTY map is returned instead of a
            // new one.
            return ColorCache.EMPTY;
        }
        int staticSize = staticEntries != null ? staticEntries.size : 0;
        SimpleMap dynamicSource = this.dynamicEntries;
        int dynamicSize = dynamicSource != null ? dynamicSource.size : 0;
        // The capacity is the combined entry count of both maps.
        Map hashMap = new HashMap(staticSize + dynamicSize);
        if (staticEntries != null) {
            Object[] keys = staticEntries.keys;
            Object[] values = staticEntries.values;
            long[] hashes = staticEntries.hashes;
            // Metadata is read as 64-bit words of eight one-byte slots each, and the loop visits
            // words 0 through hashes.length - 2.
            int lastGroup = hashes.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = hashes[group];
                    // Skip groups with no filled slot
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Eight slots are read from every word before the last and seven from the
                        // last. For group < lastGroup, ~(negative) is non-negative and shifts to
                        // 0. At group == lastGroup, ~0 is -1 and shifts to 1. With hashes.length
                        // 3, group 0 reads 8 slots and group 1 reads 7.
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            // A metadata byte below 0x80 marks a filled slot
                            if ((word & 0xffL) < 128L) {
                                // The entry index is group * 8 + slot, so group 2, slot 3 gives
                                // 19.
                                int index = (group << 3) + slot;
                                String key = (String) keys[index];
                                List list = (List) values[index];
                                hashMap.put(key, list);
                            }
                            // The shift brings the next slot's metadata byte into the low 8 bits.
                            word >>= 8;
                        }
                        // Only the last word reads fewer than 8 slots, so the scan ends after it.
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        // Dynamic entries are written after static ones, so a key present in both ends up with the
        // dynamic values.
        SimpleMap dynamicEntries = this.dynamicEntries;
        if (dynamicEntries != null) {
            Object[] keys = dynamicEntries.keys;
            Object[] values = dynamicEntries.values;
            long[] hashes = dynamicEntries.hashes;
            int lastGroup = hashes.length - 2;
            if (lastGroup >= 0) {
                int group = 0;
                while (true) {
                    long word = hashes[group];
                    // Walks the metadata the same way as for static entries, but calls the
                    // callbacks instead of copying lists.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        int slots = 8 - (~(group - lastGroup) >>> 31);
                        for (int slot = 0; slot < slots; slot++) {
                            if ((word & 0xffL) < 128L) {
                                int index = (group << 3) + slot;
                                String str = (String) keys[index];
                                List list2 = (List) values[index];
                                // A single callback yields a one-element list, or no entry at all
                                // when it returns null.
                                if (list2.size() == 1) {
                                    Object provided = ((ChoiceCallback) list2.get(0)).invoke();
                                    if (provided != null) {
                                        if (!validate(provided)) {
                                            String describeValue = MathUtils2.describeValue(provided);
                                            // One rejected value aborts the whole snapshot with an
                                            // IllegalStateException carrying the text from
                                            // describeValue.
                                            throw new IllegalStateException(describeValue.toString());
                                        }
                                        hashMap.put(str, ListBuilders.listOf(provided));
                                    }
                                } else {
                                    // With several callbacks, null results stay in the list, so it
                                    // holds one element per callback in registration order.
                                    int size = list2.size();
                                    ArrayList providedValues = new ArrayList(size);
                                    for (int i = 0; i < size; i++) {
                                        Object provide = ((ChoiceCallback) list2.get(i)).invoke();
                                        if (provide != null && !validate(provide)) {
                                            String describeValue2 = MathUtils2.describeValue(provide);
                                            throw new IllegalStateException(describeValue2.toString());
                                        }
                                        providedValues.add(provide);
                                    }
                                    hashMap.put(str, providedValues);
                                }
                            }
                            word >>= 8;
                        }
                        if (slots != 8) {
                            break;
                        }
                    }
                    if (group == lastGroup) {
                        break;
                    }
                    group++;
                }
            }
        }
        return hashMap;
    }

    @Override // app.render.ProviderRegistry
    public final Object get(String key) {
        // Only static entries are consulted; keys added through register return null here.
        SimpleMap simpleMap = this.staticEntries;
        List list = simpleMap != null ? (List) simpleMap.get(key) : null;
        if (list != null && !list.isEmpty()) {
            // The first value is consumed. A list with one value is replaced by an empty list, so
            // later calls return null.
            if (simpleMap != null) {
                // For example, [a, b, c] returns a and stores [b, c]. subList is a view over the
                // original list, not a copy.
                List rest = list.subList(1, list.size());
                int found = simpleMap.indexOf(key);
                // A negative result is turned into a slot index with ^ -1; for example, -5 becomes
                // 4.
                int index = found >= 0 ? found : found ^ (-1);
                Object[] values = simpleMap.values;
                simpleMap.keys[index] = key;
                values[index] = rest;
            }
            return list.get(0);
        }
        return null;
    }
}
