/*
 * Renders the app's home-screen widgets into RemoteViews and hands them to AppWidgetManager.
 * Requests enter through launchUpdate, which queues an UpdateJob on the shared scope.
 * updateWidgets, for each widget id, loads the stored look and layout with loadWidgetState, uses
 * the UpdateScope to decide whether that widget reacts, and calls buildWidgetViews, retrying at
 * smaller sprite scales when a build throws. buildWidgetViews fits the face bitmap into a pixel
 * budget, draws day and night variants, layers sprites and Android 12 analog clocks into the
 * overlay containers, and adds tappable hit regions. Per-widget looks live in the "glass_widgets"
 * preferences, keyed by "w_" plus the widget id.
 */
package app.render;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SizeF;
import android.widget.RemoteViews;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.UpdateScope;
import onyx.at.eduardo.widgets.R;

/**
 * Builds the RemoteViews of the home-screen widgets and hands them to the AppWidgetManager.
 */
public final class WidgetUpdater {

    /**
     * Every job started by launchUpdate runs in this single scope, which is built from a RootJob
     * combined with WorkerPool.shared.
     */
    public static final WorkScope scope = new WorkScope(new RootJob(null).plus(WorkerPool.shared));
    public static final UpdateLock updateLock = new UpdateLock();
    /** The one instance, read by callers before they use the static members. */
    public static final WidgetUpdater INSTANCE = new WidgetUpdater();

    /** App start: redraws every widget. */
    public static void C(Activity activity) {
        launchUpdate(activity, null, UpdateScope.ALL, null);
    }

    /** App start with a stale forecast: fetches the weather, then redraws every widget. */
    public static void X(Activity activity) {
        WeatherRefreshJob.launch(activity, false);
    }

    /**
     * Bits in mask choose which arguments are replaced by defaults: 2 drops the id list, 4 forces
     * UpdateScope.ALL and 8 drops the callback. Bit 1 is not checked, so context is passed on as
     * given. For example, mask 14 turns any call into launchUpdate(context, null, ALL, null).
     */
    public static void launchUpdateWithDefaults(Context context, List list, UpdateScope source, CompletionCallback onComplete, int mask) {
        if ((mask & 2) != 0) {
            list = null;
        }
        if ((mask & 4) != 0) {
            source = UpdateScope.ALL;
        }
        if ((mask & 8) != 0) {
            onComplete = null;
        }
        launchUpdate(context, list, source, onComplete);
    }

    public static void launchUpdate(Context context, final List<Integer> ids, final UpdateScope source, final CompletionCallback onComplete) {
        // The getClass calls throw NullPointerException at once for a null context or source,
        // before any job is queued.
        context.getClass();
        source.getClass();
        // The job keeps the application context rather than the caller's, so a short-lived
        // Activity is not held by the queued work.
        final Context applicationContext = context.getApplicationContext();
        // A null ids list is passed through unchanged; ids, source and onComplete are all captured
        // by the job.
        UpdateJob updateJob = new UpdateJob(onComplete, applicationContext, ids, source, null);
        CoroutineUtils.launch(scope, null, null, updateJob, 3);
    }

    /**
     * Runs synchronously on the caller's thread. A null targetWidgetIds means every widget of
     * every provider. The preference state, the ShapeBounds values and one FaceRenderer are set up
     * once and shared by all widgets in the list. A failure on one widget, including
     * OutOfMemoryError, is swallowed so that the remaining widgets are still updated.
     */
    public static void updateWidgets(Context context, List<Integer> targetWidgetIds, UpdateScope source) {
        // Initialised before anything below reads GlassPrefs, including canScheduleExactAlarms and
        // createDynamicScheme.
        GlassPrefs.init(context);
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        List<Integer> list = targetWidgetIds != null ? targetWidgetIds : getAllWidgetIds(context);
        // An empty list returns before any values are loaded or a renderer is created.
        if (list.isEmpty()) return;
        // Loaded once for the whole pass. Its values map feeds the show conditions in
        // isConditionMet and the "m.playing" check below.
        ShapeBounds shapeBounds = ArrayUtil.loadValues(context, false);
        FaceRenderer faceRenderer = new FaceRenderer(context);
        canScheduleExactAlarms(context);
        Iterator it = list.iterator();
        while (it.hasNext()) {
            int widgetId = ((Number) it.next()).intValue();
            try {
                // Each widget gets its own try, so an exception while loading or drawing one
                // widget does not stop the loop.
                KeyValue keyValue = loadWidgetState(context, widgetId);
                LookConfig combination = (LookConfig) keyValue.first;
                ComplicationLayout complicationLayout = (ComplicationLayout) keyValue.second;
                // A widget whose provider size has no matching layout is skipped and receives no
                // update.
                if (complicationLayout == null) {
                    continue;
                }
                // This depends on the declaration order of UpdateScope. Ordinal 0 always redraws,
                // 1 needs a text element, 2 a battery tag, 3 a time-driven element and 4 a quick
                // tag. Reordering the enum changes which widgets react to which source, and any
                // ordinal above 4 throws.
                int ordinal = source.ordinal();
                boolean needsUpdate;
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        needsUpdate = complicationLayout.hasTextElement;
                    } else if (ordinal == 2) {
                        needsUpdate = complicationLayout.hasBatteryTag;
                    } else if (ordinal != 3) {
                        if (ordinal != 4) {
                            throw new UnmatchedBranchException();
                        }
                        needsUpdate = complicationLayout.hasQuickTag;
                    } else {
                        if (complicationLayout.hasImageElement) {
                            ArrayList<WidgetSpec> elements = complicationLayout.elements;
                            if (!elements.isEmpty()) {
                                Iterator<WidgetSpec> elementIterator = elements.iterator();
                                while (elementIterator.hasNext()) {
                                    if (((WidgetSpec) elementIterator.next()).animation != null) {
                                        break;
                                    }
                                }
                            }
                        }
                        // Time-driven source: a widget redraws if it needs text input, or if it
                        // has an analog element below Android 12, where addAnalogClockViews adds
                        // no live clock views. Otherwise a text element redraws only while
                        // "m.playing" is "1". For example, on API 33 a layout with text and
                        // "m.playing" = "0" is left alone, and on API 30 any analog layout
                        // redraws.
                        if (!complicationLayout.needsTextInput && (!complicationLayout.hasAnalogElement || Build.VERSION.SDK_INT >= 31)) {
                            needsUpdate = complicationLayout.hasTextElement
                                    && Objects2.equal(shapeBounds.values.get("m.playing"), "1");
                        } else {
                            needsUpdate = true;
                        }
                    }
                } else {
                    needsUpdate = true;
                }
                if (needsUpdate) {
                    int counter = RenderCounter.value;
                    combination.getClass();
                    // Wallpaper colours are applied again on every redraw, so a look with adapt
                    // set follows the current wallpaper. The stored look is left as loaded.
                    LookConfig theme = applyWallpaperTheme(context, combination);
                    // Image layouts try three scales, 1.0, 0.5 and 0.0; other layouts try only
                    // 1.0. In buildWidgetViews the scale multiplies the sprite memory budget, and
                    // a scale of 0 turns sprites off entirely because hasImageElement requires
                    // scale > 0.
                    List<Float> scales = complicationLayout.hasImageElement
                            ? ArrayUtil.listOf(new Float[]{1.0f, 0.5f, 0.0f})
                            : ArrayUtil.listOfOne(1.0f);
                    boolean success = false;
                    // The first scale at which both the build and updateAppWidget succeed is used.
                    // A RuntimeException or OutOfMemoryError at one scale moves on to the next,
                    // smaller one.
                    for (float scale : scales) {
                        try {
                            appWidgetManager.updateAppWidget(widgetId, buildWidgetViews(context, faceRenderer, widgetId, theme, complicationLayout, shapeBounds, scale, false));
                            success = true;
                            break;
                        } catch (RuntimeException | OutOfMemoryError ignored) {
                        }
                    }
                    if (!success) {
                        // every scale failed: last try without sprites and with a smaller bitmap
                        appWidgetManager.updateAppWidget(widgetId, buildWidgetViews(context, faceRenderer, widgetId, theme, complicationLayout, shapeBounds, 0.0f, true));
                    }
                }
            } catch (Exception | OutOfMemoryError exception) {
                // Ignore failures for individual widgets
            }
        }
    }

    /**
     * Renders each sprite of the layout into its own bitmap and adds one RemoteViews per sprite to
     * every container id in targets. A first pass computes each sprite's frame and totals the
     * estimated ARGB memory. speedFactor derives a factor from that total and memoryBudget, and
     * scaleFrame applies it to every frame before rendering. Sprites whose frame is null are
     * skipped in both passes.
     */
    public static void addSpriteLayers(Context context, FaceRenderer faceRenderer, RemoteViews remoteViews, List<Integer> targets, ComplicationLayout complicationLayout, RenderState renderState, ShapeBounds shapeBounds, ElementScaler elementScaler, int width, int height, long memoryBudget) {
        ArrayList<SpriteSpec> sprites = SceneLayout.buildSprites(faceRenderer, complicationLayout, renderState, shapeBounds, elementScaler);
        // frames stays index-aligned with sprites, null entries included, so the index lookups in
        // both loops refer to the same sprite.
        ArrayList<SpriteFrame> frames = new ArrayList(CollectionSizing.sizeOrDefault(sprites));
        for (SpriteSpec sprite : sprites) {
            frames.add(SceneLayout.computeFrame(sprite, elementScaler, width, height));
        }
        Iterator it = frames.iterator();
        long totalBytes = 0;
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            SpriteFrame frame = (SpriteFrame) it.next();
            if (frame != null) {
                // Four bytes per ARGB pixel, doubled when the sprite has eyes, since a second
                // bitmap may be rendered for them. For example, a 100×50 frame with eyes counts
                // 100·50·4·2 = 40000 bytes.
                totalBytes += (long) frame.height * frame.width * 4L * (((SpriteSpec) sprites.get(index)).eyes != null ? 2 : 1);
            }
            index = nextIndex;
        }
        float speedFactor = SceneLayout.speedFactor(totalBytes, memoryBudget);
        // Set on every bitmap so the host treats the pixels at the screen's density instead of
        // rescaling them from the bitmap default.
        int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        Iterator spriteIterator = sprites.iterator();
        int spriteIndex = 0;
        while (spriteIterator.hasNext()) {
            int nextSpriteIndex = spriteIndex + 1;
            SpriteSpec sprite = (SpriteSpec) spriteIterator.next();
            SpriteFrame frame = (SpriteFrame) frames.get(spriteIndex);
            if (frame != null) {
                SpriteFrame scaledFrame = SceneLayout.scaleFrame(frame, speedFactor);
                RectF bounds = scaledFrame.bounds;
                Bitmap spriteBitmap = SceneLayout.renderSprite(faceRenderer, sprite, scaledFrame, complicationLayout, renderState, shapeBounds, elementScaler);
                String animation = sprite.name;
                spriteBitmap.setDensity(densityDpi);
                // Eyes are rendered only for sprites that have both eyes and a name. The pair
                // holds the eye bounds in sprite-bitmap pixels first and the eye bitmap second.
                KeyValue eyes = (sprite.eyes == null || animation == null) ? null : SceneLayout.renderEyes(faceRenderer, sprite, scaledFrame, complicationLayout, renderState, shapeBounds, elementScaler);
                if (eyes != null) {
                    Bitmap eyeBitmap = (Bitmap) eyes.second;
                    if (eyeBitmap != null) {
                        eyeBitmap.setDensity(densityDpi);
                    }
                }
                Integer resolvedLayoutId = animation != null ? AnimationLayouts.resolveLayoutId(animation) : null;
                // A sprite with no name, or a name with no matching animation layout, falls back
                // to the still layout, which shows the bitmap in a plain ImageView.
                int layoutId = resolvedLayoutId != null ? resolvedLayoutId.intValue() : R.layout.sa_still;
                // The same bitmaps are shared by every target container. With a single theme both
                // overlay_day and overlay_night each get their own view tree for the sprite.
                Iterator<Integer> targetIterator = targets.iterator();
                while (targetIterator.hasNext()) {
                    int targetId = targetIterator.next().intValue();
                    RemoteViews spriteViews = new RemoteViews(context.getPackageName(), layoutId);
                    // The sprite view fills the whole widget and is positioned by padding. Left
                    // and top come from the frame bounds; right and bottom are the distances from
                    // the bounds to width and height. Each is clamped at 0. For example, width 400
                    // and bounds.right 350 give a right padding of 50.
                    int left = CoroutineUtils.round(bounds.left);
                    if (left < 0) {
                        left = 0;
                    }
                    int top = CoroutineUtils.round(bounds.top);
                    if (top < 0) {
                        top = 0;
                    }
                    int right = CoroutineUtils.round(width - bounds.right);
                    if (right < 0) {
                        right = 0;
                    }
                    int bottom = CoroutineUtils.round(height - bounds.bottom);
                    spriteViews.setViewPadding(R.id.sprite_wrap, left, top, right, bottom >= 0 ? bottom : 0);
                    if (layoutId == R.layout.sa_still) {
                        spriteViews.setImageViewBitmap(R.id.sprite_img, spriteBitmap);
                    } else {
                        if (eyes != null) {
                            String eyeSize = sprite.eyeSize;
                            // eyeSize chooses the frame layout: "xl" and "l" each have their own
                            // layout, and any other value gets the medium one.
                            RemoteViews frameViews = new RemoteViews(context.getPackageName(), eyeSize.equals("xl") ? R.layout.slot_frame_eyes_xl : eyeSize.equals("l") ? R.layout.slot_frame_eyes_l : R.layout.slot_frame_eyes_m);
                            frameViews.setImageViewBitmap(R.id.frame, spriteBitmap);
                            RectF eyeBounds = (RectF) eyes.first;
                            // Converts sprite-bitmap pixels to on-screen pixels. For example,
                            // bounds 200 wide over a 100-pixel bitmap give scaleX 2, so an eye
                            // whose left edge is at 10 gets a left padding of 20.
                            float scaleX = bounds.width() / spriteBitmap.getWidth();
                            float scaleY = bounds.height() / spriteBitmap.getHeight();
                            int eyeLeft = CoroutineUtils.round(eyeBounds.left * scaleX);
                            int eyeTop = CoroutineUtils.round(eyeBounds.top * scaleY);
                            int eyeRight = CoroutineUtils.round((spriteBitmap.getWidth() - eyeBounds.right) * scaleX);
                            if (eyeRight < 0) {
                                eyeRight = 0;
                            }
                            int eyeBottom = CoroutineUtils.round((spriteBitmap.getHeight() - eyeBounds.bottom) * scaleY);
                            frameViews.setViewPadding(R.id.eyes_wrap, eyeLeft, eyeTop, eyeRight, eyeBottom >= 0 ? eyeBottom : 0);
                            RemoteViews eyeViews = new RemoteViews(context.getPackageName(), R.layout.slot_eye);
                            eyeViews.setImageViewBitmap(R.id.eye_img, (Bitmap) eyes.second);
                            frameViews.addView(R.id.eyes_flip, eyeViews);
                            // Child 0 is the single view just added, so it is the one shown.
                            frameViews.setDisplayedChild(R.id.eyes_flip, 0);
                            spriteViews.addView(R.id.sprite_flip, frameViews);
                            spriteViews.setDisplayedChild(R.id.sprite_flip, 0);
                        } else {
                            RemoteViews frameViews = new RemoteViews(context.getPackageName(), R.layout.slot_frame);
                            frameViews.setImageViewBitmap(R.id.frame, spriteBitmap);
                            spriteViews.addView(R.id.sprite_flip, frameViews);
                            spriteViews.setDisplayedChild(R.id.sprite_flip, 0);
                        }
                    }
                    remoteViews.addView(targetId, spriteViews);
                }
            }
            spriteIndex = nextSpriteIndex;
        }
    }

    /**
     * Adds a live analog clock view for each visible "analog" element. This happens only on
     * Android 12 and later, and only when useAnalogViews is set. Each clock is a square whose side
     * is twice the element radius (default 50) times the scaler's offsetX. It is positioned by
     * padding inside the width×height container. The dial and each hand are separate bitmaps,
     * passed through RemoteViews setIcon calls to setDial, setHourHand, setMinuteHand and
     * setSecondHand on the view with id analog.
     */
    public static void addAnalogClockViews(Context context, FaceRenderer faceRenderer, RemoteViews remoteViews, int containerId, ComplicationLayout complicationLayout, RenderState renderState, ShapeBounds shapeBounds, ElementScaler elementScaler, int width, int height, boolean useAnalogViews) {
        // offsetX serves as the element-to-pixel scale here, as it does for hit regions in
        // buildWidgetViews.
        float scale = elementScaler.offsetX;
        complicationLayout.getClass();
        LookConfig look = renderState.look;
        faceRenderer.defaultValues = ColorCache.defaultCache;
        // The renderer is reset to default values and configured for this layout before any hand
        // is drawn, because renderClockHand draws through the same renderer.
        faceRenderer.applyConfig(complicationLayout);
        int index = 0;
        Iterator it = complicationLayout.elements.iterator();
        while (it.hasNext()) {
            int nextIndex = index + 1;
            WidgetSpec widgetSpec = (WidgetSpec) it.next();
            // index still advances for hidden or skipped elements, so scaleElement always receives
            // the element's position in the full list.
            if (isConditionMet(widgetSpec, shapeBounds)) {
                String key = ElementTypes.keyOf(widgetSpec);
                // Elements whose type key is listed in the look's hide set are left out.
                if ((key == null || !look.hide.contains(key)) && Objects2.equal(widgetSpec.type, "analog") && useAnalogViews) {
                    String animation = widgetSpec.animation;
                    // An animated analog element gets a live clock only if the layout has no image
                    // element or the animation is "shine".
                    if (animation == null || !complicationLayout.hasImageElement || animation.equals("shine")) {
                        WidgetSpec scaledSpec = elementScaler.scaleElement(widgetSpec, look, index);
                        boolean hasSecondHand = scaledSpec.seconds;
                        if (Build.VERSION.SDK_INT >= 31) {
                            Float radius = scaledSpec.radius;
                            // For example, radius 40 and scale 2.5 give 40·2.5·2 = 200 pixels. A
                            // missing radius counts as 50, and the side never drops below 2.
                            int size = Math.max(2, CoroutineUtils.round((radius != null ? radius.floatValue() : 50.0f) * scale * 2.0f));
                            // Centre in pixels plus the stroke offset, minus half the side. With
                            // centerX 100, scale 2.5, strokeX 10 and size 200: 250 + 10 − 100 =
                            // 160.
                            int left = CoroutineUtils.round(scaledSpec.centerX * scale + elementScaler.strokeX - size / 2.0f);
                            int top = CoroutineUtils.round(scaledSpec.centerY * scale + elementScaler.strokeY - size / 2.0f);
                            RemoteViews analogViews = new RemoteViews(context.getPackageName(), R.layout.slot_analog);
                            int right = width - left - size;
                            int bottom = height - top - size;
                            analogViews.setViewPadding(R.id.analog_wrap, left < 0 ? 0 : left, top < 0 ? 0 : top, right < 0 ? 0 : right, bottom < 0 ? 0 : bottom);
                            // A freshly created bitmap is all zeros, so this ALPHA_8 dial is fully
                            // transparent and the face bitmap underneath stays visible.
                            Bitmap dial = Bitmap.createBitmap(size, size, Bitmap.Config.ALPHA_8);
                            dial.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                            analogViews.setIcon(R.id.analog, "setDial", Icon.createWithBitmap(dial));
                            analogViews.setIcon(R.id.analog, "setHourHand", Icon.createWithBitmap(renderClockHand(context, faceRenderer, renderState, scaledSpec, size, scale, 0, false)));
                            // The centre dot is drawn into exactly one hand bitmap: the minute
                            // hand when there is no second hand, otherwise the second hand.
                            analogViews.setIcon(R.id.analog, "setMinuteHand", Icon.createWithBitmap(renderClockHand(context, faceRenderer, renderState, scaledSpec, size, scale, 1, !hasSecondHand)));
                            if (hasSecondHand) {
                                analogViews.setIcon(R.id.analog, "setSecondHand", Icon.createWithBitmap(renderClockHand(context, faceRenderer, renderState, scaledSpec, size, scale, 2, true)));
                            }
                            remoteViews.addView(containerId, analogViews);
                        }
                    }
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Draws a single hand, 0 for hour, 1 for minute and 2 for second at the call sites, into a
     * square ARGB bitmap the same size as the clock view. The hand is anchored at the bitmap
     * centre, with half the side as its radius, so it turns around the centre of the view.
     */
    public static Bitmap renderClockHand(Context context, FaceRenderer faceRenderer, RenderState renderState, WidgetSpec widgetSpec, int size, float scale, int hand, boolean withDot) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bitmap);
        float center = size / 2.0f;
        faceRenderer.drawHand(canvas, renderState, widgetSpec, center, center, center, scale, hand, 0.0f);
        if (withDot) {
            faceRenderer.drawDot(canvas, renderState, widgetSpec, center, center, center);
        }
        return bitmap;
    }

    /**
     * Collects the ids of every provider class listed in WidgetProviders.all, taking the class
     * from the second half of each pair. Ids are appended in provider order.
     */
    public static ArrayList getAllWidgetIds(Context context) {
        context.getClass();
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ArrayList arrayList = new ArrayList();
        for (Object entry : WidgetProviders.all) {
            Class providerClass = (Class) ((KeyValue) entry).second;
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, providerClass));
            ListOps.addAll(arrayList, ArrayCopy.toList(appWidgetIds));
        }
        return arrayList;
    }

    /**
     * Returns false whenever font clocks are off, whatever the alarm permission. "alarm" is
     * Context.ALARM_SERVICE. Below Android 12 there is no exact-alarm permission to check, so the
     * result is true.
     */
    public static boolean canScheduleExactAlarms(Context context) {
        if (!GlassPrefs.isFontClocks()) {
            return false;
        }
        Object systemService = context.getSystemService("alarm");
        systemService.getClass();
        AlarmManager alarmManager = (AlarmManager) systemService;
        return Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms();
    }

    /**
     * Applies only when the look's adapt flag is set and the API is at least 27, where
     * WallpaperColors exists. Any exception, or a wallpaper with no colours, returns the look
     * unchanged.
     */
    public static LookConfig applyWallpaperTheme(Context context, LookConfig combination) {
        context.getClass();
        combination.getClass();
        if (combination.adapt && Build.VERSION.SDK_INT >= 27) {
            try {
                WallpaperColors colors = WallpaperCompat.getColors(WallpaperManager.getInstance(context));
                if (colors != null) {
                    int primaryArgb = colors.getPrimaryColor().toArgb();
                    Color tertiaryColor = colors.getTertiaryColor();
                    // Falls back from tertiary to secondary to primary, because only the primary
                    // colour of a WallpaperColors is guaranteed.
                    if (tertiaryColor == null) {
                        tertiaryColor = colors.getSecondaryColor();
                        if (tertiaryColor == null) {
                            tertiaryColor = colors.getPrimaryColor();
                        }
                    }
                    return LookConfig.copy(combination, null, null, null, tertiaryColor.toArgb(), primaryArgb, null, null, null, 0, 0, 0, 0, 0, false, false, false, false, 0, null, null, null, null, null, 8388583);
                }
            } catch (Exception ignored) {
            }
        }
        return combination;
    }

    /**
     * Builds one widget's complete RemoteViews. It sizes the face bitmap from the widget's dp size
     * and a memory budget, renders one face or two (AUTO theme), adds sprites and analog clocks to
     * the overlays, and adds one tappable hit view per target. scale shrinks only the sprite
     * budget. A scale of 0 also disables sprites.
     */
    public static RemoteViews buildWidgetViews(Context context, FaceRenderer faceRenderer, int widgetId, LookConfig combination, ComplicationLayout complicationLayout, ShapeBounds shapeBounds, float scale, boolean forWearOs) {
        GlassTextMode theme = combination.theme;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        String reviewTokens = complicationLayout.keyword;
        KeyValue sizeDp = getWidgetSize(context, widgetId, complicationLayout.style);
        int widthDp = ((Number) sizeDp.first).intValue();
        int heightDp = ((Number) sizeDp.second).intValue();
        // dp to pixels, at least 1, so the area divisions below never divide by zero.
        int densityWidth = CoroutineUtils.round(displayMetrics.density * widthDp);
        if (densityWidth < 1) densityWidth = 1;
        int densityHeight = CoroutineUtils.round(displayMetrics.density * heightDp);
        if (densityHeight < 1) densityHeight = 1;
        String tapHandler = combination.tap;
        boolean isAuto = theme == GlassTextMode.AUTO;
        boolean hasImageElement = complicationLayout.hasImageElement && scale > 0.0f;
        DisplayMetrics screenDisplayMetrics = context.getResources().getDisplayMetrics();
        // Total texture budget is the screen's pixel count times 4.2, with a floor of 3,000,000.
        // For example, 1080×2400 = 2,592,000, times 42/10, gives 10,886,400.
        long horizontalTextureBudget = (long) screenDisplayMetrics.widthPixels * screenDisplayMetrics.heightPixels * 42L / 10L;
        if (horizontalTextureBudget < 3000000L) horizontalTextureBudget = 3000000L;
        // Face pixel cap. Continuing the example with an image layout: 10,886,400·0.45/4 =
        // 1,224,720, capped to 1,200,000. With AUTO it is halved again to 612,360, which is below
        // the 750,000 cap.
        float maxPixels = Math.min(isAuto ? 750000.0f : 1200000.0f, horizontalTextureBudget * (hasImageElement ? 0.45f : 0.9f) / 4.0f / (isAuto ? 2.0f : 1.0f));
        if (forWearOs) {
            maxPixels = Math.min(maxPixels, 300000.0f);
        }
        // Uniform scale that fits the area into maxPixels while keeping the aspect ratio, never
        // enlarging. A 1000×800 widget against 612,360 gives sqrt(0.7655) ≈ 0.875, so the texture
        // is 875×700.
        float pixelScale = Math.min(1.0f, (float) Math.sqrt(maxPixels / ((float) densityWidth * (float) densityHeight)));
        int texWidth = Math.max(1, CoroutineUtils.round(densityWidth * pixelScale));
        int texHeight = Math.max(1, CoroutineUtils.round(pixelScale * densityHeight));
        // Sprite budget: the total, minus the face bitmaps at 4 bytes per pixel (two of them under
        // AUTO), minus 400,000, times scale, clamped at 0. In the example: 10,886,400 − 4,900,000
        // − 400,000 = 5,586,400, and at scale 0.5 that gives 2,793,200.
        long spritePoolLimit = (long) ((horizontalTextureBudget - (isAuto ? 2 : 1) * ((long) texHeight * texWidth * 4L) - 400000L) * scale);
        if (spritePoolLimit < 0) spritePoolLimit = 0L;
        boolean supportsAnalog = Build.VERSION.SDK_INT >= 31;
        boolean noExactAlarm = !canScheduleExactAlarms(context);
        // A non-null layout keyword switches the method into a second mode. Screen-scaled sizes go
        // into DrawOptions, and hit targets come from the renderer's items instead of the layout's
        // elements.
        float[] reviewScreenSize = reviewTokens != null ? OnyxRenderer.scaleToScreen(context, widthDp, heightDp) : null;
        DrawOptions options = new DrawOptions(noExactAlarm, supportsAnalog, 0.0f, hasImageElement, 0, false, null, hasImageElement, reviewScreenSize, 748);
        ElementScaler elementScaler = ScalerFactory.create(complicationLayout.style, densityWidth, densityHeight);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_root);
        // The containers are emptied first, so the views added below are the only children when
        // the host applies this RemoteViews.
        remoteViews.removeAllViews(R.id.overlay_day);
        remoteViews.removeAllViews(R.id.overlay_night);
        remoteViews.removeAllViews(R.id.hits);
        // AUTO draws a light and a dark scheme into separate image slots and overlays, and splits
        // the sprite budget evenly between them. Other themes render once, dark only for DARK, and
        // put the same bitmap and sprites into both slots.
        if (isAuto) {
            RenderState sceneDay = GlassPrefs.createDynamicScheme(combination, false);
            RenderState sceneNight = GlassPrefs.createDynamicScheme(combination, true);
            remoteViews.setImageViewBitmap(R.id.img_day, faceRenderer.renderBitmap(complicationLayout, sceneDay, shapeBounds, texWidth, texHeight, options));
            remoteViews.setImageViewBitmap(R.id.img_night, faceRenderer.renderBitmap(complicationLayout, sceneNight, shapeBounds, texWidth, texHeight, options));
            if (hasImageElement) {
                List<Integer> dayFrame = ArrayUtil.listOfOne(R.id.overlay_day);
                addSpriteLayers(context, faceRenderer, remoteViews, dayFrame, complicationLayout, sceneDay, shapeBounds, elementScaler, densityWidth, densityHeight, spritePoolLimit / 2);
                List<Integer> nightFrame = ArrayUtil.listOfOne(R.id.overlay_night);
                addSpriteLayers(context, faceRenderer, remoteViews, nightFrame, complicationLayout, sceneNight, shapeBounds, elementScaler, densityWidth, densityHeight, spritePoolLimit / 2);
            }
            addAnalogClockViews(context, faceRenderer, remoteViews, R.id.overlay_day, complicationLayout, sceneDay, shapeBounds, elementScaler, densityWidth, densityHeight, supportsAnalog);
            addAnalogClockViews(context, faceRenderer, remoteViews, R.id.overlay_night, complicationLayout, sceneNight, shapeBounds, elementScaler, densityWidth, densityHeight, supportsAnalog);
        } else {
            RenderState sceneDay = GlassPrefs.createDynamicScheme(combination, theme == GlassTextMode.DARK);
            Bitmap faceBitmap = faceRenderer.renderBitmap(complicationLayout, sceneDay, shapeBounds, texWidth, texHeight, options);
            remoteViews.setImageViewBitmap(R.id.img_day, faceBitmap);
            remoteViews.setImageViewBitmap(R.id.img_night, faceBitmap);
            if (hasImageElement) {
                List<Integer> sceneList = ArrayUtil.listOf(new Integer[]{R.id.overlay_day, R.id.overlay_night});
                addSpriteLayers(context, faceRenderer, remoteViews, sceneList, complicationLayout, sceneDay, shapeBounds, elementScaler, densityWidth, densityHeight, spritePoolLimit);
            }
            addAnalogClockViews(context, faceRenderer, remoteViews, R.id.overlay_day, complicationLayout, sceneDay, shapeBounds, elementScaler, densityWidth, densityHeight, supportsAnalog);
            addAnalogClockViews(context, faceRenderer, remoteViews, R.id.overlay_night, complicationLayout, sceneDay, shapeBounds, elementScaler, densityWidth, densityHeight, supportsAnalog);
        }
        // A tap anywhere else on the widget uses the look's tap handler, or the layout's category
        // when none is set. Request index 0 is reserved for this root tap.
        remoteViews.setOnClickPendingIntent(R.id.root, ShortcutIntents.createPendingIntent(context, widgetId, 0, tapHandler != null ? tapHandler : ShortcutIntents.categoryOf(complicationLayout)));
        // Read after rendering, since the renderer fills items while drawing.
        List hitRegions = faceRenderer.items;
        float elementScale = elementScaler.offsetX;
        float offsetY = elementScaler.strokeY;
        float offsetX = elementScaler.strokeX;
        if (reviewTokens == null) {
            // Maps an element's tap key to "app:" plus the package assigned to that app slot in
            // the look. Slots with no assigned app are left out.
            HashMap map = new HashMap();
            for (WidgetSpec appElement : (List<WidgetSpec>) complicationLayout.appElements) {
                String packageName = (String) combination.apps.get(appElement.slot);
                if (packageName != null) {
                    String appTap = appElement.tap;
                    if (appTap != null) {
                        map.put(appTap, "app:" + packageName);
                    }
                }
            }
            Iterator it2 = complicationLayout.elements.iterator();
            int index = 0;
            int hitIndex = 1;
            while (it2.hasNext()) {
                int nextIndex = index + 1;
                WidgetSpec element = (WidgetSpec) it2.next();
                String tap = element.tap;
                if (tap != null) {
                    String mapped = (String) map.get(tap);
                    if (mapped != null) {
                        tap = mapped;
                    }
                    // When the look has a tap handler, any tap that is not a known key and does
                    // not belong to an app element is redirected to it.
                    if (tapHandler != null && !ShortcutIntents.knownKeys.contains(tap) && !Objects2.equal(element.type, "app")) {
                        tap = tapHandler;
                    }
                    if (isConditionMet(element, shapeBounds)) {
                        // index counts every element, drawn or not, so scaleElement sees the same
                        // positions as addAnalogClockViews.
                        WidgetSpec scaledSpec = elementScaler.scaleElement(element, combination, index);
                        float left;
                        float top;
                        float hitWidth;
                        float hitHeight;
                        switch (scaledSpec.type) {
                            case "app":
                            case "icon":
                                // App and icon elements get a square of textSize + 8 with a 4-unit
                                // margin on each side.
                                left = scaledSpec.x - 4.0f;
                                top = scaledSpec.y - 4.0f;
                                hitWidth = scaledSpec.textSize + 8.0f;
                                hitHeight = hitWidth;
                                break;
                            case "ring": {
                                Float radius = scaledSpec.radius;
                                float radiusValue = radius != null ? radius.floatValue() : 0.0f;
                                left = scaledSpec.centerX - radiusValue;
                                top = scaledSpec.centerY - radiusValue;
                                hitWidth = radiusValue * 2.0f;
                                hitHeight = hitWidth;
                                break;
                            }
                            // Text without a positive width is assumed to be four text sizes wide.
                            // Its height is 1.3 text sizes.
                            case "text":
                                left = scaledSpec.x;
                                top = scaledSpec.y;
                                hitWidth = scaledSpec.width;
                                if (!(hitWidth > 0.0f)) {
                                    hitWidth = scaledSpec.textSize * 4.0f;
                                }
                                hitHeight = scaledSpec.textSize * 1.3f;
                                break;
                            default:
                                left = scaledSpec.x;
                                top = scaledSpec.y;
                                hitWidth = scaledSpec.width;
                                hitHeight = scaledSpec.height;
                                break;
                        }
                        // Element units become pixels as value·elementScale + offset. Right and
                        // bottom are the gap to the widget edge. For example, left 10, width 40,
                        // scale 2, offsetX 5 and densityWidth 300 give padLeft 25 and padRight 300
                        // − 105 = 195.
                        int padLeft = CoroutineUtils.round(left * elementScale + offsetX);
                        if (padLeft < 0) padLeft = 0;
                        int padTop = CoroutineUtils.round(top * elementScale + offsetY);
                        if (padTop < 0) padTop = 0;
                        int padRight = CoroutineUtils.round(densityWidth - ((left + hitWidth) * elementScale + offsetX));
                        if (padRight < 0) padRight = 0;
                        int padBottom = CoroutineUtils.round(densityHeight - ((top + hitHeight) * elementScale + offsetY));
                        if (padBottom < 0) padBottom = 0;
                        RemoteViews hitViews = new RemoteViews(context.getPackageName(), R.layout.slot_hit);
                        hitViews.setViewPadding(R.id.hit_wrap, padLeft, padTop, padRight, padBottom);
                        // hitIndex starts at 1 and rises only for views actually added, so each
                        // hit target gets its own request index, separate from the root's 0.
                        hitViews.setOnClickPendingIntent(R.id.hit, ShortcutIntents.createPendingIntent(context, widgetId, hitIndex, tap));
                        hitViews.setContentDescription(R.id.hit, ShortcutIntents.labelFor(tap));
                        remoteViews.addView(R.id.hits, hitViews);
                        hitIndex++;
                    }
                }
                index = nextIndex;
            }
        } else {
            int hitIndex = 1;
            for (Object item : hitRegions) {
                KeyValue keyValue = (KeyValue) item;
                // Regions are fractions of the widget as left, top, right, bottom. The second part
                // is the tap target name.
                float[] region = (float[]) keyValue.first;
                String second = (String) keyValue.second;
                // The five generic targets listed here are replaced by the look's tap handler when
                // one is set. Other names are kept.
                String target = (tapHandler == null || !ComposeSetKt.toSet(new String[]{"clock", "search", "app", "calendar", "music"}).contains(second)) ? second : tapHandler;
                // For example, region [0.1, 0.2, 0.5, 0.6] on a 400×200 widget gives paddings 40,
                // 40, 200 and 80.
                int padLeft = CoroutineUtils.round(region[0] * densityWidth);
                if (padLeft < 0) padLeft = 0;
                int padTop = CoroutineUtils.round(region[1] * densityHeight);
                if (padTop < 0) padTop = 0;
                int padRight = CoroutineUtils.round((1.0f - region[2]) * densityWidth);
                if (padRight < 0) padRight = 0;
                int padBottom = CoroutineUtils.round((1.0f - region[3]) * densityHeight);
                RemoteViews hitViews = new RemoteViews(context.getPackageName(), R.layout.slot_hit);
                hitViews.setViewPadding(R.id.hit_wrap, padLeft, padTop, padRight, padBottom >= 0 ? padBottom : 0);
                int nextHitIndex = hitIndex + 1;
                hitViews.setOnClickPendingIntent(R.id.hit, ShortcutIntents.createPendingIntent(context, widgetId, hitIndex, target));
                hitViews.setContentDescription(R.id.hit, ShortcutIntents.labelFor(target));
                remoteViews.addView(R.id.hits, hitViews);
                // at most 40 hit targets
                if (nextHitIndex > 40) {
                    break;
                }
                hitIndex = nextHitIndex;
            }
        }
        return remoteViews;
    }

    /**
     * Builds a static preview: a single face bitmap, no sprites, clocks or hit targets. The size
     * comes from the style's nominal dp size, capped at 900,000 pixels.
     */
    public static RemoteViews buildPreviewViews(Context context, ComplicationLayout layout, LookConfig rawCombo, ShapeBounds shapeBounds) {
        context.getClass();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = Math.min(1.0f, (float) Math.sqrt(900000.0f / (layout.style.width * displayMetrics.density * layout.style.height * displayMetrics.density)));
        int densityScaledWidth = CoroutineUtils.round(layout.style.width * displayMetrics.density * density);
        if (densityScaledWidth < 1) densityScaledWidth = 1;
        int densityScaledHeight = CoroutineUtils.round(layout.style.height * displayMetrics.density * density);
        if (densityScaledHeight < 1) densityScaledHeight = 1;
        // 48 and 32 are Configuration.UI_MODE_NIGHT_MASK and UI_MODE_NIGHT_YES, so this is true
        // when the system is in night mode.
        boolean isNightMode = (context.getResources().getConfiguration().uiMode & 48) == 32;
        LookConfig adaptedLook = applyWallpaperTheme(context, rawCombo);
        int ordinal = adaptedLook.theme.ordinal();
        FaceRenderer faceRenderer = new FaceRenderer(context);
        // Theme ordinal 1 forces the light scheme and ordinal 2 the dark one. Any other ordinal
        // follows the system night mode.
        RenderState dynamicScheme = GlassPrefs.createDynamicScheme(adaptedLook, ordinal != 1 ? ordinal != 2 ? isNightMode : true : false);
        Bitmap faceBitmap = faceRenderer.renderBitmap(layout, dynamicScheme, shapeBounds, densityScaledWidth, densityScaledHeight, new DrawOptions(false, false, 0.0f, false, 0, false, null, false, null, 2047));
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_root);
        remoteViews.removeAllViews(R.id.overlay_day);
        remoteViews.removeAllViews(R.id.overlay_night);
        remoteViews.removeAllViews(R.id.hits);
        remoteViews.setImageViewBitmap(R.id.img_day, faceBitmap);
        remoteViews.setImageViewBitmap(R.id.img_night, faceBitmap);
        return remoteViews;
    }

    /**
     * Starts from the launcher's appWidgetMinWidth and appWidgetMaxHeight, which Bundle.getInt
     * reports as 0 when absent. From Android 12 on, if any reported sizes exist, the narrowest one
     * with both dimensions positive replaces both values; ties keep the earlier size. Any error in
     * that step keeps the option values. If either final value is 0 or negative, the style's
     * default size, truncated to int, is returned instead.
     */
    public static KeyValue getWidgetSize(Context context, int widgetId, WidgetSize defaultSize) {
        context.getClass();
        defaultSize.getClass();
        Bundle appWidgetOptions = AppWidgetManager.getInstance(context).getAppWidgetOptions(widgetId);
        int width = appWidgetOptions.getInt("appWidgetMinWidth");
        int height = appWidgetOptions.getInt("appWidgetMaxHeight");
        if (Build.VERSION.SDK_INT >= 31) {
            try {
                ArrayList parcelableArrayList = appWidgetOptions.getParcelableArrayList("appWidgetSizes");
                SizeF sizeF = null;
                if (parcelableArrayList != null) {
                    ArrayList validSizes = new ArrayList();
                    for (Object obj : parcelableArrayList) {
                        SizeF candidate = (SizeF) obj;
                        if (candidate.getWidth() > 0.0f && candidate.getHeight() > 0.0f) {
                            validSizes.add(obj);
                        }
                    }
                    // the narrowest of the reported sizes
                    Iterator it = validSizes.iterator();
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (it.hasNext()) {
                            float minWidth = ((SizeF) next).getWidth();
                            do {
                                Object other = it.next();
                                float otherWidth = ((SizeF) other).getWidth();
                                if (Float.compare(minWidth, otherWidth) > 0) {
                                    next = other;
                                    minWidth = otherWidth;
                                }
                            } while (it.hasNext());
                        }
                        sizeF = (SizeF) next;
                    }
                }
                if (sizeF != null) {
                    width = CoroutineUtils.round(sizeF.getWidth());
                    height = CoroutineUtils.round(sizeF.getHeight());
                }
            } catch (Throwable ignored) {
            }
        }
        return (width <= 0 || height <= 0) ? new KeyValue(Integer.valueOf((int) defaultSize.width), Integer.valueOf((int) defaultSize.height)) : new KeyValue(Integer.valueOf(width), Integer.valueOf(height));
    }

    /**
     * A missing provider info, or a class with no known size, falls back to WidgetSize.S.
     */
    public static WidgetSize getWidgetProvider(Context context, int widgetId) {
        context.getClass();
        AppWidgetProviderInfo appWidgetInfo = AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId);
        ComponentName componentName = appWidgetInfo != null ? appWidgetInfo.provider : null;
        WidgetSize widgetSize = WidgetProviders.sizeFor(componentName != null ? componentName.getClassName() : null);
        return widgetSize == null ? WidgetSize.S : widgetSize;
    }

    /**
     * loadWidgetState can create and save a default look for a widget that has none, so this
     * method may write preferences. Widgets without a layout are left out.
     */
    public static ArrayList getAllWidgetStates(Context context) {
        context.getClass();
        ArrayList allWidgetIds = getAllWidgetIds(context);
        ArrayList arrayList = new ArrayList();
        Iterator it = allWidgetIds.iterator();
        while (it.hasNext()) {
            ComplicationLayout complicationLayout = (ComplicationLayout) loadWidgetState(context, ((Number) it.next()).intValue()).second;
            if (complicationLayout != null) {
                arrayList.add(complicationLayout);
            }
        }
        return arrayList;
    }

    /**
     * Returns the widget's look first and its layout second; the layout can be null. With no
     * stored look, a new one is saved and GlassPrefs.notifyChanged is called. The new look is a
     * recent pending look, or otherwise the default look set to the first layout for the widget's
     * size ("" when there is none). The look's specId then picks the layout. If that layout is
     * missing or has a different size, the first layout for this size is used instead.
     */
    public static KeyValue loadWidgetState(Context context, int widgetId) {
        LookConfig combination;
        WeatherHelper weatherHelper = WeatherHelper.DEFAULT;
        context.getClass();
        WidgetSize widgetProvider = getWidgetProvider(context, widgetId);
        combination = SettingsHelper.parseSettingsJson(context.getSharedPreferences("glass_widgets", 0).getString("w_" + widgetId, null));
        if (combination == null) {
            ComplicationLayout complicationLayout = (ComplicationLayout) ArgList.firstOrNull(weatherHelper.filterSpecsByCategory(context, widgetProvider));
            String id = complicationLayout != null ? complicationLayout.name : "";
            String size = widgetProvider.key;
            SharedPreferences prefs = context.getSharedPreferences("glass_widgets", 0);
            long pendingTime = prefs.getLong("pending_time", 0L);
            // a pending look is only taken within five minutes and for the same widget size
            boolean valid = System.currentTimeMillis() - pendingTime <= 300000 && Objects2.equal(prefs.getString("pending_size", null), size);
            LookConfig pending = null;
            if (valid) {
                LookConfig loaded = SettingsHelper.parseSettingsJson(prefs.getString("pending", null));
                // The pending keys are removed in the same step that reads them, so a second new
                // widget cannot take the same pending look.
                prefs.edit().remove("pending").remove("pending_time").remove("pending_size").apply();
                pending = loaded;
            }
            if (pending == null) {
                combination = GlassPrefs.getDefaultLook().withSpecId(id);
            } else {
                combination = pending;
            }
            SharedPreferences widgets = context.getSharedPreferences("glass_widgets", 0);
            SharedPreferences.Editor edit = widgets.edit();
            // apply() writes the preference asynchronously; listeners are notified right after.
            edit.putString(MathUtils.concat("w_", widgetId), combination.toJson().toString()).apply();
            GlassPrefs.notifyChanged();
        }
        ComplicationLayout layout = weatherHelper.findSpecById(context, combination.specId);
        if (layout == null || layout.style != widgetProvider) {
            layout = (ComplicationLayout) ArgList.firstOrNull(weatherHelper.filterSpecsByCategory(context, widgetProvider));
        }
        return new KeyValue(combination, layout);
    }

    /**
     * An element with no show condition is always shown. Otherwise the condition names a key in
     * the values map. A value counts as set unless it is null, empty or "0", and a leading "!"
     * inverts the result. For example, "m.playing" with value "1" is shown, "!m.playing" with "1"
     * is hidden, and "!x" with no x present is shown.
     */
    public static boolean isConditionMet(WidgetSpec spec, ShapeBounds shapeBounds) {
        String condition = spec.show;
        if (condition != null) {
            // a leading "!" negates the condition
            boolean negated = condition.startsWith("!");
            String value = (String) shapeBounds.values.get(negated ? condition.substring(1) : condition);
            boolean isSet = (value == null || value.length() == 0 || value.equals("0")) ? false : true;
            if (!negated) {
                return isSet;
            }
            if (isSet) {
                return false;
            }
        }
        return true;
    }
}
