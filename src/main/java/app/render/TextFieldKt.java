/*
 * Composable text field building blocks. TextFieldDecorationBox resolves omitted arguments, picks
 * the text color from field colors and focus, and hands everything to TextFieldContentLambda
 * inside a content-color provider. TextFieldLayout emits one box node per present slot (icons,
 * affixes, hint, input, label, supporting text) under a remembered TextFieldMeasurePolicy.
 * calculateHeight, calculateWidth and calculateOffset hold the size arithmetic for those slots.
 * basicTextField binds a remembered TextFieldSession to the input element. The two large
 * composables follow the restart-group protocol: change masks decide whether the body is skipped,
 * and a lambda with the arguments is stored so the call can be rerun.
 */
package app.render;

public abstract class TextFieldKt {
    public static final int ZERO;
    /**
     * A long, not a TextStyle object; the static initializer computes it once from
     * ColorTokens.Primary.
     */
    public static final long DefaultTextStyle;

    static {
        ZERO = 0;
        TextStyle colors = ColorTokens.Default;
        long color = ColorTokens.Primary;
        // The packed value is checked by requireSpecified before its value part is read and
        // halved.
        PaywallUi.requireSpecified(color);
        // Keeps the unit bits and halves the value.
        DefaultTextStyle = PaywallUi.packSizeAndFloat(0xff00000000L & color, TextUnitUtil.value(color) / 2.0F);
    }

    /**
     * Each argument owns a slot of bits in changed or changed1. The codes are 2, 16, 128 and so on
     * (times 8 per slot) for an argument known unchanged, and 4, 32, 256 and so on for a changed
     * one. Slots the caller left empty are filled by asking the composer. A set bit in defaultMask
     * marks an argument the caller omitted. Together these masks decide whether the body can be
     * skipped and which defaults to compute.
     */
    public static final void TextFieldDecorationBox(String value, ComposableContent onValueChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 label, Function2 leadingIcon, Function2 trailingIcon, WeatherHelper fieldColors, VisualTransformation visualTransformation, KeyboardActions keyboardActions, boolean singleLine, int maxLines, int minLines, Shape shape, FieldColors colors, Composer composer, int changed, int changed1, int defaultMask) {
        composer.startRestartGroup(-1922450045);
        // value's slot is compared through the composer even when changed already carries a code
        // for it.
        int dirty = (composer.changed(value) ? 4 : 2) | changed;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onValueChange) ? 32 : 16;
        }
        int defaultModifier = defaultMask & 4;
        Modifier resolvedModifier;
        if (defaultModifier != 0) {
            // 0x180 contains the 128 bit that the skip test looks for, so an omitted modifier
            // never blocks skipping.
            dirty |= 0x180;
            resolvedModifier = modifier;
        } else if ((changed & 0x180) == 0) {
            resolvedModifier = modifier;
            dirty |= composer.changed(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // 0x16c00 presets the slots of arguments this method never compares, so they pass the skip
        // test. The defaulted-label branch below widens it to 0x196c00 to cover the label slot
        // too.
        int dirtySlots = 0x16c00 | dirty;
        int defaultLabel = defaultMask & 0x40;
        Function2 resolvedLabel;
        if (defaultLabel != 0) {
            dirtySlots = 0x196c00 | dirty;
            resolvedLabel = label;
        } else if ((0x180000 & changed) == 0) {
            resolvedLabel = label;
            dirtySlots |= composer.changedInstance(label) ? 1048576 : 524288;
        } else {
            resolvedLabel = label;
        }
        int defaultLeading = defaultMask & 0x80;
        Function2 resolvedLeading;
        if (defaultLeading != 0) {
            dirtySlots |= 0xc00000;
            resolvedLeading = leadingIcon;
        } else if ((0xc00000 & changed) == 0) {
            resolvedLeading = leadingIcon;
            dirtySlots |= composer.changedInstance(leadingIcon) ? 8388608 : 4194304;
        } else {
            resolvedLeading = leadingIcon;
        }
        int defaultTrailing = defaultMask & 0x100;
        Function2 resolvedTrailing;
        if (defaultTrailing != 0) {
            dirtySlots |= 0x6000000;
            resolvedTrailing = trailingIcon;
        } else {
            resolvedTrailing = trailingIcon;
            if ((changed & 0x6000000) == 0) {
                dirtySlots |= composer.changedInstance(trailingIcon) ? 67108864 : 33554432;
            }
        }
        // These constants preset the remaining slots of both masks, so arguments that are not
        // compared cannot block skipping.
        int dirtyAll = dirtySlots | 0x30000000;
        int dirty1 = changed1 | 0x6db6;
        int defaultTransformation = defaultMask & 0x8000;
        if (defaultTransformation != 0) {
            dirty1 = 12807606;
        } else if ((changed1 & 0x30000) == 0) {
            dirty1 |= composer.changed(visualTransformation) ? 131072 : 65536;
        }
        int dirty1All = dirty1 | 0x32180000;
        // The third mask compares only shape, and only when it was not defaulted. A defaulted
        // shape yields 16, which passes the 0x93 check together with the preset 0x86.
        int dirty2 = ((defaultMask & 0x200000) == 0 && composer.changed(shape) ? 32 : 16) | 0x86;
        TextStyle resolvedStyle;
        WeatherHelper resolvedFieldColors;
        VisualTransformation resolvedTransformation;
        KeyboardActions resolvedActions;
        Shape resolvedShape;
        FieldColors resolvedColors;
        // Masking with 0x12492493 keeps bit 0 and the low bit of each slot. Equality with
        // 0x12492492 needs bit 0 clear and every slot holding its unchanged code. Example: if
        // value's slot holds 4 instead of 2, bit 1 is missing, the test fails and the body
        // recomposes.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x12492493) == 306783378 && (dirty2 & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            resolvedStyle = textStyle;
            resolvedFieldColors = fieldColors;
            resolvedTransformation = visualTransformation;
            resolvedActions = keyboardActions;
            resolvedShape = shape;
            resolvedColors = colors;
        } else {
            composer.startDefaults();
            // With bit 0 of changed set and the composer's defaults still valid, the arguments are
            // taken as already resolved, and no default is recomputed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedStyle = textStyle;
                resolvedFieldColors = fieldColors;
                resolvedActions = keyboardActions;
                resolvedShape = shape;
                resolvedColors = colors;
                resolvedTransformation = visualTransformation;
            } else {
                resolvedModifier = defaultModifier != 0 ? EmptyModifier.CompositeAnimationSpec : resolvedModifier;
                // On this path the style always comes from LocalTextStyle. fieldColors, colors and
                // keyboardActions below likewise come from fixed sources, whatever the caller
                // passed.
                resolvedStyle = (TextStyle) composer.consume(TextStyles.LocalTextStyle);
                Function2 noSlot = null;
                if (defaultLabel != 0) {
                    resolvedLabel = null;
                }
                if (defaultLeading != 0) {
                    resolvedLeading = null;
                }
                resolvedTrailing = defaultTrailing == 0 ? resolvedTrailing : noSlot;
                resolvedFieldColors = WeatherHelper.VARIANT_FOUR;
                resolvedTransformation = defaultTransformation != 0 ? VisualTransformation.None : visualTransformation;
                // A defaulted maxLines follows singleLine: 1 for a single line, otherwise
                // Integer.MAX_VALUE.
                if ((defaultMask & 0x40000) != 0) {
                    maxLines = singleLine ? 1 : Integer.MAX_VALUE;
                }
                // Only a defaulted shape is replaced; an explicit shape is kept.
                resolvedShape = (defaultMask & 0x200000) != 0 ? ColorSchemeSelector.resolveColor(3, composer) : shape;
                resolvedColors = Critter.createColorScheme(composer);
                resolvedActions = KeyboardActions.Default;
                if ((defaultMask & 0x80000) != 0) {
                    minLines = 1;
                }
                if ((defaultMask & 8) != 0) {
                    enabled = true;
                }
            }
            composer.endDefaults();
            composer.startReplaceableGroup(30062948);
            Object remembered = composer.rememberedValue();
            // The Empty sentinel appears only on the first composition at this call site, so one
            // InteractionSource is created there and reused on every recomposition.
            if (remembered == ComposeUtils.Empty) {
                remembered = new InteractionSource();
                composer.updateRememberedValue(remembered);
            }
            InteractionSource toggleState = (InteractionSource) remembered;
            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(30069058);
            long color = resolvedStyle.getColor();
            // 16L is the unspecified color; take it from the scheme instead.
            if (color == 16L) {
                // Reading focus as state from the remembered source lets the color be recomputed
                // when focus changes.
                boolean focused = (Boolean) ComposableLambdaKt.getState(toggleState, composer, 0).getValue();
                // Disabled takes precedence: a disabled field gets disabledColor even while
                // focused.
                if (!enabled) {
                    color = resolvedColors.disabledColor;
                } else if (focused) {
                    color = resolvedColors.focusedColor;
                } else {
                    color = resolvedColors.unfocusedColor;
                }
            }
            composer.endReplaceableGroup(false);
            // The new TextStyle carries only the color, with zero or unspecified values elsewhere,
            // so the merge changes nothing else in resolvedStyle.
            TextStyle mergedStyle = resolvedStyle.merge(new TextStyle(color, 0L, null, null, 0L, 0, 0, 0L, 16777214));
            Density density = (Density) composer.consume(CompositionLocals.Density);
            // contentColor is provided to everything composed inside, and the lambda receives the
            // fully resolved values rather than the raw arguments.
            ArrayUtils.invoke(LayoutGraph.provider.provides(resolvedColors.contentColor),
                    ComposableLambdaKt.composableLambda(-1886965181,
                    new TextFieldContentLambda(
                            resolvedModifier,
                            resolvedLabel,
                            density,
                            resolvedColors,
                            value,
                            onValueChange,
                            enabled,
                            mergedStyle,
                            resolvedTransformation,
                            resolvedActions,
                            singleLine,
                            maxLines,
                            minLines,
                            resolvedFieldColors,
                            toggleState,
                            resolvedLeading,
                            resolvedTrailing,
                            resolvedShape
                    ), composer), composer, 56);
        }

        // The scope is non-null when this call can be restarted. Its block keeps the resolved
        // arguments together with the original masks, so a restart reuses the defaults chosen
        // here.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new TextFieldDecorationBoxLambda(
                    value,
                    onValueChange,
                    resolvedModifier,
                    enabled,
                    resolvedStyle,
                    resolvedLabel,
                    resolvedLeading,
                    resolvedTrailing,
                    resolvedFieldColors,
                    resolvedTransformation,
                    resolvedActions,
                    singleLine,
                    maxLines,
                    minLines,
                    resolvedShape,
                    resolvedColors,
                    changed,
                    changed1,
                    defaultMask
            );
        }
    }
    /**
     * Emits a root node with a TextFieldMeasurePolicy and composes container first. It then adds a
     * box node for each non-null slot, each with a modifier built from the slot's name string
     * ("Leading", "Prefix", "Label" and so on). The input box is always emitted. Padding from
     * paddingValues is split between the affix boxes and the input and hint boxes, so it is
     * applied only once on each side.
     */
    public static final void TextFieldLayout(
            Function2 textField,
            SlotFunction3 hint,
            Function2 label,
            Function2 leading,
            Function2 trailing,
            Function2 prefix,
            Function2 suffix,
            boolean singleLine,
            float animationProgress,
            ComposableContent onLabelMeasured,
            Link container,
            Function2 supporting,
            PaddingValues paddingValues,
            Composer composer,
            int changed,
            int changed1
    ) {
        Alignment centerAlignment = Critter.centerAlignment;
        Alignment topStartAlignment = Critter.topStartAlignment;
        composer.startRestartGroup(1408290209);
        EmptyModifier baseModifier = EmptyModifier.CompositeAnimationSpec;
        int dirty;
        // A slot the caller already filled (non-zero bits) is kept as is, and only empty slots are
        // compared through the composer.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.changed(baseModifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int bit16 = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(textField) ? 32 : 16;
        }
        int bit128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(hint) ? 256 : 128;
        }
        int bit1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(label) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(leading) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(trailing) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(prefix) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(suffix) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(singleLine) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changed(animationProgress) ? 536870912 : 268435456;
        }
        int dirty1Partial;
        if ((changed1 & 6) == 0) {
            dirty1Partial = changed1 | (composer.changedInstance(onLabelMeasured) ? 4 : 2);
        } else {
            dirty1Partial = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1Partial |= composer.changedInstance(container) ? 32 : bit16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1Partial |= composer.changedInstance(supporting) ? 256 : bit128;
        }
        int dirty1 = (changed1 & 0xc00) == 0 ? dirty1Partial | (composer.changed(paddingValues) ? 2048 : bit1024) : dirty1Partial;
        // Skipping requires every slot of the first mask and the four slots of the second to hold
        // their unchanged codes, and the composer must be skipping.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // invalid is set when onLabelMeasured, singleLine, animationProgress or paddingValues
            // changed. Example: a singleLine slot code of 67108864 (changed) makes invalid 1.
            // These are exactly the policy's constructor inputs, so the policy is rebuilt only
            // when one of them changes.
            int invalid = ((dirty1 & 0xe) == 4 ? 1 : 0) | ((dirty & 0xe000000) == 67108864 ? 1 : 0)
                    | ((dirty & 0x70000000) == 536870912 ? 1 : 0) | ((dirty1 & 0x1c00) == 2048 ? 1 : 0);
            Object remembered = composer.rememberedValue();
            if (invalid != 0 || remembered == ComposeUtils.Empty) {
                remembered = new TextFieldMeasurePolicy(onLabelMeasured, singleLine, animationProgress, paddingValues);
                composer.updateRememberedValue(remembered);
            }

            TextFieldMeasurePolicy measurePolicy = (TextFieldMeasurePolicy) remembered;
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(CompositionLocals.LayoutDirection);
            int keyHash = ArrayUtil.currentCompositeKeyHash(composer);
            CompositionLocal localMap = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.resolveModifier(composer, baseModifier);
            ComposeNode.companion.getClass();
            NodeFactory constructor = ComposeNode.constructor;
            // The node is created on first insertion and reused afterwards. The setters below then
            // apply the policy, locals and modifier to it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            NodeSetter setMeasurePolicy = ComposeNode.setMeasurePolicy;
            Updater.set(measurePolicy, composer, setMeasurePolicy);
            NodeSetter setLocalMap = ComposeNode.setResolvedCompositionLocals;
            Updater.set(localMap, composer, setLocalMap);
            NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            // The composite key hash is written only on insertion or when the stored value differs
            // from the current hash.
            if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), keyHash)) {
                Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            NodeSetter setModifier = ComposeNode.setModifier;
            Updater.set(materialized, composer, setModifier);
            // Shifting by 3 moves container's slot (0x30) down to bits 1–2, where a one-argument
            // callee expects its first slot. The 0xe mask drops every other slot.
            container.invoke(composer, dirty1 >> 3 & 0xe);
            // Each optional slot sits in its own replaceable group, so the group structure stays
            // the same whether or not the slot is present.
            composer.startReplaceableGroup(250370369);
            if (leading != null) {
                Modifier leadingModifier = androidx.compose.ui.layout.a.c(baseModifier, "Leading").then(TextFieldDimens.FillSize);
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(centerAlignment, false);
                int boxKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
                CompositionLocal boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxModifier = CoroutineUtils.resolveModifier(composer, leadingModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(boxPolicy, composer, setMeasurePolicy);
                Updater.set(boxLocalMap, composer, setLocalMap);
                if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), boxKeyHash)) {
                    Updater.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }

                Updater.set(boxModifier, composer, setModifier);
                leading.invoke(composer, dirty >> 12 & 0xe);
                // endReplaceableGroup(true) pairs with the startReusableNode above and closes the
                // box node. The (false) calls close the surrounding conditional groups.
                composer.endReplaceableGroup(true);
            }

            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(250379492);
            if (trailing != null) {
                Modifier trailingModifier = androidx.compose.ui.layout.a.c(baseModifier, "Trailing").then(TextFieldDimens.FillSize);
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(centerAlignment, false);
                int boxKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
                CompositionLocal boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxModifier = CoroutineUtils.resolveModifier(composer, trailingModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(boxPolicy, composer, setMeasurePolicy);
                Updater.set(boxLocalMap, composer, setLocalMap);
                if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), boxKeyHash)) {
                    Updater.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }

                Updater.set(boxModifier, composer, setModifier);
                trailing.invoke(composer, dirty >> 15 & 0xe);
                composer.endReplaceableGroup(true);
            }

            composer.endReplaceableGroup(false);
            LayoutDirection ltr = LayoutDirection.Ltr;
            float startPadding;
            // Start and end are mapped to physical sides: left and right in LTR, swapped in RTL.
            if (layoutDirection == ltr) {
                startPadding = paddingValues.calculateLeftPadding(layoutDirection);
            } else {
                startPadding = paddingValues.calculateRightPadding(layoutDirection);
            }

            float endPadding;
            if (layoutDirection == ltr) {
                endPadding = paddingValues.calculateRightPadding(layoutDirection);
            } else {
                endPadding = paddingValues.calculateLeftPadding(layoutDirection);
            }

            // Icons already take part of the horizontal padding.
            if (leading != null) {
                startPadding -= TextFieldDimens.LabelOffset;
                // Clamped at zero: a start padding of 12 with a larger LabelOffset of 16 gives 0,
                // not -4.
                if (startPadding < 0.0F) {
                    startPadding = 0.0F;
                }
            }
            if (trailing != null) {
                endPadding -= TextFieldDimens.LabelOffset;
                if (endPadding < 0.0F) {
                    endPadding = 0.0F;
                }
            }
            composer.startReplaceableGroup(250410106);
            if (prefix != null) {
                // The prefix box takes the start padding before it and SmallPadding after it, so
                // the input box below drops its own start padding when a prefix exists.
                Modifier prefixModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.d(androidx.compose.ui.layout.a.c(baseModifier,
                        "Prefix"), TextFieldDimens.HorizontalPadding, 0.0F, 2)), startPadding, 0.0F, TextFieldDimens.SmallPadding, 0.0F, 10);
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(topStartAlignment, false);
                int boxKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
                CompositionLocal boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxModifier = CoroutineUtils.resolveModifier(composer, prefixModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(boxPolicy, composer, setMeasurePolicy);
                Updater.set(boxLocalMap, composer, setLocalMap);
                if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), boxKeyHash)) {
                    Updater.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }

                Updater.set(boxModifier, composer, setModifier);
                prefix.invoke(composer, dirty >> 18 & 0xe);
                composer.endReplaceableGroup(true);
            }

            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(250422072);
            if (suffix != null) {
                Modifier suffixModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.d(androidx.compose.ui.layout.a.c(baseModifier,
                        "Suffix"), TextFieldDimens.HorizontalPadding, 0.0F, 2)), TextFieldDimens.SmallPadding, 0.0F, endPadding, 0.0F, 10);
                MeasurePolicy boxPolicy = Boxes.boxMeasurePolicy(topStartAlignment, false);
                int boxKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
                CompositionLocal boxLocalMap = composer.currentCompositionLocalMap();
                Modifier boxModifier = CoroutineUtils.resolveModifier(composer, suffixModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(boxPolicy, composer, setMeasurePolicy);
                Updater.set(boxLocalMap, composer, setLocalMap);
                if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), boxKeyHash)) {
                    Updater.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash);
                }

                Updater.set(boxModifier, composer, setModifier);
                suffix.invoke(composer, dirty >> 21 & 0xe);
                composer.endReplaceableGroup(true);
            }

            composer.endReplaceableGroup(false);
            float horizontalPadding = TextFieldDimens.HorizontalPadding;
            // Start padding is applied here only without a prefix, and end padding only without a
            // suffix; otherwise the affix box already carries it.
            Modifier paddedModifier = androidx.compose.foundation.layout.c.j(androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.d(baseModifier,
                    horizontalPadding, 0.0F, 2)), prefix == null ? startPadding : 0.0F, 0.0F, suffix == null ? endPadding : 0.0F, 0.0F, 10);
            composer.startReplaceableGroup(250444361);
            if (hint != null) {
                // The hint slot (0x180) shifted by 3 lands in 0x30, the callee's second slot,
                // because the modifier is its first argument.
                hint.invoke(androidx.compose.ui.layout.a.c(baseModifier, "Hint").then(paddedModifier), composer, dirty >> 3 & 0x70);
            }

            composer.endReplaceableGroup(false);
            Modifier textFieldModifier = androidx.compose.ui.layout.a.c(baseModifier, "TextField").then(paddedModifier);
            MeasurePolicy textFieldPolicy = Boxes.boxMeasurePolicy(topStartAlignment, true);
            int textFieldKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
            CompositionLocal textFieldLocalMap = composer.currentCompositionLocalMap();
            Modifier textFieldMaterialized = CoroutineUtils.resolveModifier(composer, textFieldModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            Updater.set(textFieldPolicy, composer, setMeasurePolicy);
            Updater.set(textFieldLocalMap, composer, setLocalMap);
            if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), textFieldKeyHash)) {
                Updater.setCompositeKeyHash(textFieldKeyHash, composer, textFieldKeyHash, setKeyHash);
            }

            Updater.set(textFieldMaterialized, composer, setModifier);
            textField.invoke(composer, dirty >> 3 & 0xe);
            composer.endReplaceableGroup(true);
            composer.startReplaceableGroup(250455481);
            if (label != null) {
                // The label's horizontal size setting is interpolated by animationProgress between
                // HorizontalPadding and LabelTopOffset, so it changes as the label animates.
                Modifier labelModifier = androidx.compose.ui.layout.a.c(androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.d(baseModifier,
                        RegexUtils.lerp(horizontalPadding, TextFieldDimens.LabelTopOffset, animationProgress), 0.0F, 2)), "Label");
                MeasurePolicy labelPolicy = Boxes.boxMeasurePolicy(topStartAlignment, false);
                int labelKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
                CompositionLocal labelLocalMap = composer.currentCompositionLocalMap();
                Modifier labelMaterialized = CoroutineUtils.resolveModifier(composer, labelModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(labelPolicy, composer, setMeasurePolicy);
                Updater.set(labelLocalMap, composer, setLocalMap);
                if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), labelKeyHash)) {
                    Updater.setCompositeKeyHash(labelKeyHash, composer, labelKeyHash, setKeyHash);
                }

                Updater.set(labelMaterialized, composer, setModifier);
                label.invoke(composer, dirty >> 9 & 0xe);
                composer.endReplaceableGroup(true);
            }

            composer.endReplaceableGroup(false);
            composer.startReplaceableGroup(250473414);
            if (supporting != null) {
                Modifier supportingBase = androidx.compose.foundation.layout.d.l(androidx.compose.foundation.layout.d.d(androidx.compose.ui.layout.a.c(baseModifier,
                        "Supporting"), TextFieldDimens.SupportingHorizontal, 0.0F, 2));
                float sidePadding = TextFieldDimens.SupportingStart;
                float topPadding = TextFieldDimens.SupportingEnd;
                // The same side value is used on both horizontal sides, topPadding is added above,
                // and nothing is added below.
                Modifier supportingModifier = androidx.compose.foundation.layout.c.e(supportingBase, new PaddingValues(sidePadding, topPadding, sidePadding, 0.0F));
                MeasurePolicy supportingPolicy = Boxes.boxMeasurePolicy(topStartAlignment, false);
                int supportingKeyHash = ArrayUtil.currentCompositeKeyHash(composer);
                CompositionLocal supportingLocalMap = composer.currentCompositionLocalMap();
                Modifier supportingMaterialized = CoroutineUtils.resolveModifier(composer, supportingModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }

                Updater.set(supportingPolicy, composer, setMeasurePolicy);
                Updater.set(supportingLocalMap, composer, setLocalMap);
                if (composer.inserting || !Objects2.equalsSafe(composer.rememberedValue(), supportingKeyHash)) {
                    Updater.setCompositeKeyHash(supportingKeyHash, composer, supportingKeyHash, setKeyHash);
                }

                Updater.set(supportingMaterialized, composer, setModifier);
                // The supporting slot (0x180 in the second mask) shifted by 6 becomes the callee's
                // first slot.
                supporting.invoke(composer, dirty1 >> 6 & 0xe);
                composer.endReplaceableGroup(true);
            }

            composer.endReplaceableGroup(false);
            // Closes the root node opened before container was composed.
            composer.endReplaceableGroup(true);
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Unlike the decoration box, the restart lambda stores the arguments as received,
            // since this method resolves no defaults.
            scope.block = new TextFieldLayoutLambda(
                    textField,
                    hint,
                    label,
                    leading,
                    trailing,
                    prefix,
                    suffix,
                    singleLine,
                    animationProgress,
                    onLabelMeasured,
                    container,
                    supporting,
                    paddingValues,
                    changed,
                    changed1
            );
        }
    }
    /**
     * Example: progress 0.5, label 20 and density 2 with paddings of 8 and 8 give a top of 16 (10
     * is below 16, so progress has no effect), plus the grown text field size of 50 and a bottom
     * of 16, for 82. The result is max(minHeight, max(leading, trailing, 82) + supporting).
     */
    public static final int calculateHeight(
            int leadingSize, int trailingSize, int prefixSize, int suffixSize, int textFieldSize, int labelSize,
            int placeholderSize, int supportingSize, float animationProgress, long constraints, float density, PaddingValues paddingValues
    ) {
        // The text field size grows to the largest of itself, the placeholder, both affixes and
        // the label term interpolated by progress.
        int[] sizes = {placeholderSize, prefixSize, suffixSize, RegexUtils.roundedLerp(animationProgress, labelSize, 0)};
        for (int index = 0; index < 4; index++) {
            textFieldSize = Math.max(textFieldSize, sizes[index]);
        }

        float topPadding = paddingValues.top * density;
        float middleSize = RegexUtils.lerp(topPadding, Math.max(topPadding, labelSize / 2.0F), animationProgress)
                + textFieldSize + paddingValues.bottom * density;
        return Math.max(Constraints.minHeight(constraints),
                Math.max(leadingSize, Math.max(trailingSize, CoroutineUtils.roundUpToInt(middleSize))) + supportingSize);
    }

    /**
     * Example: text 100, placeholder 80, prefix 10, suffix 10 and icons 24 each give max(120, 90,
     * label term) + 48 = 168. The label with both paddings scaled by density and progress competes
     * with this, and so does the minimum width.
     */
    public static final int calculateWidth(
            int leadingSize, int trailingSize, int prefixSize, int suffixSize, int textFieldSize, int labelSize, int placeholderSize,
            float animationProgress, long constraints, float density, PaddingValues paddingValues
    ) {
        int affixSize = prefixSize + suffixSize;
        int wrappedSize = Math.max(textFieldSize + affixSize, Math.max(placeholderSize + affixSize,
                RegexUtils.roundedLerp(animationProgress, labelSize, 0))) + leadingSize + trailingSize;

        LayoutDirection ltr = LayoutDirection.Ltr;
        // Both paddings are read as LTR. Their sum is the same in either direction, so the
        // direction used here does not change the width.
        float startPadding = paddingValues.calculateLeftPadding(ltr);

        return Math.max(
                wrappedSize,
                Math.max(
                        CoroutineUtils.roundUpToInt((labelSize + (paddingValues.calculateRightPadding(ltr) + startPadding) * density) * animationProgress),
                        Constraints.minWidth(constraints)
                )
        );
    }
    /**
     * Example: single line, height 56 and a placeable of 20 give 18. A label of height 40 raises
     * the result to 20. A null label counts as height 0, so only the first value matters.
     */
    public static final int calculateOffset(boolean singleLine, int totalHeight, int topPadding, Placeable labelPlaceable, Placeable placeable) {
        int offset;
        if (singleLine) {
            offset = Math.round((totalHeight - placeable.height) / 2.0F * 1.0F);
        } else {
            offset = topPadding;
        }

        float supportingStart = TextFieldDimens.SupportingStart;
        int labelHeight = labelPlaceable != null ? labelPlaceable.height : 0;
        return Math.max(offset, labelHeight / 2);
    }

    /**
     * BasicTextField(value: String, ...): shows value (through visualTransformation) in textStyle
     * and sends the text the user types to onValueChange; the caller composes the new value back.
     * A tap, or a FocusRequester in modifier, focuses it: the host View then hands the input
     * method the field's TextFieldSession. decorationBox, when given, gets the inner field as its
     * slot. defaultMask bit 3 leaves enabled at its default, true.
     */
    public static final void basicTextField(String value, ComposableContent onValueChange, Modifier modifier, boolean enabled,
            TextStyle textStyle, Object keyboardOptions, KeyboardActions keyboardActions, boolean singleLine, int maxLines,
            int minLines, VisualTransformation visualTransformation, ComposableContent onTextLayout,
            InteractionSource interactionSource, Brush cursorBrush, SlotFunction3 decorationBox, Composer composer,
            int changed, int changed1, int defaultMask) {
        composer.startReplaceGroup(945255183);
        // Only enabled is defaulted through the mask; a null modifier and a null style are handled
        // below instead.
        if ((defaultMask & 8) != 0) {
            enabled = true;
        }
        Modifier fieldModifier = modifier != null ? modifier : EmptyModifier.INSTANCE;
        TextStyle style = textStyle != null ? textStyle : TextStyle.DEFAULT;
        // One session survives recompositions. Its fields are overwritten on every pass, so focus
        // callbacks and input always see the newest value and callbacks.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposeUtils.Empty) {
            remembered = new TextFieldSession();
            composer.updateRememberedValue(remembered);
        }
        final TextFieldSession session = (TextFieldSession) remembered;
        // A null value is shown as an empty field.
        session.value = value != null ? value : "";
        session.onValueChange = onValueChange;
        session.keyboardActions = keyboardActions;
        session.singleLine = singleLine;
        session.enabled = enabled;
        session.interactionSource = interactionSource;
        session.view = (android.view.View) composer.consume(CompositionLocals.localView);
        // The focus callback is attached again on every composition, for each
        // FocusRequesterElement found in the modifier chain.
        for (Modifier element : fieldModifier.elements()) {
            if (element instanceof androidx.compose.ui.focus.a.FocusRequesterElement) {
                ((androidx.compose.ui.focus.a.FocusRequesterElement) element).requester.attach(() -> {
                    session.focus();
                    return kotlin.Unit.INSTANCE;
                });
            }
        }
        // An unspecified style color falls back to the color from ColorLocals, and the cursor
        // brush defaults to a solid brush in that same color.
        long color = Colors.isSpecified(style.color) ? style.color : ColorLocals.current(composer);
        android.content.Context context = (android.content.Context) composer.consume(CompositionLocals.localContext);
        // The element receives the text after visualTransformation, while the session keeps the
        // untransformed value.
        final TextFieldInputElement element = new TextFieldInputElement(VisualTransformation.filter(visualTransformation, session.value),
                color, style, ColorConverter.typeface(context, style), singleLine, maxLines, minLines,
                cursorBrush != null ? cursorBrush : new SolidBrush(color), session);
        // Without a decoration the element joins the caller's modifier on a single node. With one,
        // the outer box takes the modifier and the element goes on an inner node that the
        // decoration places through its slot.
        if (decorationBox == null) {
            Layouts.emit(composer, BoxLayout.EMPTY_POLICY, fieldModifier.then(element), null);
        } else {
            final SlotContent innerTextField = (c, f) -> {
                Layouts.emit((Composer) c, BoxLayout.EMPTY_POLICY, element, null);
                return kotlin.Unit.INSTANCE;
            };
            final SlotFunction3 decoration = decorationBox;
            Layouts.emit(composer, Boxes.boxMeasurePolicy(Alignments.TopStart, true), fieldModifier, (c, f) -> {
                decoration.invoke(innerTextField, c, 6);
                return kotlin.Unit.INSTANCE;
            });
        }
        composer.endReplaceGroup();
    }
}
