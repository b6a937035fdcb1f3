/*
 * Supplies the entries of a lazy row of preview tiles, in one of two forms chosen by variant.
 * Variant 0 shows HomeItem entries as tiles that are never marked selected. Any other variant
 * shows ComplicationLayout entries and marks the one whose name equals current.name. The
 * one-argument invoke registers items.size() entries with the LazyListScope and passes this object
 * as the item content, so the four-argument invoke is then called once per index. Both forms share
 * onSelect, glassStyle and controller, remember a ClickLambda per tile, and draw the tile's inside
 * with a content lambda given the tile's width.
 */
package app.render;

import java.util.ArrayList;
import java.util.List;

public final class ThemeItemLambda implements ComposeLambda4, ComposableContent {
   public final int variant;
   /**
    * Indexed by lazy row position. Variant 0 requires an ArrayList, because it casts before
    * calling get.
    */
   public final List items;
   /**
    * Sets tile width through style.span and, in the layout form, decides which tile is selected.
    */
   public final ComplicationLayout current;
   public final ComposableContent onSelect;
   public final LookConfig glassStyle;
   public final ShapeBounds controller;

   public ThemeItemLambda(int variant, List items, ComposableContent onSelect, LookConfig glassStyle, ShapeBounds controller, ComplicationLayout current) {
      this.variant = variant;
      this.items = items;
      this.current = current;
      this.onSelect = onSelect;
      this.glassStyle = glassStyle;
      this.controller = controller;
   }

   @Override
   public final Object invoke(Object scopeObj, Object indexObj, Object composerObj, Object changedObj) {
      int variant = this.variant;
      Unit unit = Unit.INSTANCE;
      EmptyValue empty = ComposeUtils.EMPTY;
      List items = this.items;
      // The flag values recorded when the composer reports the index or scope unchanged; the
      // changed values are 32 and 4.
      int indexUnchanged = 16;
      LookConfig glassStyle = this.glassStyle;
      ComposableContent onSelect = this.onSelect;
      int scopeUnchanged = 2;
      switch (variant) {
      case 0: {
         LazyItemScope scope = (LazyItemScope) scopeObj;
         int index = ((Number) indexObj).intValue();
         Composer composer = (Composer) composerObj;
         int changed = ((Number) changedObj).intValue();
         int dirty;
         // If the caller's flags carry no scope bits (mask 6), the composer is asked whether the
         // scope changed and 4 or 2 is ORed in. The index bits (mask 0x30) are filled the same way
         // with 32 or 16.
         if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : scopeUnchanged);
         } else {
            dirty = changed;
         }

         if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : indexUnchanged;
         }

         // shouldExecute decides from bit 0 and from whether the flags under mask 0x93 differ from
         // 146. Otherwise skipToGroupEnd keeps the previous tile.
         if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            HomeItem item = (HomeItem) ((ArrayList) items).get(index);
            // This replace group is closed by end(false) after the tile, and only on the executing
            // path.
            composer.startReplaceGroup(-926953513);
            ComplicationLayout current = this.current;
            // A span of 4 gets a wider tile: 150 rather than 96 here, and 170 rather than 104 in
            // the layout form. The same width goes to the content lambda so the preview matches
            // its tile.
            float width = current.style.span == 4 ? 150.0F : 96.0F;
            String title = item.title;
            // The click callback is rebuilt only when onSelect, glassStyle or this item changed,
            // so each index keeps its own remembered callback.
            boolean invalid = composer.changed(onSelect) | composer.changedInstance(glassStyle) | composer.changedInstance(item);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ClickLambda(onSelect, glassStyle, item, 1);
               composer.updateRememberedValue(callback);
            }

            WidgetEditorKt.previewTile(
               title,
               false,
               width,
               92.0F,
               (ChoiceCallback) callback,
               ComposableLambdaKt.composableLambda(1978110228, new ItemContentLambda(current, this.glassStyle, item, this.controller, width), composer),
               composer,
               1575984
            );
            composer.end(false);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      default: {
         LazyItemScope scope = (LazyItemScope) scopeObj;
         int index = ((Number) indexObj).intValue();
         Composer composer = (Composer) composerObj;
         int changed = ((Number) changedObj).intValue();
         int dirty;
         if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(scope) ? 4 : 2);
         } else {
            dirty = changed;
         }

         if ((changed & 0x30) == 0) {
            dirty |= composer.changedInt(index) ? 32 : indexUnchanged;
         }

         if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            // This form calls get on items through the List interface, so any List works here.
            ComplicationLayout layout = (ComplicationLayout) items.get(index);
            composer.startReplaceGroup(-1115568297);
            float width;
            if (layout.style.span == 4) {
               width = 170.0F;
            } else {
               width = 104.0F;
            }

            String title = layout.type;
            // Names are compared with equals, so a different object with the same name as current
            // is still selected. A null layout name throws NullPointerException.
            boolean selected = layout.name.equals(this.current.name);
            // Same rebuild rule as the item form, keyed on the layout object instead of a
            // HomeItem.
            boolean invalid = composer.changed(onSelect) | composer.changedInstance(glassStyle) | composer.changedInstance(layout);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ClickLambda(onSelect, glassStyle, layout, 2);
               composer.updateRememberedValue(callback);
            }

            WidgetEditorKt.previewTile(
               title,
               selected,
               width,
               100.0F,
               (ChoiceCallback) callback,
               ComposableLambdaKt.composableLambda(859490973, new LayoutContentLambda(layout, glassStyle, this.controller, width), composer),
               composer,
               1575936
            );
            composer.end(false);
         } else {
            composer.skipToGroupEnd();
         }

         return unit;
      }
      }
   }

   /**
    * As the LazyRow content of WidgetEditorKt.designGrid: one item per entry of items, each drawn
    * by this lambda's item form above.
    */
   @Override
   public final Object invoke(Object listScope) {
      ((LazyListScope) listScope).items(this.items.size(), null, null, this);
      return Unit.INSTANCE;
   }
}
