/*
 * Compose UI for previewing widget layouts over wallpaper backgrounds. drawPreview fits a width to
 * the layout's aspect ratio and hands off to loadThumbnail, which renders the layout into a bitmap
 * through a produceState loader keyed by a cache key. That key covers look, size, data values,
 * minute and clock format, and ThumbnailCache seeds the first frame. wallpaperItem clips a
 * centered box, puts wallpaperImage under caller content, and wallpaperImage shows either a
 * built-in wallpaper or the user's custom bitmap chosen through GlassPrefs. rememberCalendarModel
 * supplies the ShapeBounds data the thumbnails render, and it is refreshed whenever
 * GlassPrefs.changeFlow emits. Each composable builds its dirty bits, runs or skips its body, then
 * registers a restart object holding the arguments it used.
 */
package app.render;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Paint;

import androidx.compose.foundation.layout.FillElement;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import onyx.at.eduardo.widgets.R;

public abstract class WallpaperScreens {
   /**
    * Built-in wallpapers as KeyValue pairs of drawable resource id (first) and display label;
    * wallpaperImage indexes into this list by position.
    */
   public static final List wallpapers;

   static {
      // Six fixed entries, so valid positions run from 0 to 5; wallpaperImage clamps any other
      // index into that range.
      KeyValue[] entries = new KeyValue[6];
      entries[0] = new KeyValue(R.drawable.wall_azure, "Slate");
      entries[1] = new KeyValue(R.drawable.wall_lagoon, "Mauve");
      entries[2] = new KeyValue(R.drawable.wall_violet, "Graphite");
      entries[3] = new KeyValue(R.drawable.wall_rose, "Light");
      entries[4] = new KeyValue(R.drawable.wall_sunset, "Amber");
      entries[5] = new KeyValue(R.drawable.wall_midnight, "Midnight");
      wallpapers = ArrayUtil.listOf(entries);
   }

   /**
    * Renders a layout thumbnail no wider than maxWidth and with the layout's own aspect ratio at
    * the given height.
    */
   public static final void drawPreview(ComplicationLayout layout, LookConfig look, ShapeBounds model, float maxWidth, float height, Modifier modifier, Composer composer, int changed) {
      composer.W(533029526);
      // Every parameter owns a two-bit slot. The higher bit (4, 32, 256, 2048) marks a changed
      // value and the lower bit (2, 16, 128, 1024) marks an unchanged one.
      int dirty = (composer.h(layout) ? 4 : 2) | changed | (composer.h(look) ? 32 : 16) | (composer.h(model) ? 256 : 128) | (composer.c(maxWidth) ? 2048 : 1024);
      // Slots already decided by the caller through changed (0x6000 for height, 0x30000 for
      // modifier) are kept as they are. 0x180000 marks the last slot as fixed.
      int dirty1 = ((changed & 0x6000) == 0 ? dirty | (composer.c(height) ? 16384 : 8192) : dirty) | ((changed & 0x30000) == 0 ? (composer.f(modifier) ? 131072 : 65536) : 0) | 0x180000;
      Modifier usedModifier;
      // The second argument is false only when the masked slots equal 599186, which is 0x92492,
      // every slot reading unchanged with bit 0 clear.
      if (composer.N(dirty1 & 1, (0x92493 & dirty1) != 599186)) {
         // Worked width: a style of width 2 and height 1 with height 100 gives 200, and a maxWidth
         // of 150 caps it at 150.
         WidgetSize style = layout.style;
         // never wider than the aspect ratio allows for the given height
         float width = Math.min(maxWidth, style.width / style.height * height);
         // dirty1 & 0x3fe passes the layout, look, model and width slots straight through. dirty1
         // >> 3 & 0x6000 moves the modifier slot from 0x30000 to loadThumbnail's 0x6000. defaults
         // 160 (0x20 | 0x80) leaves size and region at their defaults, while the null darkOverride
         // is passed explicitly.
         loadThumbnail(layout, look, model, width, modifier, null, null, null, composer, dirty1 & 0x3fe | dirty1 >> 3 & 0x6000 | 0x180000, 160);
         usedModifier = modifier;
      } else {
         composer.Q();
         usedModifier = modifier;
      }

      // The restart object keeps the original maxWidth and height so that a re-run recomputes the
      // same fitted width.
      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new DrawPreviewRestart(layout, look, model, maxWidth, height, usedModifier, changed));
      }
   }

   /**
    * Fills the available space with a vertical gradient from the theme palette, adds a
    * GradientOverlayDraw layer, and lays out content in a box aligned top-start.
    */
   public static final void drawBackdrop(SlotFunction3 content, Composer composer, int changed) {
      composer.W(-333670379);
      // The body runs unless content's slot reads unchanged (changed & 3 equal to 2) with bit 0
      // clear.
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         ColorValue[] colors = new ColorValue[2];
         // Colours come from the ThemeLocals.palette composition local, so a palette change alters
         // the gradient on the next pass.
         ThemeColors palette = (ThemeColors) composer.consume(ThemeLocals.palette);
         FillElement fill = androidx.compose.foundation.layout.d.c;
         long gradientStart = palette.gradientStart;
         colors[0] = new ColorValue(gradientStart);
         long gradientEnd = palette.gradientEnd;
         colors[1] = new ColorValue(gradientEnd);
         Modifier background = androidx.compose.foundation.a.a(fill, Brush.verticalGradient(ArrayUtil.listOf(colors)));
         // A new GradientOverlayDraw is built only when the stored value equals the EMPTY
         // sentinel. Otherwise the earlier instance is reused, so the draw layer is not
         // reallocated on every pass.
         Object remembered = composer.K();
         if (remembered == ComposeUtils.EMPTY) {
            remembered = new GradientOverlayDraw(10);
            composer.f0(remembered);
         }

         Modifier drawn = androidx.compose.ui.draw.a.a(background, (ComposableContent) remembered);
         // Same node-emission sequence as wallpaperItem and loadThumbnail: measure policy,
         // resolved locals, key hash, then modifier, each applied through Updater.
         MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.topStart, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocal locals = composer.currentCompositionLocalMap();
         Modifier materialized = CoroutineUtils.materializeModifier(composer, drawn);
         NodeFactory factory = ComposeNode.constructor;
         composer.Y();
         // A node is built from ComposeNode.constructor only while inserting; on later passes no
         // factory is passed.
         if (composer.inserting) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
         Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
         NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
         // The composite key hash is written only on insertion or when the remembered value
         // differs from keyHash, which avoids a redundant setter call.
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(materialized, composer, ComposeNode.setModifier);
         Integer flags = 54;
         // content receives the box scope instance, so it can use box alignment on its children.
         content.invoke(androidx.compose.foundation.layout.a.a, composer, flags);
         composer.p(true);
      } else {
         composer.Q();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new BackdropRestart(content, changed, 0));
      }
   }

   /**
    * Clips a centered box to shape, draws the wallpaper for index behind it, then draws content on
    * top.
    */
   public static final void wallpaperItem(Modifier modifier, Shape shape, Integer index, SlotFunction3 content, Composer composer, int changed, int defaults) {
      composer.W(1023792721);
      // The modifier slot is tested only when the caller left bits 6 unset. The shape slot is
      // always tested.
      int dirty = ((changed & 6) == 0 ? changed | (composer.f(modifier) ? 4 : 2) : changed) | (composer.f(shape) ? 32 : 16);
      // Bit 4 of defaults means index was omitted. Its slot is then forced to 0x180, and index
      // resolves to null, so wallpaperImage falls back to the saved preview wallpaper.
      int indexDefault = defaults & 4;
      int dirty1;
      if (indexDefault != 0) {
         dirty1 = dirty | 0x180;
      } else {
         dirty1 = dirty | (composer.f(index) ? 256 : 128);
      }

      Integer usedIndex;
      // 1170 is 0x492: modifier, shape, index and content all reading unchanged.
      if (composer.N(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
         composer.startDefaults();
         if ((changed & 1) != 0 && !composer.x()) {
            composer.Q();
            usedIndex = index;
         } else if (indexDefault != 0) {
            usedIndex = null;
         } else {
            usedIndex = index;
         }

         composer.q();
         // Clipping comes before materialising, so both the wallpaper and the content are cut to
         // shape.
         Modifier clipped = ColorUtils.clip(modifier, shape);
         MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(Critter.center, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocal locals = composer.currentCompositionLocalMap();
         Modifier materialized = CoroutineUtils.materializeModifier(composer, clipped);
         NodeFactory factory = ComposeNode.constructor;
         composer.Y();
         if (composer.inserting) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
         Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
         NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(materialized, composer, ComposeNode.setModifier);
         androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
         // dirty1 >> 3 & 0x70 moves index's 0x380 slot down to wallpaperImage's index slot. The
         // image fills the box through matchParentSize, so it takes the size set by content rather
         // than setting it.
         wallpaperImage(boxScope.matchParentSize(), usedIndex, composer, dirty1 >> 3 & 0x70, 0);
         content.invoke(boxScope, composer, 54);
         composer.p(true);
      } else {
         composer.Q();
         usedIndex = index;
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new WallpaperItemRestart(modifier, shape, usedIndex, content, changed, defaults));
      }
   }

   /**
    * Shows the wallpaper at index, or the saved preview wallpaper when index is null. Index -1
    * shows the custom wallpaper bitmap once it has loaded.
    */
   public static final void wallpaperImage(Modifier modifier, Integer index, Composer composer, int changed, int defaults) {
      composer.W(-59969943);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.f(modifier) ? 4 : 2);
      } else {
         dirty = changed;
      }

      // Bit 2 of defaults means index was omitted. It resolves to null inside the body, not before
      // the dirty check.
      int indexDefault = defaults & 2;
      Integer usedIndex;
      if (indexDefault != 0) {
         dirty |= 0x30;
         usedIndex = index;
      } else if ((changed & 0x30) == 0) {
         usedIndex = index;
         dirty |= composer.f(index) ? 32 : 16;
      } else {
         usedIndex = index;
      }

      // 18 is 0x12: modifier and index both reading unchanged.
      if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
         if (indexDefault != 0) {
            usedIndex = null;
         }

         Context context = (Context) composer.consume(CompositionLocals.localContext);
         SharedPreferences prefs = GlassPrefs.sp;
         State changeState = StateFactory.collectAsState(GlassPrefs.changeFlow, composer);
         int wallIndex;
         // An explicit index wins. Otherwise GlassPrefs.getPreviewWall supplies the stored choice.
         if (usedIndex != null) {
            wallIndex = usedIndex;
         } else {
            wallIndex = GlassPrefs.getPreviewWall();
         }

         SharedPreferences sharedPrefs = GlassPrefs.sp;
         // GlassPrefs.sp must be initialised before this composable runs. If it is not,
         // throwUninitialized("sp") is called and the code throws.
         if (sharedPrefs == null) {
            Objects2.throwUninitialized("sp");
            throw null;
         }

         String customWall = sharedPrefs.getString("custom_wall", null);
         // The cached custom bitmap is used as the starting value only when its stored path
         // matches the current custom_wall setting. A stale bitmap from an older path is never
         // shown first.
         Bitmap cachedBitmap = Objects2.areEqual(ThumbnailCache.customWallPath, customWall) ? ThumbnailCache.customWall : null;
         Integer wallKey = wallIndex;
         Integer changeCount = ((Number) changeState.getValue()).intValue();
         // The non-short-circuit | evaluates every check on each pass, so all three inputs
         // (wallIndex, customWall, context) are always inspected.
         boolean loaderChanged = composer.d(wallIndex) | composer.f(customWall) | composer.h(context);
         Object loader = composer.K();
         EmptyValue empty = ComposeUtils.EMPTY;
         // A new WallpaperBitmapLoader is created when an input changed or when nothing is stored
         // yet.
         if (loaderChanged || loader == empty) {
            loader = new WallpaperBitmapLoader(wallIndex, customWall, context, null);
            composer.f0(loader);
         }

         Function2 loadBlock = (Function2) loader;
         // The bitmap state is created once, seeded with cachedBitmap. Later loads write into it
         // through LoadIntoState.
         Object bitmapHolder = composer.K();
         if (bitmapHolder == empty) {
            bitmapHolder = StateFactory.mutableStateOf(cachedBitmap);
            composer.f0(bitmapHolder);
         }

         MutableState bitmapState = (MutableState) bitmapHolder;
         // The LoadIntoState wrapper is rebuilt whenever a new loader object appears, so it never
         // holds an outdated loader.
         boolean blockChanged = composer.h(loadBlock);
         Object effectHolder = composer.K();
         if (blockChanged || effectHolder == empty) {
            effectHolder = new LoadIntoState(loadBlock, bitmapState, null, 3);
            composer.f0(effectHolder);
         }

         Function2 effectBlock = (Function2) effectHolder;
         kotlin.coroutines.CoroutineContext parentContext = composer.effectContext;
         // The launched effect is rebuilt when the custom path, the index or changeCount differs.
         // changeCount comes from GlassPrefs.changeFlow, so any preference change reloads the
         // bitmap.
         boolean keysChanged = composer.f(customWall) | composer.f(wallKey);
         boolean anyChanged = composer.f(changeCount) | keysChanged;
         Object launched = composer.K();
         if (anyChanged || launched == empty) {
            launched = new Effects.LaunchedEffectImpl(parentContext, effectBlock);
            composer.f0(launched);
         }

         Effects.LaunchedEffectImpl launchedEffect = (Effects.LaunchedEffectImpl) launched;
         // This reads the state the effect fills. It stays null until the first load finishes,
         // unless the cache seeded it.
         Bitmap bitmap = (Bitmap) bitmapState.getValue();
         // -1 selects the user's own wallpaper once it has been loaded
         if (wallIndex == -1 && bitmap != null) {
            composer.V(-1796517644);
            ArrayUtils.image(new ImageBitmap(bitmap), null, modifier, composer, dirty << 6 & 0x380 | 0x6030, 232);
            composer.p(false);
         } else {
            composer.V(-1796514870);
            // Other indexes are clamped into the list's range: -1 without a loaded bitmap becomes
            // 0, and 9 becomes 5. The drawable id is read from the entry's first field.
            List entries = WallpaperScreens.wallpapers;
            ArrayUtils.swatchButton(SwatchFactory.create(((Number) ((KeyValue) entries.get(MathUtils2.coerceIn(wallIndex, 0, kotlin.collections.CollectionsKt.getLastIndex(entries)))).first).intValue(), composer), null, modifier,
                  null, ContentScales.CROP, 0.0F, composer, dirty << 6 & 0x380 | 0x6030, 104);
            composer.p(false);
         }
      } else {
         composer.Q();
      }

      RestartScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new WallpaperImageRestart(modifier, usedIndex, changed, defaults, 1));
      }
   }

   /**
    * Renders layout with look and model into a bitmap of width dp by a derived height, loaded off
    * the composition through produceState and shown once ready. Layouts with an image element get
    * a frame bitmap plus a ticking canvas overlay.
    */
   public static final void loadThumbnail(ComplicationLayout layout, LookConfig look, ShapeBounds model, float width, Modifier modifier, DpValue size, Boolean darkOverride, float[] region, Composer composer, int changed,
         int defaults) {
      BiasAlignment topStart = Critter.topStart;
      String label = layout.label;
      String name = layout.name;
      composer.W(-391353404);
      int dirty;
      // Each parameter is checked only if the caller left its slot empty. layout, look, model and
      // region use one comparison, while width, modifier, size and darkOverride use others.
      if ((changed & 6) == 0) {
         dirty = (composer.h(layout) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.h(look) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.h(model) ? 256 : 128;
      }

      if ((changed & 0xc00) == 0) {
         dirty |= composer.c(width) ? 2048 : 1024;
      }

      // Defaults bits 0x10, 0x20, 0x40 and 0x80 mean modifier, size, darkOverride and region were
      // omitted. Each such slot is forced to its full mask so it is not compared.
      int modifierDefault = defaults & 0x10;
      Modifier usedModifier;
      if (modifierDefault != 0) {
         dirty |= 0x6000;
         usedModifier = modifier;
      } else if ((changed & 0x6000) == 0) {
         usedModifier = modifier;
         dirty |= composer.f(modifier) ? 16384 : 8192;
      } else {
         usedModifier = modifier;
      }

      int sizeDefault = defaults & 0x20;
      DpValue usedSize;
      if (sizeDefault != 0) {
         dirty |= 0x30000;
         usedSize = size;
      } else if ((0x30000 & changed) == 0) {
         usedSize = size;
         dirty |= composer.f(size) ? 131072 : 65536;
      } else {
         usedSize = size;
      }

      int darkDefault = defaults & 0x40;
      if (darkDefault != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= composer.f(darkOverride) ? 1048576 : 524288;
      }

      int regionDefault = defaults & 0x80;
      if (regionDefault != 0) {
         dirty |= 0xc00000;
      } else if ((changed & 0xc00000) == 0) {
         dirty |= composer.h(region) ? 8388608 : 4194304;
      }

      RestartScope scope;
      ThumbnailRestart restart;
      float[] usedRegion;
      Boolean usedDark;
      // 4793490 is 0x492492: all eight slots reading unchanged with bit 0 clear.
      if (composer.N(dirty & 1, (dirty & 0x492493) != 4793490)) {
         if (modifierDefault != 0) {
            usedModifier = EmptyModifier.INSTANCE;
         }

         if (sizeDefault != 0) {
            usedSize = null;
         }

         if (darkDefault != 0) {
            usedDark = null;
         } else {
            usedDark = darkOverride;
         }

         if (regionDefault != 0) {
            usedRegion = null;
         } else {
            usedRegion = region;
         }

         // Density converts dp to pixels for the bitmap and converts back for the layout size.
         Context context = (Context) composer.consume(CompositionLocals.localContext);
         float density = ((Density) composer.consume(CompositionLocals.Density)).getDensity();
         // Worked example: 120 dp at density 2.5 gives 300 px. Values are truncated and clamped to
         // at least 1, so a zero width still yields a 1-pixel bitmap.
         int pixelWidth = (int) (width * density);
         if (pixelWidth < 1) {
            pixelWidth = 1;
         }

         // An explicit size sets the height directly. Otherwise the layout's aspect ratio is used:
         // 300 px wide with a style of width 4 and height 2 gives 150 px, clamped to at least 1.
         int pixelHeight;
         if (usedSize != null) {
            int scaled = (int) (usedSize.value * density);
            pixelHeight = scaled < 1 ? 1 : scaled;
         } else {
            WidgetSize style = layout.style;
            pixelHeight = (int) (pixelWidth * style.height / style.width);
            if (pixelHeight < 1) {
               pixelHeight = 1;
            }
         }

         // An explicit override wins. Otherwise every theme except GlassTextMode.LIGHT renders
         // dark.
         boolean dark;
         if (usedDark != null) {
            dark = usedDark;
         } else if (look.theme != GlassTextMode.LIGHT) {
            dark = true;
         } else {
            dark = false;
         }

         int lookHash = look.hashCode();
         int valuesHash = model.values.hashCode();
         // Field 12 is Calendar.MINUTE. Putting it in the key forces a new bitmap each minute, so
         // clock faces stay current.
         int minute = model.calendar.get(12);
         SharedPreferences prefs = GlassPrefs.sp;
         boolean use24Hour = GlassPrefs.is24Hour();
         String regionKey;
         // Region values are truncated to ints, so {2.7, 1.0} gives "2x1". A null region adds the
         // literal "null" to the key.
         if (usedRegion != null) {
            regionKey = (int) usedRegion[0] + "x" + (int) usedRegion[1];
         } else {
            regionKey = null;
         }

         // Example key: "clock|123|true|300|150|456|7|false|null". Any change in look, darkness,
         // pixel size, data values, minute, clock format or region yields a new key and a new
         // load.
         String cacheKey = name + "|" + lookHash + "|" + dark + "|" + pixelWidth + "|" + pixelHeight + "|" + valuesHash + "|" + minute
               + "|" + use24Hour + "|" + regionKey;
         // Layouts with an image element take the animated path, which reads ThumbnailCache.frames
         // instead of bitmaps.
         boolean animated = layout.hasImageElement;
         EmptyValue empty = ComposeUtils.EMPTY;
         if (animated) {
            composer.V(2027863183);
            Object cached = ThumbnailCache.frames.get(cacheKey);
            boolean loaderChanged = composer.f(cacheKey) | composer.h(context) | composer.h(layout) | composer.h(look) | composer.g(dark) | composer.h(model)
                  | composer.d(pixelWidth) | composer.d(pixelHeight);
            Object loader = composer.K();
            if (loaderChanged || loader == empty) {
               loader = new ThumbnailLoader(pixelWidth, pixelHeight, context, cacheKey, null, look, model, layout, dark);
               composer.f0(loader);
            }

            // A cached frame shows at once. produceState restarts the loader whenever cacheKey
            // changes.
            State frameState = Effects.produceState(cached, cacheKey, (Function2) loader, composer);
            Long initialTick = 0L;
            Object tickProducer = composer.K();
            if (tickProducer == empty) {
               tickProducer = new FrameTicker(2, null);
               composer.f0(tickProducer);
            }

            // The tick state is keyed by layout name only, so it keeps running across cache-key
            // changes.
            State tick = Effects.produceState(initialTick, name, (Function2) tickProducer, composer);
            Object paintHolder = composer.K();
            if (paintHolder == empty) {
               // Flags 3 combine Paint.ANTI_ALIAS_FLAG and Paint.FILTER_BITMAP_FLAG. The paint is
               // created once and shared with every FrameDrawer.
               paintHolder = new Paint(3);
               composer.f0(paintHolder);
            }

            Paint paint = (Paint) paintHolder;
            // Height is given back in dp: 150 px at density 2.5 is 60 dp. This keeps the box
            // matched to the bitmap's aspect ratio.
            Modifier sized = androidx.compose.foundation.layout.d.h(usedModifier, width, pixelHeight / density);
            MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(topStart, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocal locals = composer.currentCompositionLocalMap();
            Modifier materialized = CoroutineUtils.materializeModifier(composer, sized);
            NodeFactory factory = ComposeNode.constructor;
            composer.Y();
            if (composer.inserting) {
               composer.k(factory);
            } else {
               composer.i0();
            }

            Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
            Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
            NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
               Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
            }

            Updater.set(materialized, composer, ComposeNode.setModifier);
            // A frame pairs the rendered bitmap (first) with a list of regions (second). Until one
            // arrives, the box stays empty.
            KeyValue frame = (KeyValue) frameState.getValue();
            if (frame == null) {
               composer.V(479546853);
            } else {
               composer.V(479546854);
               Bitmap frameBitmap = (Bitmap) frame.first;
               List regions = (List) frame.second;
               ImageBitmap image = new ImageBitmap(frameBitmap);
               FillElement fill = androidx.compose.foundation.layout.d.c;
               ArrayUtils.image(image, label, fill, composer, 384, 248);
               // FrameDrawer is rebuilt when the tick state, pixel size, regions or paint change,
               // so the overlay always uses the current frame's regions.
               boolean drawChanged = composer.f(tick) | composer.d(pixelWidth) | composer.d(pixelHeight) | composer.h(regions) | composer.h(paint);
               Object drawBlock = composer.K();
               if (drawChanged || drawBlock == empty) {
                  drawBlock = new FrameDrawer(pixelWidth, pixelHeight, tick, regions, paint);
                  composer.f0(drawBlock);
               }

               CanvasKt.canvas(fill, (ComposableContent) drawBlock, composer, 6);
            }

            composer.p(false);
            composer.p(true);
            composer.p(false);
            // The animated path returns early and registers its restart with final argument 0. The
            // static path falls through to the one at the end of the method.
            scope = composer.r();
            if (scope != null) {
               restart = new ThumbnailRestart(layout, look, model, width, usedModifier, usedSize, usedDark, usedRegion, changed, defaults, 0);
               scope.updateScope(restart);
               return;
            }

            return;
         }

         composer.V(2019767006);
         composer.p(false);
         // Static path: ThumbnailCache.bitmaps seeds the state. The region is among the loader's
         // keys because RegionThumbnailLoader also receives it.
         Object cached = ThumbnailCache.bitmaps.get(cacheKey);
         boolean loaderChanged = composer.f(cacheKey) | composer.h(context) | composer.h(layout) | composer.h(look) | composer.g(dark) | composer.h(model) | composer.d(pixelWidth)
               | composer.d(pixelHeight) | composer.h(usedRegion);
         Object loader = composer.K();
         if (loaderChanged || loader == empty) {
            loader = new RegionThumbnailLoader(pixelWidth, pixelHeight, context, cacheKey, null, look, model, layout, dark, usedRegion);
            composer.f0(loader);
         }

         // Keyed by cacheKey, so any input captured in the key restarts the load.
         State bitmapState = Effects.produceState(cached, cacheKey, (Function2) loader, composer);
         Modifier sized = androidx.compose.foundation.layout.d.h(usedModifier, width, pixelHeight / density);
         MeasurePolicy measurePolicy = Boxes.boxMeasurePolicy(topStart, false);
         int keyHash = Long.hashCode(composer.compoundKeyHash);
         CompositionLocal locals = composer.currentCompositionLocalMap();
         Modifier materialized = CoroutineUtils.materializeModifier(composer, sized);
         NodeFactory factory = ComposeNode.constructor;
         composer.Y();
         if (composer.inserting) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         Updater.set(measurePolicy, composer, ComposeNode.setMeasurePolicy);
         Updater.set(locals, composer, ComposeNode.setResolvedCompositionLocals);
         NodeSetter setKeyHash = ComposeNode.setCompositeKeyHash;
         if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
            Updater.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHash);
         }

         Updater.set(materialized, composer, ComposeNode.setModifier);
         Bitmap bitmap = (Bitmap) bitmapState.getValue();
         // Nothing is drawn until a bitmap exists. The box still takes its size, so the
         // surrounding layout does not shift when the bitmap arrives.
         if (bitmap == null) {
            composer.V(1856745139);
         } else {
            composer.V(1856745140);
            ArrayUtils.image(new ImageBitmap(bitmap), label, androidx.compose.foundation.layout.d.c, composer, 384, 248);
         }

         composer.p(false);
         composer.p(true);
      } else {
         composer.Q();
         usedDark = darkOverride;
         usedRegion = region;
      }

      // Reached by the static path and by the skipped branch. When skipped, the restart keeps the
      // incoming darkOverride and region.
      scope = composer.r();
      if (scope == null) {
         return;
      }

      restart = new ThumbnailRestart(layout, look, model, width, usedModifier, usedSize, usedDark, usedRegion, changed, defaults, 1);
      scope.updateScope(restart);
   }

   /**
    * Builds a card modifier: an optional shadow, a clip to shape, a solid background, then a 1 dp
    * outline border in the same shape.
    */
   public static final Modifier selectionBorder(Modifier modifier, ThemeColors palette, Shape shape, boolean shadow, boolean highlighted) {
      Modifier base = EmptyModifier.INSTANCE;
      // The shadow is added only when requested and the palette is not dark. Highlighted cards use
      // surfaceAlt, and all others use surface.
      return ArrayUtil.border(androidx.compose.foundation.a.b(ColorUtils.clip(modifier.d(shadow && !palette.dark
            ? Shadows.shadow(base, 6.0F, shape, ColorConverter.color(859976740), ColorConverter.color(859976740), 4) : base), shape), highlighted ? palette.surfaceAlt : palette.surface, Shapes.RECTANGLE), 1.0F,
            palette.outline, shape);
   }

   /**
    * Bit 4 turns on the shadow, and a clear bit 8 means highlighted. flags 4 gives a shadow and a
    * highlight, and flags 8 gives neither.
    */
   public static Modifier selectionBorderFlags(Modifier modifier, ThemeColors palette, Shape shape, int flags) {
      return selectionBorder(modifier, palette, shape, (flags & 4) != 0, (flags & 8) == 0);
   }

   /**
    * Returns the data model that thumbnails render. It starts from demo values filled from the
    * current time, and the producer then replaces it.
    */
   public static final ShapeBounds rememberCalendarModel(Composer composer) {
      Context context = (Context) composer.consume(CompositionLocals.localContext);
      State changeState = StateFactory.collectAsState(GlassPrefs.changeFlow, composer);
      Object remembered = composer.K();
      EmptyValue empty = ComposeUtils.EMPTY;
      // The initial model is built only once, while nothing is stored yet, so its Calendar and map
      // stay fixed until the producer emits.
      if (remembered == empty) {
         Calendar calendar = Calendar.getInstance();
         // HashMap's copy constructor leaves DemoData.valuesByKey unchanged when
         // CalendarValues.fill writes into the copy.
         HashMap values = new HashMap<>(DemoData.valuesByKey);
         int stable = CalendarValues.stable;
         CalendarValues.fill(values, calendar, false);
         ShapeBounds created = new ShapeBounds(values, null, calendar, null, false);
         composer.f0(created);
         remembered = created;
      }

      ShapeBounds model = (ShapeBounds) remembered;
      // changeCount tracks GlassPrefs.changeFlow and serves as the produceState key, so each
      // preference change restarts the producer.
      Integer changeCount = ((Number) changeState.getValue()).intValue();
      boolean contextChanged = composer.h(context);
      Object producer = composer.K();
      if (contextChanged || producer == empty) {
         producer = new CalendarModelProducer(context, null, 8);
         composer.f0(producer);
      }

      // The caller gets the current value: the initial model at first, then each model the
      // producer emits.
      return (ShapeBounds) Effects.produceState(model, changeCount, (Function2) producer, composer).getValue();
   }
}
