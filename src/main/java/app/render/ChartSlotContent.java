/*
 * Lazy-list item content shared by three lists, chosen by kind: 0 draws a selectable category
 * chip, 1 draws an editor-tab chip, and any other value draws a wallpaper swatch tile. Each branch
 * casts the same four arguments, works out which inputs changed, and skips its body when the
 * composer allows it. The captured items list is indexed by the item index. The captured
 * selectedKey is a MutableState in the chip branches but a ThemeColors in the swatch branch, so
 * the constructor arguments must match kind.
 */
package app.render;

import android.content.SharedPreferences;

import java.util.List;

public final class ChartSlotContent implements ComposeLambda4 {
   public final int kind;
   public final List $items;
   public final Object $selectedKey$delegate;

   public ChartSlotContent(List items, Object selectedKey, int kind) {
      this.kind = kind;
      this.$items = items;
      this.$selectedKey$delegate = selectedKey;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      EmptyValue empty = ComposeUtils.EMPTY;
      Object selectedKey = this.$selectedKey$delegate;
      List items = this.$items;
      // Change-bit values reused by every branch: 4 or 2 record whether the scope changed, and 32
      // or 16 record whether the index changed.
      int indexUnchanged = 16;
      int scopeChanged = 4;
      boolean active = true;
      switch (kind) {
         case 0: {
            LazyItemScope scope = (LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            State selected = (MutableState) selectedKey;
            int dirty;
            // The composer is asked about the scope only when the caller left the scope bits
            // unset. Bits supplied by the caller are kept as they are.
            if ((changed & 6) == 0) {
               dirty = changed | (!composer.changed(scope) ? 2 : scopeChanged);
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= composer.changed(index) ? 32 : indexUnchanged;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
               WidgetCategory category = (WidgetCategory) items.get(index);
               composer.startReplaceGroup(693163189);
               String label = WidgetCatalog.categoryInfo(category).label;
               // Selection compares the state's string with the category key, so a null state
               // value matches no category that has a non-null key.
               boolean isSelected = Intrinsics.areEqual((String) selected.getValue(), category.key);
               boolean categoryChanged = composer.changed(category.ordinal());
               Object onClick = composer.rememberedValue();
               // The remembered click action is rebuilt only when the category ordinal changes or
               // when nothing has been stored yet.
               if (categoryChanged || onClick == empty) {
                  onClick = new StateAction(0, category, selected);
                  composer.updateRememberedValue(onClick);
               }
               ColorUtils.chip(label, isSelected, (ChoiceCallback) onClick, null, composer, 0);
               composer.end(false);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         case 1: {
            LazyItemScope scope = (LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            State selected = (MutableState) selectedKey;
            int dirty;
            if ((changed & 6) == 0) {
               dirty = changed | (!composer.changed(scope) ? 2 : scopeChanged);
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= composer.changed(index) ? 32 : indexUnchanged;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
               EditorTab option = (EditorTab) items.get(index);
               composer.startReplaceGroup(540374182);
               String label = option.label;
               // This is an identity comparison: the chip is active only when this exact tab
               // object is the state's value.
               if (option != (EditorTab) selected.getValue()) {
                  active = false;
               }
               // The action is rebuilt when either the state object or the tab ordinal changes.
               boolean optionChanged = composer.changed(selected) | composer.changed(option.ordinal());
               Object onClick = composer.rememberedValue();
               if (optionChanged || onClick == empty) {
                  onClick = new StateAction(2, option, selected);
                  composer.updateRememberedValue(onClick);
               }
               WidgetEditorKt.tagChip(label, active, (ChoiceCallback) onClick, composer, 0);
               composer.end(false);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
         default: {
            LazyItemScope scope = (LazyItemScope) scopeArg;
            int index = ((Number) indexArg).intValue();
            Composer composer = (Composer) composerArg;
            int changed = ((Number) changedArg).intValue();
            int dirty;
            if ((changed & 6) == 0) {
               dirty = changed | (!composer.changed(scope) ? 2 : scopeChanged);
            } else {
               dirty = changed;
            }
            if ((changed & 0x30) == 0) {
               dirty |= composer.changed(index) ? 32 : indexUnchanged;
            }
            if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
               KeyValue entry = (KeyValue) items.get(index);
               composer.startReplaceGroup(-610919192);
               // Each entry pairs a number, used as the swatch image, with a title string.
               int imageRes = ((Number) entry.key).intValue();
               String title = (String) entry.label;
               SharedPreferences prefs = GlassPrefs.sp;
               int isCurrent;
               // The tile is current when the stored preview position equals this item's index.
               if (GlassPrefs.getPreviewWall() == index) {
                  isCurrent = 1;
               } else {
                  isCurrent = 0;
               }
               Painter swatch = SwatchFactory.create(imageRes, composer);
               Modifier frame = ColorUtils.clip(
                     androidx.compose.foundation.layout.d.h(EmptyModifier.INSTANCE, 56.0F, 96.0F),
                     Shapes.rounded(14.0F));
               long background;
               // A current tile gets the theme accent and the value 3.0F in the next modifier.
               // Other tiles are transparent and get 0.0F.
               if (isCurrent != 0) {
                  background = ((ThemeColors) selectedKey).accent;
               } else {
                  background = Colors.TRANSPARENT;
               }
               Modifier tile = ColorUtils.clip(androidx.compose.foundation.layout.c.f(
                     androidx.compose.foundation.a.b(frame, background, ArrayUtils.defaultShape),
                     isCurrent != 0 ? 3.0F : 0.0F), Shapes.rounded(12.0F));
               // Decides whether the click action must be rebuilt. With index bits 16, dirty &
               // 0x70 gives 0x10, and xor 0x30 gives 32, which is at most 32; since 16 also
               // differs from 32, active becomes false and the remembered action is reused. With
               // index bits 32 the second test fails, active stays true, and the action is
               // rebuilt.
               if (((dirty & 0x70 ^ 0x30) <= 32 || !composer.changed(index)) && (dirty & 0x30) != 32) {
                  active = false;
               }
               Object onClick = composer.rememberedValue();
               if (active || onClick == empty) {
                  // The new action is built from the index alone.
                  onClick = new PositionClick(index);
                  composer.updateRememberedValue(onClick);
               }
               ArrayUtils.swatchButton(swatch, title,
                     androidx.compose.foundation.a.d(15, null, (ChoiceCallback) onClick, tile, false), null,
                     ContentScales.CROP, 0.0F, composer, 24576, 104);
               composer.end(false);
            } else {
               composer.skipToGroupEnd();
            }
            return unit;
         }
      }
   }
}
