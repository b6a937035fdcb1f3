/*
 * Renders one row of a lazy list of selectable chips, and the int given to the constructor picks
 * one of two row forms. Each call casts its four arguments to the list scope, the item index, the
 * composer and a change mask. It then reads the item string at that index and compares it with the
 * string held in selection to set the selected flag. Finally it hands a label, that flag and an
 * OptionCallback to ColorUtils.chip.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

import app.render.Unit;
import app.render.LazyItemScope;
import app.render.Composer;

public final class OptionItemContent implements ComposeLambda4 {
    public final int kind;
    public final ArrayList items;
    public final MutableState selection;

    public OptionItemContent(ArrayList arrayList, MutableState stringState, int i) {
        this.kind = i;
        this.items = arrayList;
        this.selection = stringState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Kind 0 treats items as category ids. Every other kind value falls to the default branch,
        // which shows each item string as its own label.
        switch (this.kind) {
            case 0: {
                LazyItemScope lazyItemScope = (LazyItemScope) obj;
                int intValue = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int i;
                // Bits are added to the mask only where the caller left them clear. Worked
                // example: if changed is 0 and both f and d return false, i becomes 2 and then 18.
                // Since 18 & 147 is 18, not 146, the second argument of N is true; with i equal to
                // 146 it would be false.
                if ((changed & 6) == 0) {
                    i = changed | (composer.f(lazyItemScope) ? 4 : 2);
                } else {
                    i = changed;
                }
                if ((changed & 0x30) == 0) {
                    i |= composer.d(intValue) ? 32 : 16;
                }
                if (composer.N(i & 1, (i & 147) != 146)) {
                    // The index comes from the list scope, so it must lie within items, because
                    // ArrayList.get throws for an index out of range.
                    String str = (String) this.items.get(intValue);
                    composer.V(863475175);
                    String label;
                    // A null entry is shown as All. Any other entry gets its label by looking it
                    // up through Key.fromId and WidgetCatalog.categoryInfo.
                    if (str == null) {
                        label = "All";
                    } else {
                        List categories = WidgetCatalog.categories;
                        label = WidgetCatalog.categoryInfo(Key.fromId(str)).label;
                    }

                    boolean selected = Objects2.equalsValue((String) this.selection.getValue(), str);
                    boolean changedItem = composer.f(str);
                    Object onClick = composer.K();
                    // A new callback bound to this row's string is made when K returns
                    // ComposeUtils.EMPTY or composer.f(str) returned true; otherwise the value K
                    // returned is cast and reused.
                    if (changedItem || onClick == ComposeUtils.EMPTY) {
                        onClick = new OptionCallback(str, this.selection, 0);
                        composer.f0(onClick);
                    }
                    ColorUtils.chip(label, selected, (ChoiceCallback) onClick, null, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                break;
            }
            default: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int intValue2 = ((Number) obj2).intValue();
                Composer composer = (Composer) obj3;
                int changed = ((Number) obj4).intValue();
                int i;
                if ((changed & 6) == 0) {
                    i = changed | (composer.f(lazyItemScope2) ? 4 : 2);
                } else {
                    i = changed;
                }
                if ((changed & 0x30) == 0) {
                    i |= composer.d(intValue2) ? 32 : 16;
                }
                if (composer.N(i & 1, (i & 147) != 146)) {
                    String str2 = (String) this.items.get(intValue2);
                    composer.V(-1883350157);
                    boolean selected2 = Objects2.equalsValue(str2, (String) this.selection.getValue());
                    // The single | makes both f calls run, one for the selection state and one for
                    // the item, before the result is tested. The callback is rebuilt if either
                    // call returns true or if K gives ComposeUtils.EMPTY.
                    boolean changedItem = composer.f(this.selection) | composer.f(str2);
                    Object onClick = composer.K();
                    if (changedItem || onClick == ComposeUtils.EMPTY) {
                        // The trailing 1 here, against 0 in the first branch, passes the row kind
                        // on to OptionCallback.
                        onClick = new OptionCallback(str2, this.selection, 1);
                        composer.f0(onClick);
                    }
                    ColorUtils.chip(str2, selected2, (ChoiceCallback) onClick, null, composer, 0);
                    composer.p(false);
                } else {
                    composer.Q();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
