// Stand-in for androidx.compose.runtime.SlotWriter (renamed): writes a slot table of groups, each holding data slots.
package app.render;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

public final class SlotWriter {
    /** The data slots of each group, in table order. */
    public final ArrayList<ArrayList<Object>> groups = new ArrayList<>();
    /** currentGroup: the index of the group the writer is at. */
    public int t;

    /** forAllData(group, block): block(slotIndex, slot) for each data slot of group. */
    public void n(int group, Function2<Object, Object, ?> block) {
        ArrayList<Object> slots = groups.get(group);
        for (int i = 0; i < slots.size(); i++) {
            block.invoke(i, slots.get(i));
        }
    }

    /** removeGroup(): removes the current group with its slots; true when it held any. */
    public boolean G() {
        ArrayList<Object> removed = groups.remove(t);
        return !removed.isEmpty();
    }
}
