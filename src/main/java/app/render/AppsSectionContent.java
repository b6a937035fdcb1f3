/*
 * Draws the editor's list of app slots and turns each gesture into a change of state owned
 * elsewhere. Each row takes its package from the look's apps map, keyed by slot, or else from the
 * element's own package. Its name comes from the installed app, then the labels list, then a
 * numbered default. A row tap only writes the row's index to pickingIndex, while a swap rebuilds
 * the whole package list and passes it to applyAppLabels with onConfigChange.
 */
package app.render;

import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Body of "Apps on this widget": one row per app slot with the app's icon and name. A tap on the
 * row opens the app picker for that slot; the arrows swap the app with the previous or next slot;
 * "Move" hands the slot's item id (its index among the design's elements) to onMoveRequest, which
 * opens it for dragging on the preview.
 */
public final class AppsSectionContent implements Function2 {
    private final List elements;
    private final ComposableContent onConfigChange;
    private final LookConfig config;
    private final ArrayList labels;
    private final ThemeColors colors;
    private final FaceRenderer renderer;
    private final MutableState pickingIndex;
    private final ComposableContent onMoveRequest;
    private final ComplicationLayout design;

    public AppsSectionContent(List elements, ComposableContent onConfigChange, LookConfig config, ArrayList labels, ThemeColors colors,
            FaceRenderer renderer, MutableState pickingIndex, ComposableContent onMoveRequest, ComplicationLayout design) {
        this.elements = elements;
        this.onConfigChange = onConfigChange;
        this.config = config;
        this.labels = labels;
        this.colors = colors;
        this.renderer = renderer;
        this.pickingIndex = pickingIndex;
        this.onMoveRequest = onMoveRequest;
        this.design = design;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The package manager is read once from the composition's context and shared by every
        // row's label lookup.
        final PackageManager packageManager = ((android.content.Context) composer.consume(CompositionLocals.localContext)).getPackageManager();
        Layouts.emit(composer, RowColumnPolicy.column(Arrangement.spacedBy(8.0F), Alignments.Start), androidx.compose.foundation.layout.d.a,
                (c, f) -> {
                    Composer inner = (Composer) c;
                    // An empty list shows only this message, since the loop below then runs zero
                    // times.
                    if (elements.isEmpty()) {
                        ColorConverter.text("This design has no app shortcuts", null, colors.textSecondary, Units.sp(13), null, null, 0L,
                                null, 0L, 0, false, 0, 0, null, inner, 0, 0, 97762);
                    }
                    for (int i = 0; i < elements.size(); i++) {
                        // Each row gets its own replace group keyed by its index, so the rows stay
                        // separate groups in the composition.
                        inner.startReplaceGroup(i);
                        slotRow(i, packageManager, inner);
                        inner.endReplaceGroup();
                    }
                    return Unit.INSTANCE;
                });
        return Unit.INSTANCE;
    }

    private void slotRow(final int index, PackageManager packageManager, Composer composer) {
        final WidgetSpec element = (WidgetSpec) elements.get(index);
        // An override in the look wins; a slot with none falls back to the element's default
        // package.
        String packageName = (String) config.apps.get(element.slot);
        if (packageName == null) {
            packageName = element.pkg;
        }
        // labels is read by the same index as elements, so the two lists must line up.
        String name = (String) labels.get(index);
        if (packageName != null) {
            // The installed app's label takes priority over the labels entry.
            try {
                name = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed here: the slot keeps its own label.
            }
        }
        if (name == null) {
            // Slots are zero-based, so slot 2 with no package and no label shows as App 3.
            name = "App " + (element.slot + 1);
        }
        final String shownPackage = packageName;
        final String shownName = name;
        // Only writes the index into pickingIndex; AppSlotPickAction sets it back to null after a
        // pick.
        Modifier rowModifier = androidx.compose.foundation.a.d(15, null, () -> {
            pickingIndex.setValue(index);
            return Unit.INSTANCE;
        }, androidx.compose.foundation.layout.d.a, false);
        Layouts.emit(composer, RowColumnPolicy.row(Arrangement.spacedBy(8.0F), Alignments.CenterVertically), rowModifier, (c, f) -> {
            Composer row = (Composer) c;
            WidgetEditorKt.appIcon(shownPackage != null ? shownPackage : "", 32.0F, row, 0);
            ColorConverter.text(shownName, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), colors.textPrimary,
                    Units.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null, row, 0, 0, 87520);
            // On the first row index - 1 is -1, and on the last row index + 1 equals the size;
            // swap then returns without a change.
            WidgetEditorKt.tagChip("\u25C0", false, () -> swap(index, index - 1), row, 0);
            WidgetEditorKt.tagChip("\u25B6", false, () -> swap(index, index + 1), row, 0);
            WidgetEditorKt.tagChip("Move", false, () -> {
                // The id is the element's position in the design's full element list, not its
                // index among app slots; indexOf gives -1 if the element is absent.
                onMoveRequest.invoke(String.valueOf(design.elements.indexOf(element)));
                return Unit.INSTANCE;
            }, row, 0);
            return Unit.INSTANCE;
        });
    }

    /** Swaps the apps of two slots; nothing happens past either end. */
    private Object swap(int from, int to) {
        if (to < 0 || to >= elements.size()) {
            return Unit.INSTANCE;
        }
        // The list is rebuilt from the current look, so every slot is passed with its effective
        // package, not just the two swapped.
        ArrayList packages = new ArrayList();
        for (WidgetSpec element : (List<WidgetSpec>) elements) {
            String packageName = (String) config.apps.get(element.slot);
            packages.add(packageName != null ? packageName : element.pkg);
        }
        // With packages [a, b, c], swap(1, 0) gives [b, a, c].
        Object moved = packages.get(from);
        packages.set(from, packages.get(to));
        packages.set(to, moved);
        WidgetEditorKt.applyAppLabels(config, elements, onConfigChange, packages);
        return Unit.INSTANCE;
    }
}
