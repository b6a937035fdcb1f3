/*
 * A single two-argument function whose index picks one of many unrelated behaviours. These are
 * composable content blocks that emit fixed, resource or translated text; two offset calculations
 * from a size and a layout direction; a fold that joins element text with commas; and
 * coroutine-context merging. Composable branches take a Composer and an int of change flags, and
 * either emit content or call skipToGroupEnd. Context branches fold an element into an accumulated
 * value. Index 28 and every index not listed take the same plus call.
 */
package app.render;

import android.content.SharedPreferences;

import onyx.at.eduardo.widgets.R;

public final class WidgetContentLambda implements Function2 {
    public final int index;

    public WidgetContentLambda(int i) {
        this.index = 0;
    }

    /**
     * The index selects the branch that invoke runs; values outside 0 to 27 fall through to the
     * plus-merging default.
     */
    public WidgetContentLambda(int i, byte b) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts both arguments to its own expected types, so a mismatched pair fails
        // with a ClassCastException.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Case 0 ignores the change flags and always emits Contents.content under group
                // key 1.
                Contents.content(ComposeFlags.groupKey(1), composer);
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                // The factor is 0 for left-to-right and 2 for any other direction. For example,
                // size 10 gives 0 under Ltr and 10 otherwise, and size 5 under Rtl gives 2 × 2.5 =
                // 5.
                return Integer.valueOf(Math.round((1.0f + (layoutDirection != LayoutDirection.Ltr ? 1.0f : -1.0f)) * (intValue / 2.0f)));
            case 2:
                int intValue2 = ((Integer) obj).intValue();
                LayoutDirection layoutDirection2 = (LayoutDirection) obj2;
                // The direction term is always zero here, so the result is half the size, rounded:
                // 10 gives 5, and 5 gives Math.round(2.5) = 3, in either direction.
                return Integer.valueOf(Math.round((1.0f + (layoutDirection2 != LayoutDirection.Ltr ? 0.0f * -1.0f : 0.0f)) * ((intValue2 - 0) / 2.0f)));
            case 3:
                String str = (String) obj;
                ContextElement contextElement = (ContextElement) obj2;
                str.getClass();
                contextElement.getClass();
                // Joins element text with a comma. An empty accumulator yields just the element,
                // so folding A and then B gives "A" and then "A, B".
                return str.length() == 0 ? contextElement.toString() : str + ", " + contextElement;
            case 4:
                Composer composer2 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                // shouldExecute receives bit 0 of the flags and whether the low two bits differ
                // from 2. For example, flags 3 pass 1 and true, and flags 2 pass 0 and false. When
                // it returns false, skipToGroupEnd runs instead of emitting. Cases 5 through 25
                // repeat this check.
                if (composer2.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    Contents.content(0, composer2);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer3 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer3.shouldExecute(intValue4 & 1, (intValue4 & 3) != 2)) {
                    SharedPreferences preferences = GlassPrefs.sp;
                    // The change-flow state is remembered and its value is read inside this
                    // composition before the theme is applied; the value itself is not used
                    // further, since its hash is discarded.
                    State remember = StateFactory.remember(GlassPrefs.changeFlow, composer3);
                    // The appearance comes from GlassPrefs at each execution, so the theme uses
                    // whatever is stored at that moment.
                    Appearance appearance = GlassPrefs.getAppearance();
                    Integer.hashCode(((Number) remember.getValue()).intValue());
                    Theme.apply(appearance, FontStyles.DEFAULT, composer3, 48);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer4 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer4.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Cases 6, 7, 11, 12, 14 to 23 and 25 each emit one literal label with all
                    // other text parameters left at their defaults; cases 15 and 16 show the same
                    // label.
                    ColorConverter.text("Swap design", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 6, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer5 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute(intValue6 & 1, (intValue6 & 3) != 2)) {
                    ColorConverter.text("Refresh now", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 6, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer6 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute(intValue7 & 1, (intValue7 & 3) != 2)) {
                    // Cases 8 and 9 resolve their label from app string resources through the
                    // composer rather than using a literal.
                    ColorConverter.text(ResultKt.stringResource(R.string.pro_redeem_title, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer7 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute(intValue8 & 1, (intValue8 & 3) != 2)) {
                    ColorConverter.text(ResultKt.stringResource(R.string.pro_code, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer composer8 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute(intValue9 & 1, (intValue9 & 3) != 2)) {
                    // Builds a column node by hand, with a measure policy arranged at the top and
                    // aligned to the start, the current composition locals, a remembered modifier
                    // and the compound key hash.
                    RowColumnPolicy provide = Columns.columnMeasurePolicy(Arrangement.Top, Alignments.Start, composer8, 0);
                    int hashCode = Long.hashCode(composer8.compoundKeyHash);
                    CompositionLocal currentCompositionLocalScope = composer8.currentCompositionLocalMap();
                    Modifier rememberSpec = CoroutineUtils.rememberSpec(composer8, EmptyModifier.INSTANCE);
                    ComposeNode.companion.getClass();
                    NodeFactory composeFactory = ComposeNode.constructor;
                    // The node is created while the composer is inserting and reused otherwise;
                    // the Updater setters below then apply to that node.
                    composer8.startReusableNode();
                    if (composer8.inserting) {
                        composer8.createNode(composeFactory);
                    } else {
                        composer8.useNode();
                    }
                    Updater.set(provide, composer8, ComposeNode.setMeasurePolicy);
                    Updater.set(currentCompositionLocalScope, composer8, ComposeNode.setResolvedCompositionLocals);
                    NodeSetter composeUpdater = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs, so recompositions where it is unchanged skip the write.
                    if (composer8.inserting || !Objects2.equal(composer8.rememberedValue(), Integer.valueOf(hashCode))) {
                        Updater.setCompositeKeyHash(hashCode, composer8, hashCode, composeUpdater);
                    }
                    Updater.set(rememberSpec, composer8, ComposeNode.setModifier);
                    // The column's children are two plain lines, an 8-unit spacer and a line set
                    // at 12 sp.
                    ColorConverter.text("Version 1.0.0", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                    ColorConverter.text("Made by Jordan Reyes & Casey Morgan", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 0, 0, 131070);
                    ComposeFlags.spacer(composer8, androidx.compose.foundation.layout.d.b(EmptyModifier.INSTANCE, 8.0f));
                    ColorConverter.text("Weather data by Open-Meteo.com", null, 0L, Units.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 3078, 0, 131062);
                    // endGroup(true) closes the node opened by startReusableNode; it sits inside
                    // the executing branch, so the skip path never calls it.
                    composer8.endGroup(true);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer composer9 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute(intValue10 & 1, (intValue10 & 3) != 2)) {
                    ColorConverter.text("Choose a city", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 6, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer composer10 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if (composer10.shouldExecute(intValue11 & 1, (intValue11 & 3) != 2)) {
                    ColorConverter.text("Search city", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 6, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer composer11 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if (composer11.shouldExecute(intValue12 & 1, (intValue12 & 3) != 2)) {
                    // Case 13 emits an icon from ComposeFlags.colorScheme() instead of text.
                    IconKt.icon(ComposeFlags.colorScheme(), null, null, 0L, composer11, 48, 12);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer12 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if (composer12.shouldExecute(intValue13 & 1, (intValue13 & 3) != 2)) {
                    ColorConverter.text("App Language", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 6, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer13 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if (composer13.shouldExecute(intValue14 & 1, (intValue14 & 3) != 2)) {
                    ColorConverter.text("Your name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 6, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer14 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if (composer14.shouldExecute(intValue15 & 1, (intValue15 & 3) != 2)) {
                    ColorConverter.text("Your name", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 6, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer composer15 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if (composer15.shouldExecute(intValue16 & 1, (intValue16 & 3) != 2)) {
                    ColorConverter.text("Backup & Restore", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 6, 0, 131070);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer composer16 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if (composer16.shouldExecute(intValue17 & 1, (intValue17 & 3) != 2)) {
                    ColorConverter.text("Save your favourites and every widget's settings to a file, or restore them from one.", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 6, 0, 131070);
                } else {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer composer17 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if (composer17.shouldExecute(intValue18 & 1, (intValue18 & 3) != 2)) {
                    ColorConverter.text("ONYX Widgets", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 6, 0, 131070);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer composer18 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if (composer18.shouldExecute(intValue19 & 1, (intValue19 & 3) != 2)) {
                    ColorConverter.text("Name your preset", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 6, 0, 131070);
                } else {
                    composer18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer composer19 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if (composer19.shouldExecute(intValue20 & 1, (intValue20 & 3) != 2)) {
                    ColorConverter.text("My look", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 6, 0, 131070);
                } else {
                    composer19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer composer20 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if (composer20.shouldExecute(intValue21 & 1, (intValue21 & 3) != 2)) {
                    ColorConverter.text("Choose an app", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 6, 0, 131070);
                } else {
                    composer20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer composer21 = (Composer) obj;
                int intValue22 = ((Integer) obj2).intValue();
                if (composer21.shouldExecute(intValue22 & 1, (intValue22 & 3) != 2)) {
                    ColorConverter.text("Search apps", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 6, 0, 131070);
                } else {
                    composer21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer composer22 = (Composer) obj;
                int intValue23 = ((Integer) obj2).intValue();
                if (composer22.shouldExecute(intValue23 & 1, (intValue23 & 3) != 2)) {
                    // Case 24 passes its label through LocaleManager.translate before it is
                    // displayed.
                    ColorConverter.text(LocaleManager.translate("Open a link"), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 131070);
                } else {
                    composer22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer composer23 = (Composer) obj;
                int intValue24 = ((Integer) obj2).intValue();
                if (composer23.shouldExecute(intValue24 & 1, (intValue24 & 3) != 2)) {
                    ColorConverter.text("example.com", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 6, 0, 131070);
                } else {
                    composer23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                ContextElement element = (ContextElement) obj2;
                coroutineContext.getClass();
                element.getClass();
                // Any existing entry with the element's key is removed first, so adding the
                // element replaces that entry instead of duplicating it. If nothing else remains,
                // the element alone is the result.
                CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                if (minusKey == emptyCoroutineContext) {
                    return element;
                }
                ContextItemKey key = ContinuationInterceptor.KEY;
                // Without a continuation interceptor, the element is simply combined with the
                // rest.
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(key);
                if (continuationInterceptor == null) {
                    return new CombinedContext(element, minusKey);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                return minusKey2 == emptyCoroutineContext ? new CombinedContext(continuationInterceptor, element) : new CombinedContext(continuationInterceptor, new CombinedContext(element, minusKey2));
            case 27:
                Boolean bool = (Boolean) obj;
                bool.booleanValue();
                ContextElement element2 = (ContextElement) obj2;
                // Case 27 returns the boolean accumulator unchanged; the element is cast but never
                // inspected.
                return bool;
            case 28:
                // Case 28 and the default both delegate to CoroutineContext.plus with the element.
                return ((CoroutineContext) obj).plus((ContextElement) obj2);
            default:
                return ((CoroutineContext) obj).plus((ContextElement) obj2);
        }
    }
}
