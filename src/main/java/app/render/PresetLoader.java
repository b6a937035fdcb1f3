/*
 * Parses a preset string and keeps preset_info, with an empty fallback if it is absent or not a
 * map. It builds a UiNode tree from the required preset_root, then numbers Text and CurvedText
 * nodes depth-first.
 */
package app.render;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public final class PresetLoader {
    public final Map presetInfo;
    public final UiNode presetRoot;

    public PresetLoader(String str) {
        PresetParser parser = new PresetParser();
        parser.source = str;
        parser.prepare();
        Serializable parsed = parser.parse();
        // getClass throws NullPointerException on a null parse result, and a top level that is not
        // a Map fails the cast.
        parsed.getClass();
        Map map = (Map) parsed;
        Object obj = map.get("preset_info");
        Map map2 = obj instanceof Map ? (Map) obj : null;
        this.presetInfo = map2 == null ? ColorCache.empty : map2;
        Object obj2 = map.get("preset_root");
        obj2.getClass();
        this.presetRoot = new UiNode((Map) obj2, null);
        assignTextIds(new PathCursor(), this.presetRoot);
    }

    public static final void assignTextIds(PathCursor pathCursor, UiNode uiNode) {
        if (Objects2.areEqual(uiNode.type, "Text") || Objects2.areEqual(uiNode.type, "CurvedText")) {
            // Only text nodes advance the shared counter, so ids run in pre-order, with a parent
            // numbered before its children.
            int i = pathCursor.next;
            pathCursor.next = i + 1;
            uiNode.text = MathUtils.joinInt("t", i);
        }
        for (UiNode uiNode2 : (List<UiNode>) uiNode.children) {
            assignTextIds(pathCursor, uiNode2);
        }
    }
}
