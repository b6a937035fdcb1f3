/*
 * Renders one section of the glass widget settings screen, chosen by variant: a user-name text
 * field, sliders, switches, a text-mode option row or a row of colour swatches, each bound to the
 * shared glassStyle and onChange. invoke receives a Composer and change flags and decides whether
 * to run or skip its group. Most branches build each control's callback through the composer's
 * remembered slots, so a callback is rebuilt only when onChange or glassStyle changes. Each
 * callback (TextLambda, ToggleLambda, TextModeSetter) is built from onChange and glassStyle, and
 * the ToggleLambda ones also get a distinct integer id.
 */
package app.render;

import android.content.SharedPreferences;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GlassSettingsLambda implements Function2 {
   /**
    * Picks the branch of invoke. Values 0 to 9 have their own cases, and every other value falls
    * to the doubled corner-radius slider.
    */
   public final int variant;
   public final ComposableContent onChange;
   public final LookConfig glassStyle;

   /**
    * Always produces variant 2, the fonts section. The int argument is not stored.
    */
   public GlassSettingsLambda(int ignored, ComposableContent onChange, LookConfig glassStyle) {
      this.variant = 2;
      this.glassStyle = glassStyle;
      this.onChange = onChange;
   }

   /**
    * Takes the variant directly. The byte argument is not stored.
    */
   public GlassSettingsLambda(LookConfig glassStyle, ComposableContent onChange, int variant, byte marker) {
      this.variant = variant;
      this.glassStyle = glassStyle;
      this.onChange = onChange;
   }

   /**
    * Always produces variant 0, the user-name text field.
    */
   public GlassSettingsLambda(ComposableContent onChange, LookConfig glassStyle) {
      this.variant = 0;
      this.onChange = onChange;
      this.glassStyle = glassStyle;
   }

   @Override
   public final Object invoke(Object composerObj, Object changedObj) {
      int variant = this.variant;
      // Stays null unless variant 7 or 8 assigns it, so null reaches swatchRow when no swatch
      // should be marked.
      Integer selection = null;
      EmptyValue empty = ComposeUtils.EMPTY;
      Unit unit = Unit.INSTANCE;
      ComposableContent onChange = this.onChange;
      LookConfig glassStyle = this.glassStyle;
      // Always false, so the ternary skip tests below reduce to whether the low two flag bits
      // differ from 2.
      boolean fallback = false;
      switch (variant) {
      case 0: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         // When shouldExecute returns false, the else branch calls skipToGroupEnd and keeps what
         // this group emitted last time instead of rebuilding it. Every branch except variant 2
         // follows this pattern.
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Remembered slots are read in call order: the first holds the name state and the next
            // holds the callback. Reordering these reads, or making them conditional, would hand
            // one control another control's stored value.
            Object stateValue = composer.rememberedValue();
            // The state is seeded from the saved user name only on first composition, while the
            // slot still holds the empty sentinel. Later recompositions keep the edited text
            // instead of rereading preferences.
            if (stateValue == empty) {
               SharedPreferences preferences = GlassPrefs.sp;
               stateValue = StateFactory.mutableStateOf(GlassPrefs.getUserName());
               composer.updateRememberedValue(stateValue);
            }

            MutableState state = (MutableState) stateValue;
            // The field shows the remembered state's current text, not a value from glassStyle.
            String value = (String) state.getValue();
            FillElement fillModifier = androidx.compose.foundation.layout.d.a;
            // The non-short-circuit | runs both change checks every time, so the composer's slot
            // positions stay in step. The callback is rebuilt only if onChange or glassStyle
            // differs from the last composition.
            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new TextLambda(onChange, glassStyle, state, 0);
               composer.updateRememberedValue(callback);
            }

            TextFieldKt.TextFieldDecorationBox(
               value, (ComposableContent) callback, fillModifier, false, null, null, null, null, null, null, null, true, 0, 0, null, null, composer, 384, 12582912, 8257528
            );
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 1: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            int textScale = glassStyle.textScale;
            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ToggleLambda(5, onChange, glassStyle);
               composer.updateRememberedValue(callback);
            }

            // The slider is bounded to 70..140 in steps of 1 around the current textScale. Variant
            // 3's sliders pass null in this range position instead.
            ColorUtils.sliderRow("Size", textScale, (ComposableContent) callback, new IntProgressionRange(70, 140, 1), null, composer, 6, 16);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 2: {
         Composer composer = (Composer) composerObj;
         // Hands the whole section to fontsSection without a skip check. changedObj is ignored and
         // fresh flags from updateChangedFlags(1) are passed instead.
         WidgetEditorKt.fontsSection(glassStyle, onChange, composer, ComposeFlags.updateChangedFlags(1));
         return unit;
      }
      case 3: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            // Five sliders share this group: Transparency, Frost, Edge light, Gloss and Corner
            // radius, with callback ids 11 to 15. Each one reads its field and remembers its
            // callback in the next slot, so the slider order must stay fixed between
            // recompositions.
            int transparency = glassStyle.transp;
            boolean transparencyInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object transparencyCallback = composer.rememberedValue();
            if (transparencyInvalid || transparencyCallback == empty) {
               transparencyCallback = new ToggleLambda(11, onChange, glassStyle);
               composer.updateRememberedValue(transparencyCallback);
            }

            ColorUtils.sliderRow("Transparency", transparency, (ComposableContent) transparencyCallback, null, null, composer, 6, 24);
            int frost = glassStyle.frost;
            boolean frostInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object frostCallback = composer.rememberedValue();
            if (frostInvalid || frostCallback == empty) {
               frostCallback = new ToggleLambda(12, onChange, glassStyle);
               composer.updateRememberedValue(frostCallback);
            }

            ColorUtils.sliderRow("Frost", frost, (ComposableContent) frostCallback, null, null, composer, 6, 24);
            int border = glassStyle.border;
            boolean borderInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object borderCallback = composer.rememberedValue();
            if (borderInvalid || borderCallback == empty) {
               borderCallback = new ToggleLambda(13, onChange, glassStyle);
               composer.updateRememberedValue(borderCallback);
            }

            ColorUtils.sliderRow("Edge light", border, (ComposableContent) borderCallback, null, null, composer, 6, 24);
            int gloss = glassStyle.gloss;
            boolean glossInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object glossCallback = composer.rememberedValue();
            if (glossInvalid || glossCallback == empty) {
               glossCallback = new ToggleLambda(14, onChange, glassStyle);
               composer.updateRememberedValue(glossCallback);
            }

            ColorUtils.sliderRow("Gloss", gloss, (ComposableContent) glossCallback, null, null, composer, 6, 24);
            int radius = glassStyle.radius;
            boolean radiusInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object radiusCallback = composer.rememberedValue();
            if (radiusInvalid || radiusCallback == empty) {
               radiusCallback = new ToggleLambda(15, onChange, glassStyle);
               composer.updateRememberedValue(radiusCallback);
            }

            // Shows the raw radius, unlike the default branch, which shows it doubled and uses
            // callback id 6.
            ColorUtils.sliderRow("Corner radius", radius, (ComposableContent) radiusCallback, null, null, composer, 6, 24);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 4: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            // Three switches (Shadow, Caustics, Depth) each get their own remembered callback,
            // with ids 7, 8 and 9. Only the last two carry a subtitle.
            boolean shadow = glassStyle.shadow;
            boolean shadowInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object shadowCallback = composer.rememberedValue();
            if (shadowInvalid || shadowCallback == empty) {
               shadowCallback = new ToggleLambda(7, onChange, glassStyle);
               composer.updateRememberedValue(shadowCallback);
            }

            ColorUtils.switchRow("Shadow", shadow, (ComposableContent) shadowCallback, null, composer, 6, 8);
            boolean caustic = glassStyle.caustic;
            boolean causticInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object causticCallback = composer.rememberedValue();
            if (causticInvalid || causticCallback == empty) {
               causticCallback = new ToggleLambda(8, onChange, glassStyle);
               composer.updateRememberedValue(causticCallback);
            }

            ColorUtils.switchRow(
               "Caustics", caustic, (ComposableContent) causticCallback, "Coloured light the glass casts on its shadow", composer, 3078, 0
            );
            boolean depth = glassStyle.depth;
            boolean depthInvalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object depthCallback = composer.rememberedValue();
            if (depthInvalid || depthCallback == empty) {
               depthCallback = new ToggleLambda(9, onChange, glassStyle);
               composer.updateRememberedValue(depthCallback);
            }

            ColorUtils.switchRow(
               "Depth", depth, (ComposableContent) depthCallback, "Thick glass edges that catch the light", composer, 3078, 0
            );
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 5: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Lays the options out in a row with 8-unit spacing and top alignment, emitting the
            // layout node directly through the composer rather than through a Row call.
            MeasurePolicy measurePolicy = Rows.rowMeasurePolicy(
               new Arrangement(8.0F, new WidgetContentLambda(1, (byte) 0)), Critter.topVerticalAlignment, composer, 6
            );
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal locals = composer.currentCompositionLocalMap();
            Modifier modifier = CoroutineUtils.materializeModifier(composer, EmptyModifier.INSTANCE);
            NodeFactory factory = ComposeNode.constructor;
            // Node emission opens with startReusableNode and is closed by end(true) below. The
            // node is created while the composer is inserting new content and reused otherwise.
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(factory);
            } else {
               composer.useNode();
            }

            Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter keyHashSetter = ComposeNode.setCompositeKeyHash;
            // The composite key hash is written only for a new node or when the remembered hash
            // differs, which avoids a redundant update on each recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
               MathUtils.updateCompositeKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }

            Updater.set(modifier, composer, ComposeNode.setModifier);
            // The option loop gets its own replace group, closed by end(false) before end(true)
            // closes the node.
            composer.startReplaceGroup(-327589230);
            // The list order fixes the on-screen order of the options: AUTO first, then DARK, then
            // LIGHT.
            for (KeyValue option : (List<KeyValue>) ArrayUtil.listOf(new KeyValue[]{
               new KeyValue(GlassTextMode.AUTO, "Auto"),
               new KeyValue(GlassTextMode.DARK, "Light text"),
               new KeyValue(GlassTextMode.LIGHT, "Dark text")
            })) {
               GlassTextMode mode = (GlassTextMode) option.key;
               String label = (String) option.value;
               // An option is selected only when glassStyle.theme is that exact enum constant, so
               // exactly one option is marked whenever theme is one of the three.
               boolean selected = glassStyle.theme == mode;
               // Adding the mode's ordinal to the check ties each remembered setter to its own
               // mode. The three setters occupy three consecutive slots in loop order.
               boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle) | composer.changedInt(mode.ordinal());
               Object callback = composer.rememberedValue();
               if (invalid || callback == empty) {
                  callback = new TextModeSetter(onChange, glassStyle, mode, 11);
                  composer.updateRememberedValue(callback);
               }

               // The option row gets the label, the selection flag and this mode's setter. All
               // three rows are redrawn whenever the group executes.
               ColorUtils.optionRow(label, selected, (ChoiceCallback) callback, null, composer, 0);
            }

            composer.end(false);
            composer.end(true);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 6: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Palette entries whose value is null are dropped and add no swatch. tint is passed as
            // it is and may itself be null.
            Iterable palette = GlassPrefs.extendedPalette;
            ArrayList colors = new ArrayList<>();
            for (KeyValue entry : (Iterable<KeyValue>) palette) {
               Integer color = (Integer) entry.value;
               if (color != null) {
                  colors.add(color);
               }
            }

            Integer tint = glassStyle.tint;
            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ToggleLambda(0, onChange, glassStyle);
               composer.updateRememberedValue(callback);
            }

            WidgetEditorKt.swatchRow(colors, tint, (ComposableContent) callback, composer, 384);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 7: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            Iterable palette = GlassPrefs.defaultPalette;
            // The list is presized to the palette length. Every entry's value is unboxed as a
            // Number, so a null value here throws NullPointerException, unlike the null filtering
            // in variants 6 and 8.
            ArrayList colors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(palette));
            for (KeyValue entry : (Iterable<KeyValue>) palette) {
               colors.add(Integer.valueOf(((Number) entry.value).intValue()));
            }

            // accent is boxed so it can go through the nullable selection shared with variant 8.
            // For example, an accent of 0 leaves selection null.
            int accent = glassStyle.accent;
            Integer accentValue = accent;
            // an accent of 0 means none is chosen
            if (accent != 0) {
               selection = accentValue;
            }

            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ToggleLambda(10, onChange, glassStyle);
               composer.updateRememberedValue(callback);
            }

            WidgetEditorKt.swatchRow(colors, selection, (ComposableContent) callback, composer, 384);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      case 8: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         // presets is read before the skip check and walked twice: once to find the entry whose
         // key equals textColor, and once to collect the non-null colours.
         Iterable presets = WidgetEditorKt.colorPresets;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            Iterator iterator = presets.iterator();
            Object candidate;
            // Linear search. candidate ends up null when no preset key equals
            // glassStyle.textColor, so matchedColor is then null too.
            do {
               if (!iterator.hasNext()) {
                  candidate = null;
                  break;
               }

               candidate = iterator.next();
            } while (!Intrinsics.areEqual(((KeyValue) candidate).key, glassStyle.textColor));

            KeyValue match = (KeyValue) candidate;
            Integer matchedColor = match != null ? (Integer) match.value : null;
            ArrayList colors = new ArrayList<>();
            for (KeyValue preset : (Iterable<KeyValue>) presets) {
               Integer color = (Integer) preset.value;
               if (color != null) {
                  colors.add(color);
               }
            }

            // For a textColor of "auto", selection stays null even if a preset has that key, so no
            // swatch is marked. Any other textColor uses matchedColor, which may also be null.
            if (!Intrinsics.areEqual(glassStyle.textColor, "auto")) {
               selection = matchedColor;
            }

            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ToggleLambda(2, onChange, glassStyle);
               composer.updateRememberedValue(callback);
            }

            WidgetEditorKt.swatchRow(colors, selection, (ComposableContent) callback, composer, 384);
            // Returns here on the executing path, so the skip below runs only when shouldExecute
            // returns false.
            return unit;
         }

         composer.skipToGroupEnd();
         return unit;
      }
      case 9: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : fallback)) {
            boolean adapt = glassStyle.adapt;
            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               // This single switch for adapt uses callback id 4 and carries a subtitle line.
               callback = new ToggleLambda(4, onChange, glassStyle);
               composer.updateRememberedValue(callback);
            }

            ColorUtils.switchRow(
               "Adapt to my wallpaper",
               adapt,
               (ComposableContent) callback,
               "Tint and accent follow your wallpaper colours on the home screen",
               composer,
               3078,
               0
            );
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      default: {
         Composer composer = (Composer) composerObj;
         int changed = (Integer) changedObj;
         if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The slider shows twice the stored radius over 0..200, so a stored radius of 30
            // appears as 60. Changes go to the callback with id 6.
            int radius = glassStyle.radius * 2;
            boolean invalid = composer.changed(onChange) | composer.changedInstance(glassStyle);
            Object callback = composer.rememberedValue();
            if (invalid || callback == empty) {
               callback = new ToggleLambda(6, onChange, glassStyle);
               composer.updateRememberedValue(callback);
            }

            ColorUtils.sliderRow("Corner radius", radius, (ComposableContent) callback, new IntProgressionRange(0, 200, 1), null, composer, 6, 16);
         } else {
            composer.skipToGroupEnd();
         }
         return unit;
      }
      }
   }
}
