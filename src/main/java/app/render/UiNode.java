/*
 * Builds a tree of UI nodes from a loosely typed map. The constructor reads each known key and,
 * when a value is missing or of the wrong type, falls back to empty collections or defaults. It
 * also converts values to strings or ints where the fields need them. Child maps under
 * viewgroup_items become nodes recursively, each with this node as parent, so building the root
 * builds the whole tree. The bounds, visibility and attributes fields are left at their Java
 * defaults here.
 */
package app.render;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class UiNode {

    /**
     * Comes from internal_formulas, with each value stored as a string; a null value becomes an
     * empty string.
     */
    public final Map formulas;

    public final Map globals;

    // Keyed by the trimmed, lower-cased global name.
    public final LinkedHashMap globalsByName;

    public final List events;

    public final List children;
    public HashMap attributes;

    public final String type;

    public final Map rawData;

    /**
     * Null for a root node.
     */
    public final UiNode parent;

    /**
     * Comes from internal_toggles: Double values are truncated toward zero, and any other value
     * becomes 0.
     */
    public final Map toggles;
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public String text;
    public boolean visible;
    public boolean expanded;

    public UiNode(Map map, UiNode parent) {
        List v;
        this.parent = parent;
        // A missing or non-string internal_type gives an empty type.
        Object obj = map.get("internal_type");
        String type = "";
        if (!(obj instanceof String)) {
            obj = null;
        }

        String type3 = (String) obj;
        if (type3 != null) {
            type = type3;
        }

        // e.g. TextModule becomes Text, and a type without the suffix is kept as it is.
        this.type = StringUtilsKt.removeSuffix(type, "Module");
        this.rawData = map;

        Object obj4 = map.get("internal_formulas");
        // Keys are copied as they are; a missing or non-map value gives the shared
        // ColorCache.EMPTY map.
        var map5 = obj4 instanceof Map ? (Map) obj4 : null;

        Map converted;
        if (map5 == null) {
            converted = ColorCache.EMPTY;
        } else {
            // A LinkedHashMap keeps the source map's iteration order.
            converted = new LinkedHashMap(MapFactory.mapCapacity(map5.size()));

            Set entries = map5.entrySet();
            for (var element : entries) {
                Map.Entry entry = (Map.Entry) element;

                final Object key = entry.getKey();
                Object value = entry.getValue();
                Object dest = null;
                if (value != null) {
                    dest = value.toString();
                }
                if (dest == null) {
                    dest = "";
                }

                converted.put(key, dest);
            }
        }

        this.formulas = converted;
        obj = map.get("internal_toggles");
        var map1 = obj instanceof Map ? (Map) obj : null;

        Map map3;
        if (map1 == null) {
            map3 = ColorCache.EMPTY;
        } else {
            map3 = new LinkedHashMap(MapFactory.mapCapacity(map1.size()));

            Set entries = map1.entrySet();
            for (var element : entries) {
                Map.Entry entry = (Map.Entry) element;

                Object value = entry.getKey();

                Object dest = entry.getValue();
                Integer valueInt = 0;
                // Only Double values count; e.g. 2.9 becomes 2 and -1.7 becomes -1, while an
                // Integer or a string gives 0.
                if (dest instanceof Double) {
                    Double valueDouble = (Double) dest;

                    valueInt = (int) valueDouble.doubleValue();
                }

                map3.put(value, valueInt);
            }
        }

        this.toggles = map3;
        obj = map.get("internal_globals");
        map5 = obj instanceof Map ? (Map) obj : null;

        // internal_globals is converted the same way as internal_formulas.
        if (map5 == null) {
            converted = ColorCache.EMPTY;
        } else {
            converted = new LinkedHashMap(MapFactory.mapCapacity(map5.size()));

            Set entries = map5.entrySet();
            for (var element : entries) {
                Map.Entry entry = (Map.Entry) element;

                Object value = entry.getKey();

                Object dest = entry.getValue();

                Object key = null;
                if (dest != null) {
                    key = dest.toString();
                }
                if (key == null) {
                    key = "";
                }

                converted.put(value, key);
            }
        }

        this.globals = converted;
        obj = map.get("globals_list");
        map1 = obj instanceof Map ? (Map) obj : null;
        Set globalEntries;
        LinkedHashMap byName;
        // globalsByName stays null, not empty, when globals_list is missing or not a map.
        if (map1 != null && (globalEntries = map1.entrySet()) != null) {
            int capacity = MapFactory.mapCapacity(CollectionUtils.sizeOrDefault(globalEntries));
            // The capacity is at least 16.
            if (capacity < 16) {
                capacity = 16;
            }

            byName = new LinkedHashMap(capacity);

            for (Object element : globalEntries) {
                Map.Entry entryCope = (Map.Entry) element;

                // Keys must be strings and values must be maps: a null value throws at getClass,
                // and a value of another type fails the cast.
                String value = (String) entryCope.getKey();

                Object dest = entryCope.getValue();
                dest.getClass();
                Map globalDef = (Map) dest;
                // e.g. a name of " City " is stored under "city", while the GlobalVariable keeps
                // the untrimmed name. Two names that normalize the same way keep only the later
                // entry.
                String key = StringUtilsKt.trim(value).toString();
                String normalizedKey = key.toLowerCase(Locale.ROOT);
                normalizedKey.getClass();

                Object objTypeValue = globalDef.get("type");
                String objType = objTypeValue instanceof String ? (String) objTypeValue : null;
                // A missing or non-string type defaults to TEXT, while value is kept as it is,
                // null included.
                if (objType == null) {
                    objType = "TEXT";
                }
                Object objValue = globalDef.get("value");

                byName.put(normalizedKey, new GlobalVariable(value, objType, objValue));
            }
        } else {
            byName = null;
        }

        this.globalsByName = byName;
        obj = map.get("internal_events");
        List rawEvents = obj instanceof List ? (List) obj : null;

        if (rawEvents != null) {
            v = new ArrayList();

            for (Object rawEvent : rawEvents) {
                TemplateAction get;
                // Non-map events are dropped, and a missing or non-string action becomes an empty
                // string.
                Map action = rawEvent instanceof Map ? (Map) rawEvent : null;
                if (action == null) {
                    get = null;
                } else {
                    Object actionAdapter = action.get("action");
                    String actionType = actionAdapter instanceof String ? (String) actionAdapter : null;
                    if (actionType == null) {
                        actionType = "";
                    }

                    get = new TemplateAction(actionType, action);
                }

                if (get != null) {
                    v.add(get);
                }
            }
        } else {
            // A missing or non-list internal_events gives the shared DefaultList.EMPTY.
            v = DefaultList.EMPTY;
        }

        this.events = v;
        Object objC = map.get("viewgroup_items");
        Iterable objList = objC instanceof List ? (List) objC : null;

        List objListMap;
        if (objList != null) {
            objListMap = new ArrayList(CollectionUtils.sizeOrDefault(objList));

            for (Object childData : objList) {
                // A null child entry throws, and a non-map entry fails the cast.
                childData.getClass();
                // Each child's whole subtree is built, with this node as parent, before the next
                // sibling is read.
                Object childMap = new UiNode((Map) childData, this);
                objListMap.add(childMap);
            }

        } else {
            objListMap = DefaultList.EMPTY;
        }

        this.children = objListMap;
        this.text = "";
    }
}
