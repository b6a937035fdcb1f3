/*
 * Restart block shared by four editor composables. It keeps three untyped arguments and casts them
 * to the parameter types of the section that the kind selects. Any kind outside 10 to 13 draws the
 * photo card instead. There the picker result is copied to a temporary file beside the photo and
 * renamed over it. Only after that succeeds are preferences notified and the unchanged look passed
 * back through onConfigChange.
 */
package app.render;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import kotlin.Unit;

/**
 * Restart blocks of WidgetEditorKt.swatchRow (kind 10), fontGrid (11), tapActionSection (12) and
 * glassSection (13). The (context, onConfigChange, config) form is the body of the "Your photo"
 * card: "Choose photo" picks an image, which is copied to the layouts' user photo file
 * (OnyxRenderer.getUserPhotoFile); the widgets are then told to redraw.
 */
public final class SectionRestart implements Function2 {
    /**
     * These three fields mean different things for each kind; the casts in invoke assume the
     * constructor got the matching types, otherwise a ClassCastException is thrown there.
     */
    private final Object first;
    private final Object second;
    private final Object third;
    private final int changed;
    private final int kind;

    public SectionRestart(Object first, Object second, Object third, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.kind = kind;
    }

    public SectionRestart(Context context, ComposableContent onConfigChange, LookConfig config) {
        // Kind 0 falls through to the default branch, so this form always draws the photo card;
        // changed 0 is unused there.
        this(context, onConfigChange, config, 0, 0);
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = ComposeFlags.updateChangedFlags(changed | 1);
        switch (kind) {
            case 10:
                WidgetEditorKt.swatchRow((ArrayList) first, (Integer) second, (ComposableContent) third, composer, flags);
                break;
            case 11:
                WidgetEditorKt.fontGrid((ArrayList) first, (String) second, (ComposableContent) third, composer, flags);
                break;
            case 12:
                WidgetEditorKt.tapActionSection((ComplicationLayout) first, (LookConfig) second, (ComposableContent) third, composer, flags);
                break;
            case 13:
                WidgetEditorKt.glassSection((LookConfig) first, (ShapeBounds) second, (ComposableContent) third, composer, flags);
                break;
            // Covers kind 0 and any other value not listed above.
            default:
                photoCard(composer);
                break;
        }
        return Unit.INSTANCE;
    }

    private void photoCard(Composer composer) {
        final Context context = (Context) first;
        final ComposableContent onConfigChange = (ComposableContent) second;
        final LookConfig config = (LookConfig) third;
        // The callback does nothing when the uri is null or the copy fails, so the preferences and
        // the look are left as they were.
        PermissionRequester launcher = ColorUtils.rememberLauncherForActivityResult(new ActivityResultContracts(2), uri -> {
            if (uri != null && copyPhoto(context, (Uri) uri)) {
                GlassPrefs.notifyChanged();
                // The look passed back is the unchanged config; the call only tells the editor
                // that something changed.
                onConfigChange.invoke(config);
            }
            return Unit.INSTANCE;
        }, composer);
        // The button label depends on whether the photo file exists at the time of composition.
        File photo = OnyxRenderer.getUserPhotoFile(context);
        ColorUtils.secondaryButton(photo.exists() ? "Change photo" : "Choose photo", () -> {
            launcher.launch(new String[]{"image/*"});
            return Unit.INSTANCE;
        }, null, composer, 0, 4);
    }

    private static boolean copyPhoto(Context context, Uri uri) {
        File target = OnyxRenderer.getUserPhotoFile(context);
        // The copy goes to a sibling file ending in .tmp, so a copy that stops partway never
        // replaces the photo in use.
        File tmp = new File(target.getPath() + ".tmp");
        try (InputStream in = context.getContentResolver().openInputStream(uri); FileOutputStream out = new FileOutputStream(tmp)) {
            // A null stream from the resolver counts as failure: the empty temp file is removed.
            if (in == null) {
                tmp.delete();
                return false;
            }
            kotlin.io.ByteStreamsKt.copyTo(in, out, 8192);
        } catch (Exception e) {
            tmp.delete();
            return false;
        }
        // If the rename fails, the temp file is dropped and false is returned, so no redraw is
        // triggered.
        if (!tmp.renameTo(target)) {
            tmp.delete();
            return false;
        }
        return true;
    }
}
