// Stand-in for androidx.compose.foundation.lazy.LazyListIntervalContent (renamed): what a lazy list's content block declares, item by item.
package app.render;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/** The content block (a Function1 on this scope) adds items; the list then composes every one. */
public final class LazyListScope {
    /** One declared item: its key (null for the index) and its content. */
    public static final class Item {
        public final Object key;
        public final ComposeLambda4 content;
        public final int index;

        Item(Object key, ComposeLambda4 content, int index) {
            this.key = key;
            this.content = content;
            this.index = index;
        }
    }

    public final ArrayList<Item> items = new ArrayList<>();

    /** items(count, key, contentType, itemContent): count items, itemContent(scope, index, composer, changed). */
    public void items(int count, Function1 key, Function1 contentType, ComposeLambda4 itemContent) {
        for (int i = 0; i < count; i++) {
            items.add(new Item(key != null ? key.invoke(i) : null, itemContent, i));
        }
    }

    /** item(key, contentType, content): one item, content(scope, composer, changed). */
    public void item(Object key, Object contentType, final Function3 content) {
        items.add(new Item(key, (scope, index, composer, changed) -> content.invoke(scope, composer, changed), 0));
    }
}
