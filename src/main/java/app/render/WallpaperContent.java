/*
 * Draws a lazy-list item for the wallpaper entry in one of three forms, picked by mode, sharing
 * one palette and one permission requester. Mode 0 hands off to a group built from
 * WallpaperTileLambda. The other modes each open a centred box node holding a clickable shape and
 * the wallpaper icon, and a click runs a remembered PermissionLauncher. Every form skips its body
 * when the changed flags say it need not run.
 */
package app.render;

public final class WallpaperContent implements SlotFunction3 {
    public final int mode;
    public final PermissionRequester viewModel;
    public final ThemeColors config;

    public WallpaperContent(ThemeColors palette, PermissionRequester model, int i) {
        this.mode = i;
        this.config = palette;
        this.viewModel = model;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.mode;
        // Compared with rememberedValue below to tell that no launcher has been stored yet.
        EmptyValue weatherHelper = ComposeUtils.emptyMarker;
        EmptyModifier stateHolder2 = EmptyModifier.instance;
        Unit unit = Unit.INSTANCE;
        PermissionRequester model = this.viewModel;
        ThemeColors palette = this.config;
        if (i == 0) {
            LazyItemScope itemScope = (LazyItemScope) obj;
            Composer composer = (Composer) obj2;
            int intValue = ((Integer) obj3).intValue();
            itemScope.getClass();
            // Bit 0, and whether bits 0 and 4 differ from the pattern 16, tell the composer
            // whether the body must run. When it need not, skipToGroupEnd keeps the earlier
            // output.
            if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                // Mode 0 has no node of its own and renders the group built from
                // WallpaperTileLambda kind 10 with the same palette and model.
                ComposeKit.renderGroup(ComposableLambdas.lambda(-1733273965, new WallpaperTileLambda(10, palette, model), composer), composer, 6);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;
        }
        // Every mode other than 0 and 1 draws the circular button.
        if (i != 1) {
            LazyItemScope itemScope2 = (LazyItemScope) obj;
            Composer composer2 = (Composer) obj2;
            int intValue2 = ((Integer) obj3).intValue();
            itemScope2.getClass();
            if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                Modifier sized = androidx.compose.foundation.layout.d.g(stateHolder2, 34.0f);
                CornerShape circle = Shapes.circle;
                // Shapes.circle is passed both to the clip and to the border of width 1 in
                // palette.outline, over a shape using palette.surface.
                Modifier bordered = ArrayUtil.border(androidx.compose.foundation.a.b(ColorUtils.clip(sized, circle), palette.surface, ArrayUtils.rectangleShape), 1.0f, palette.outline, circle);
                // The launcher is rebuilt only when model changed or nothing was remembered, so
                // recompositions reuse the same click handler.
                boolean changed = composer2.changed(model);
                Object remembered = composer2.rememberedValue();
                if (changed || remembered == weatherHelper) {
                    remembered = new PermissionLauncher(model, 5);
                    composer2.updateRememberedValue(remembered);
                }
                Modifier clickable = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) remembered, bordered, false);
                // Children are centred in a box; the policy, composition locals, key hash and
                // modifier are gathered before the node is opened.
                BoxPolicy policy = Boxes.boxMeasurePolicy(Critter.centerAlignment, false);
                int keyHash = Long.hashCode(composer2.compoundKeyHash);
                CompositionLocal locals = composer2.currentCompositionLocalMap();
                Modifier materialized = CoroutineUtils.materialize(composer2, clickable);
                ComposeNode.companion.getClass();
                NodeFactory nodeFactory = ComposeNode.constructor;
                composer2.startNode();
                // A new layout node is created only while inserting; otherwise the existing node
                // is reused, and all setters must run before endNode.
                if (composer2.inserting) {
                    composer2.createNode(nodeFactory);
                } else {
                    composer2.useNode();
                }
                Updater.set(policy, composer2, ComposeNode.setMeasurePolicy);
                Updater.set(locals, composer2, ComposeNode.setResolvedCompositionLocals);
                NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
                // The key hash is written on insert or when the remembered value differs, so
                // unchanged nodes skip that update.
                if (composer2.inserting || !Objects2.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                    Updater.setCompositeKeyHash(keyHash, composer2, keyHash, setKeyHash);
                }
                Updater.set(materialized, composer2, ComposeNode.setModifier);
                // Tinted with palette.accent, unlike mode 1, which uses textPrimary and passes no
                // icon modifier.
                IconKt.icon(AppIcons.wallpaper(), "Your wallpaper", androidx.compose.foundation.layout.d.g(stateHolder2, 17.0f), palette.accent, composer2, 432, 0);
                composer2.endNode(true);
            } else {
                composer2.skipToGroupEnd();
            }
            return unit;
        }
        // Mode 1 draws a tile with corner 14 and palette.surface, and its click uses launcher kind
        // 2 instead of 5.
        LazyItemScope itemScope3 = (LazyItemScope) obj;
        Composer composer3 = (Composer) obj2;
        int intValue3 = ((Integer) obj3).intValue();
        itemScope3.getClass();
        if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
            Modifier clipped = ColorUtils.clip(androidx.compose.foundation.layout.d.h(stateHolder2, 56.0f, 96.0f), Shapes.rounded(14.0f));
            Modifier background = androidx.compose.foundation.a.b(clipped, palette.surface, ArrayUtils.rectangleShape);
            boolean changed2 = composer3.changed(model);
            Object remembered2 = composer3.rememberedValue();
            if (changed2 || remembered2 == weatherHelper) {
                // The same rebuild rule as the circular button applies here.
                remembered2 = new PermissionLauncher(model, 2);
                composer3.updateRememberedValue(remembered2);
            }
            Modifier clickable2 = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) remembered2, background, false);
            BoxPolicy policy2 = Boxes.boxMeasurePolicy(Critter.centerAlignment, false);
            int keyHash2 = Long.hashCode(composer3.compoundKeyHash);
            CompositionLocal locals2 = composer3.currentCompositionLocalMap();
            Modifier materialized2 = CoroutineUtils.materialize(composer3, clickable2);
            ComposeNode.companion.getClass();
            NodeFactory nodeFactory2 = ComposeNode.constructor;
            composer3.startNode();
            if (composer3.inserting) {
                composer3.createNode(nodeFactory2);
            } else {
                composer3.useNode();
            }
            Updater.set(policy2, composer3, ComposeNode.setMeasurePolicy);
            Updater.set(locals2, composer3, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setKeyHash2 = ComposeNode.setCompositeKeyHash;
            if (composer3.inserting || !Objects2.areEqual(composer3.rememberedValue(), Integer.valueOf(keyHash2))) {
                Updater.setCompositeKeyHash(keyHash2, composer3, keyHash2, setKeyHash2);
            }
            Updater.set(materialized2, composer3, ComposeNode.setModifier);
            IconKt.icon(AppIcons.wallpaper(), "Your wallpaper", null, palette.textPrimary, composer3, 48, 4);
            composer3.endNode(true);
        } else {
            composer3.skipToGroupEnd();
        }
        return unit;
    }
}
