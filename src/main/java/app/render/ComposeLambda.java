/*
 * Renders one of two lazy-list item bodies in Compose, picked by kind when invoke runs. The
 * constructor stores an index, a payload and a content object, and invoke casts them to different
 * types in each branch. Kind 0 draws a clickable text row for a lazy column. Any other kind draws
 * a clipped, bordered, clickable box holding a wallpaper image for a lazy row. Both branches skip
 * their body when the composer allows it, and keep their click callback in the composer's
 * remembered slot, rebuilding it only when its inputs change.
 */
package app.render;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

public final class ComposeLambda implements SlotFunction3 {
    /**
     * Chooses the branch in invoke: 0 gives the text row, and any other value gives the bordered
     * box.
     */
    public final int kind;
    /**
     * Cast to ChoiceCallback for kind 0 and to ComposableContent otherwise.
     */
    public final ContentBase content;
    /**
     * Cast to Context for kind 0 and to ThemeColors otherwise.
     */
    public final Object payload;
    public final int index;

    /**
     * The arguments come in a different order from the fields, so kind is passed last.
     */
    public ComposeLambda(int index, Object payload, ContentBase content, int kind) {
        this.kind = kind;
        this.index = index;
        this.payload = payload;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
        int flags;
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel compared by identity with the remembered value, to tell when nothing has been
        // cached yet.
        EmptyValue weatherHelper = ComposeUtils.EMPTY;
        ContentBase content = this.content;
        Object payload = this.payload;
        int index = this.index;
        switch (kind) {
            case 0:
                Context context = (Context) payload;
                ChoiceCallback defaultSelected = (ChoiceCallback) content;
                LazyItemScope LazyColumn = (LazyItemScope) scopeArg;
                Composer composer = (Composer) composerArg;
                flags = ((Integer) flagsArg).intValue();
                // getClass throws NullPointerException on a null scope, so this acts as a non-null
                // check.
                LazyColumn.getClass();
                // For example, flags 16 passes 0 and false, which lets the composer skip; flags 17
                // passes 1 and true.
                if (!composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    // appNames is read at one below index, so index 1 titles the row with the
                    // first name.
                    String title = "Default (" + ShortcutIntents.appNames.get(index - 1) + ")";
                    FontDescriptor weight = FontDescriptor.NORMAL;
                    FillElement fillElement = androidx.compose.foundation.layout.d.a;
                    // Bitwise | instead of || makes all three changed checks run on every pass,
                    // rather than stopping at the first true one.
                    boolean changed = composer.changedInt(index) | composer.changedInstance(context) | composer.changed(defaultSelected);
                    Object onClick = composer.rememberedValue();
                    // A new click action is built when any key changed or nothing is cached, so
                    // the stored action carries the current index, context and callback.
                    if (changed || onClick == weatherHelper) {
                        onClick = new ChoiceAction(index, context, defaultSelected, 1);
                        composer.updateRememberedValue(onClick);
                    }
                    ColorConverter.text(title, androidx.compose.foundation.layout.c.h(androidx.compose.foundation.a.d(15, null, (ChoiceCallback) onClick, fillElement, false), 0.0f, 12.0f, 1), 0L, 0L, weight, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 196608, 0, 131036);
                }
                return unit;
            default:
                ThemeColors palette = (ThemeColors) payload;
                ComposableContent composableContent = (ComposableContent) content;
                LazyItemScope LazyRow = (LazyItemScope) scopeArg;
                Composer composer2 = (Composer) composerArg;
                flags = ((Integer) flagsArg).intValue();
                LazyRow.getClass();
                if (!composer2.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    Modifier sized = androidx.compose.foundation.layout.d.g(EmptyModifier.INSTANCE, 34.0f);
                    CornerShape cornerShape = Shapes.ROUND;
                    // Selected entries (index -1) get a thicker, highlighted border
                    Modifier bordered = ArrayUtil.border(ColorUtils.clip(sized, cornerShape), index == -1 ? 2.5f : 1.0f, index == -1 ? palette.accent : palette.outline, cornerShape);
                    // Only the content object decides whether the cached click callback is
                    // replaced.
                    boolean contentChanged = composer2.changed(composableContent);
                    Object onClick = composer2.rememberedValue();
                    if (contentChanged || onClick == weatherHelper) {
                        onClick = new ContentCallback(composableContent, 4);
                        composer2.updateRememberedValue(onClick);
                    }
                    Modifier clickable = androidx.compose.foundation.a.d(15, null, (ChoiceCallback) onClick, bordered, false);
                    BoxPolicy policy = Boxes.boxMeasurePolicy(Critter.topStartAlignment, false);
                    int keyHash = Long.hashCode(composer2.compoundKeyHash);
                    CompositionLocal locals = composer2.currentCompositionLocalMap();
                    Modifier materialized = CoroutineUtils.materialize(composer2, clickable);
                    ComposeNode.companion.getClass();
                    NodeFactory factory = ComposeNode.constructor;
                    // startReusableNode opens the node group that end(true) closes. createNode
                    // runs while new content is being inserted, and useNode runs when an existing
                    // node is reused.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(factory);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(policy, composer2, ComposeNode.setMeasurePolicy);
                    Updater.set(locals, composer2, ComposeNode.setResolvedCompositionLocals);
                    NodeSetter temperaturePair = ComposeNode.setCompositeKeyHash;
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it.
                    if (composer2.inserting || !Objects2.areEqual(composer2.rememberedValue(), Integer.valueOf(keyHash))) {
                        Updater.setCompositeKeyHash(keyHash, composer2, keyHash, temperaturePair);
                    }
                    Updater.set(materialized, composer2, ComposeNode.setModifier);
                    // The image is emitted before end(true), so it becomes the box's child.
                    WallpaperScreens.wallpaperImage(ColorUtils.clip(androidx.compose.foundation.layout.d.c, cornerShape), -1, composer2, 48, 0);
                    composer2.end(true);
                }
                return unit;
        }
    }
}
