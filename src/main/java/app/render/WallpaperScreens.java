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

/**
 * Holds the six built-in wallpapers and the composables that draw them and layout thumbnails. A
 * list position is the wallpaper index passed around, so reordering entries changes which image an
 * existing index shows.
 */
public abstract class WallpaperScreens {
   public static final List wallpapers;

   static {
      uz0[] entries = new uz0[6];
      entries[0] = new uz0(R.drawable.wall_azure, "Slate");
      entries[1] = new uz0(R.drawable.wall_lagoon, "Mauve");
      entries[2] = new uz0(R.drawable.wall_violet, "Graphite");
      entries[3] = new uz0(R.drawable.wall_rose, "Light");
      entries[4] = new uz0(R.drawable.wall_sunset, "Amber");
      entries[5] = new uz0(R.drawable.wall_midnight, "Midnight");
      // Keep this order stable: index 0 is the first entry and index 5 the last. -1 is not a
      // position here; wallpaperImage uses it for the user's own wallpaper.
      wallpapers = we0.L(entries);
   }

   public static final void drawPreview(ComplicationLayout layout, LookConfig look, ShapeBounds model, float maxWidth, float height, xq0 modifier, wo composer, int changed) {
      composer.W(533029526);
      int dirty = (composer.h(layout) ? 4 : 2) | changed | (composer.h(look) ? 32 : 16) | (composer.h(model) ? 256 : 128) | (composer.c(maxWidth) ? 2048 : 1024);
      int dirty1 = ((changed & 0x6000) == 0 ? dirty | (composer.c(height) ? 16384 : 8192) : dirty) | 0x1b0000;
      xq0 usedModifier;
      if (composer.N(dirty1 & 1, (0x92493 & dirty1) != 599186)) {
         SizeUnit style = layout.style;
         // never wider than the aspect ratio allows for the given height
         float width = Math.min(maxWidth, style.width / style.height * height);
         uq0 defaultModifier = uq0.a;
         loadThumbnail(layout, look, model, width, defaultModifier, null, null, null, composer, dirty1 & 0x3fe | 0x186000, 160);
         usedModifier = defaultModifier;
      } else {
         composer.Q();
         usedModifier = modifier;
      }

      e71 scope = composer.r();
      if (scope != null) {
         scope.d = new m80(layout, look, model, maxWidth, height, usedModifier, changed);
      }
   }

   /**
    * Fills the whole area with a two-stop gradient from the palette's start and end colours, then
    * lays content over it.
    */
   public static final void drawBackdrop(on content, wo composer, int changed) {
      composer.W(-333670379);
      if (composer.N(changed & 1, (changed & 3) != 2)) {
         ll[] colors = new ll[2];
         Palette palette = (Palette) composer.j(ThemeLocals.palette);
         FillElement fill = androidx.compose.foundation.layout.d.c;
         long gradientStart = palette.gradientStart;
         colors[0] = new ll(gradientStart);
         long gradientEnd = palette.gradientEnd;
         colors[1] = new ll(gradientEnd);
         xq0 background = androidx.compose.foundation.a.a(fill, kk1.u(we0.L(colors)));
         Object remembered = composer.K();
         // Created on first composition only and reused on every later one.
         if (remembered == po.a) {
            remembered = new rb(10);
            composer.f0(remembered);
         }

         xq0 drawn = androidx.compose.ui.draw.a.a(background, (n70) remembered);
         xp0 measurePolicy = eg.d(g3.e, false);
         int keyHash = Long.hashCode(composer.T);
         h21 locals = composer.l();
         xq0 materialized = qp0.L(composer, drawn);
         ip factory = lo.b;
         composer.Y();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         hj0.v(measurePolicy, composer, lo.f);
         hj0.v(locals, composer, lo.e);
         oa setKeyHash = lo.g;
         if (composer.S || !xe0.h(composer.K(), keyHash)) {
            my0.q(keyHash, composer, keyHash, setKeyHash);
         }

         hj0.v(materialized, composer, lo.d);
         Integer flags = 54;
         content.c(androidx.compose.foundation.layout.a.a, composer, flags);
         composer.p(true);
      } else {
         composer.Q();
      }

      e71 scope = composer.r();
      if (scope != null) {
         scope.d = new o80(content, changed, 0);
      }
   }

   /**
    * Clips to shape and draws the wallpaper behind content. A defaulted index (defaults bit 4)
    * becomes null, which makes wallpaperImage show the preview wall from prefs.
    */
   public static final void wallpaperItem(xq0 modifier, la1 shape, Integer index, on content, wo composer, int changed, int defaults) {
      composer.W(1023792721);
      int dirty = ((changed & 6) == 0 ? changed | (composer.f(modifier) ? 4 : 2) : changed) | (composer.f(shape) ? 32 : 16);
      int indexDefault = defaults & 4;
      int dirty1;
      if (indexDefault != 0) {
         dirty1 = dirty | 0x180;
      } else {
         dirty1 = dirty | (composer.f(index) ? 256 : 128);
      }

      Integer usedIndex;
      if (composer.N(dirty1 & 1, (dirty1 & 0x493) != 1170)) {
         composer.S();
         if ((changed & 1) != 0 && !composer.x()) {
            composer.Q();
            usedIndex = index;
         } else if (indexDefault != 0) {
            usedIndex = null;
         } else {
            usedIndex = index;
         }

         composer.q();
         xq0 clipped = bw1.v(modifier, shape);
         xp0 measurePolicy = eg.d(g3.i, false);
         int keyHash = Long.hashCode(composer.T);
         h21 locals = composer.l();
         xq0 materialized = qp0.L(composer, clipped);
         ip factory = lo.b;
         composer.Y();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         hj0.v(measurePolicy, composer, lo.f);
         hj0.v(locals, composer, lo.e);
         oa setKeyHash = lo.g;
         if (composer.S || !xe0.h(composer.K(), keyHash)) {
            my0.q(keyHash, composer, keyHash, setKeyHash);
         }

         hj0.v(materialized, composer, lo.d);
         androidx.compose.foundation.layout.a boxScope = androidx.compose.foundation.layout.a.a;
         // Shifting by 3 moves the index bits from the 0x180 slot here to 0x30, the index slot of
         // wallpaperImage.
         wallpaperImage(boxScope.b(), usedIndex, composer, dirty1 >> 3 & 0x70, 0);
         content.c(boxScope, composer, 54);
         composer.p(true);
      } else {
         composer.Q();
         usedIndex = index;
      }

      e71 scope = composer.r();
      if (scope != null) {
         scope.d = new vr(modifier, shape, usedIndex, content, changed, defaults);
      }
   }

   /**
    * Shows built-in wallpaper number index, or the preview wall saved in prefs when index is null.
    * With -1 it shows the custom wallpaper bitmap once that is loaded.
    */
   public static final void wallpaperImage(xq0 modifier, Integer index, wo composer, int changed, int defaults) {
      composer.W(-59969943);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = changed | (composer.f(modifier) ? 4 : 2);
      } else {
         dirty = changed;
      }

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

      if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
         if (indexDefault != 0) {
            usedIndex = null;
         }

         Context context = (Context) composer.j(o5.b);
         SharedPreferences prefs = GlassPrefs.prefs;
         bl1 changeState = th0.d(GlassPrefs.changeFlow, composer);
         int wallIndex;
         if (usedIndex != null) {
            wallIndex = usedIndex;
         } else {
            wallIndex = GlassPrefs.getPreviewWall();
         }

         // GlassPrefs.prefs must be set before this composes; when it is null this always throws.
         SharedPreferences sharedPrefs = GlassPrefs.prefs;
         if (sharedPrefs == null) {
            xe0.F("sp");
            throw null;
         }

         // Null when no custom wallpaper is stored.
         String customWall = sharedPrefs.getString("custom_wall", null);
         Bitmap cachedBitmap = xe0.h(nj0.a, customWall) ? nj0.b : null;
         Integer wallKey = wallIndex;
         Integer changeCount = ((Number) changeState.getValue()).intValue();
         boolean loaderChanged = composer.d(wallIndex) | composer.f(customWall) | composer.h(context);
         Object loader = composer.K();
         kk1 empty = po.a;
         // The loader is rebuilt when the index, the stored path or the context changes.
         if (loaderChanged || loader == empty) {
            loader = new r80(wallIndex, customWall, context, null);
            composer.f0(loader);
         }

         r70 loadBlock = (r70) loader;
         Object bitmapHolder = composer.K();
         // Remembered once, so a bitmap already shown stays until a reload replaces it.
         if (bitmapHolder == empty) {
            bitmapHolder = th0.r(cachedBitmap);
            composer.f0(bitmapHolder);
         }

         dt0 bitmapState = (dt0) bitmapHolder;
         boolean blockChanged = composer.h(loadBlock);
         Object effectHolder = composer.K();
         if (blockChanged || effectHolder == empty) {
            effectHolder = new uj1(loadBlock, bitmapState, null, 3);
            composer.f0(effectHolder);
         }

         r70 effectBlock = (r70) effectHolder;
         at parentContext = onyx.at.eduardo.widgets.R;
         boolean keysChanged = composer.f(customWall) | composer.f(wallKey);
         // The change count also restarts the load, so a prefs change reloads even when index and
         // path are the same.
         boolean anyChanged = composer.f(changeCount) | keysChanged;
         Object launched = composer.K();
         if (anyChanged || launched == empty) {
            launched = new rh0(parentContext, effectBlock);
            composer.f0(launched);
         }

         rh0 launchedEffect = (rh0) launched;
         Bitmap bitmap = (Bitmap) bitmapState.getValue();
         // -1 selects the user's own wallpaper once it has been loaded
         if (wallIndex == -1 && bitmap != null) {
            composer.V(-1796517644);
            s22.l(new y6(bitmap), null, modifier, composer, dirty << 6 & 0x380 | 0x6030, 232);
            composer.p(false);
         } else {
            composer.V(-1796514870);
            List entries = WallpaperScreens.wallpapers;
            s22.k(nj0.U(((Number) ((uz0) entries.get(zh0.n(wallIndex, 0, we0.E(entries)))).d).intValue(), composer), null, modifier,
                  null, br.a, 0.0F, composer, dirty << 6 & 0x380 | 0x6030, 104);
            composer.p(false);
         }
      } else {
         composer.Q();
      }

      e71 scope = composer.r();
      if (scope != null) {
         scope.d = new wr(modifier, usedIndex, changed, defaults, 1);
      }
   }

   /**
    * Draws a layout thumbnail width dp wide; the height comes from size when given, else from the
    * layout's aspect ratio. Static layouts show one bitmap; animated ones show a frame and redraw
    * on each tick. Results are looked up by a key built from everything that changes the picture.
    */
   public static final void loadThumbnail(ComplicationLayout layout, LookConfig look, ShapeBounds model, float width, xq0 modifier, cy size, Boolean darkOverride, float[] region, wo composer, int changed,
         int defaults) {
      rf topStart = g3.e;
      String label = layout.label;
      String name = layout.name;
      composer.W(-391353404);
      int dirty;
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

      int modifierDefault = defaults & 0x10;
      xq0 usedModifier;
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
      cy usedSize;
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

      e71 scope;
      q80 restart;
      float[] usedRegion;
      Boolean usedDark;
      if (composer.N(dirty & 1, (dirty & 0x492493) != 4793490)) {
         if (modifierDefault != 0) {
            usedModifier = uq0.a;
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

         Context context = (Context) composer.j(o5.b);
         float density = ((fw) composer.j(jp.h)).d();
         // e.g. 40.2 dp at density 2.5 gives 100.5, truncated to 100 px. Clamped to 1 so a zero or
         // tiny width still gives a non-empty size.
         int pixelWidth = (int) (width * density);
         if (pixelWidth < 1) {
            pixelWidth = 1;
         }

         int pixelHeight;
         if (usedSize != null) {
            int scaled = (int) (usedSize.d * density);
            pixelHeight = scaled < 1 ? 1 : scaled;
         } else {
            SizeUnit style = layout.style;
            // e.g. 300 px wide for a style 3 wide by 2 high gives 300 * 2 / 3 = 200 px. Clamped to
            // 1 like the width.
            pixelHeight = (int) (pixelWidth * style.height / style.width);
            if (pixelHeight < 1) {
               pixelHeight = 1;
            }
         }

         boolean dark;
         // An explicit override wins; otherwise every theme except LIGHT counts as dark.
         if (usedDark != null) {
            dark = usedDark;
         } else if (look.theme != GlassTextMode.LIGHT) {
            dark = true;
         } else {
            dark = false;
         }

         int lookHash = look.hashCode();
         int valuesHash = model.values.hashCode();
         // 12 is Calendar.MINUTE, so the key, and with it the thumbnail, changes every minute.
         int minute = model.calendar.get(12);
         SharedPreferences prefs = GlassPrefs.prefs;
         boolean use24Hour = GlassPrefs.is24Hour();
         String regionKey;
         // A non-null region needs at least two entries, and only their integer parts count, so
         // {12.7, 3.2} gives "12x3".
         if (usedRegion != null) {
            regionKey = (int) usedRegion[0] + "x" + (int) usedRegion[1];
         } else {
            regionKey = null;
         }

         // Anything that changes the rendered image must be part of this key, or a stale cached
         // picture is shown. A null region appears as "null".
         String cacheKey = name + "|" + lookHash + "|" + dark + "|" + pixelWidth + "|" + pixelHeight + "|" + valuesHash + "|" + minute
               + "|" + use24Hour + "|" + regionKey;
         boolean animated = layout.animated;
         kk1 empty = po.a;
         if (animated) {
            composer.V(2027863183);
            // Animated frames and static bitmaps are cached in separate maps under the same key
            // format.
            Object cached = ThumbnailCache.frames.get(cacheKey);
            boolean loaderChanged = composer.f(cacheKey) | composer.h(context) | composer.h(layout) | composer.h(look) | composer.g(dark) | composer.h(model)
                  | composer.d(pixelWidth) | composer.d(pixelHeight);
            Object loader = composer.K();
            if (loaderChanged || loader == empty) {
               loader = new t80(pixelWidth, pixelHeight, context, cacheKey, null, look, model, layout, dark);
               composer.f0(loader);
            }

            bl1 frameState = th0.t(cached, cacheKey, (r70) loader, composer, 0);
            Long initialTick = 0L;
            Object tickProducer = composer.K();
            if (tickProducer == empty) {
               tickProducer = new w80(2, null);
               composer.f0(tickProducer);
            }

            dt0 tick = th0.t(initialTick, name, (r70) tickProducer, composer, 6);
            Object paintHolder = composer.K();
            if (paintHolder == empty) {
               // 3 is ANTI_ALIAS_FLAG | FILTER_BITMAP_FLAG; remembered so it is not reallocated on
               // each recomposition.
               paintHolder = new Paint(3);
               composer.f0(paintHolder);
            }

            Paint paint = (Paint) paintHolder;
            // Converts the pixel height back to dp, e.g. 200 px at density 2.5 is 80 dp; the width
            // keeps the value passed in.
            xq0 sized = androidx.compose.foundation.layout.d.h(usedModifier, width, pixelHeight / density);
            xp0 measurePolicy = eg.d(topStart, false);
            int keyHash = Long.hashCode(composer.T);
            h21 locals = composer.l();
            xq0 materialized = qp0.L(composer, sized);
            ip factory = lo.b;
            composer.Y();
            if (composer.S) {
               composer.k(factory);
            } else {
               composer.i0();
            }

            hj0.v(measurePolicy, composer, lo.f);
            hj0.v(locals, composer, lo.e);
            oa setKeyHash = lo.g;
            if (composer.S || !xe0.h(composer.K(), keyHash)) {
               my0.q(keyHash, composer, keyHash, setKeyHash);
            }

            hj0.v(materialized, composer, lo.d);
            uz0 frame = (uz0) frameState.getValue();
            // Until the first frame arrives the box stays empty.
            if (frame == null) {
               composer.V(479546853);
            } else {
               composer.V(479546854);
               Bitmap frameBitmap = (Bitmap) frame.d;
               List regions = (List) frame.e;
               y6 image = new y6(frameBitmap);
               FillElement fill = androidx.compose.foundation.layout.d.c;
               s22.l(image, label, fill, composer, 384, 248);
               boolean drawChanged = composer.f(tick) | composer.d(pixelWidth) | composer.d(pixelHeight) | composer.h(regions) | composer.h(paint);
               Object drawBlock = composer.K();
               if (drawChanged || drawBlock == empty) {
                  drawBlock = new p80(pixelWidth, pixelHeight, tick, regions, paint);
                  composer.f0(drawBlock);
               }

               qp0.c(fill, (n70) drawBlock, composer, 6);
            }

            composer.p(false);
            composer.p(true);
            composer.p(false);
            scope = composer.r();
            if (scope != null) {
               restart = new q80(layout, look, model, width, usedModifier, usedSize, usedDark, usedRegion, changed, defaults, 0);
               scope.d = restart;
               // Returns here so the restart block for the static path below is not installed as
               // well.
               return;
            }

            return;
         }

         composer.V(2019767006);
         composer.p(false);
         Object cached = ThumbnailCache.bitmaps.get(cacheKey);
         // Unlike the animated loader, this one also depends on the region.
         boolean loaderChanged = composer.f(cacheKey) | composer.h(context) | composer.h(layout) | composer.h(look) | composer.g(dark) | composer.h(model) | composer.d(pixelWidth)
               | composer.d(pixelHeight) | composer.h(usedRegion);
         Object loader = composer.K();
         if (loaderChanged || loader == empty) {
            loader = new v80(pixelWidth, pixelHeight, context, cacheKey, null, look, model, layout, dark, usedRegion);
            composer.f0(loader);
         }

         bl1 bitmapState = th0.t(cached, cacheKey, (r70) loader, composer, 0);
         xq0 sized = androidx.compose.foundation.layout.d.h(usedModifier, width, pixelHeight / density);
         xp0 measurePolicy = eg.d(topStart, false);
         int keyHash = Long.hashCode(composer.T);
         h21 locals = composer.l();
         xq0 materialized = qp0.L(composer, sized);
         ip factory = lo.b;
         composer.Y();
         if (composer.S) {
            composer.k(factory);
         } else {
            composer.i0();
         }

         hj0.v(measurePolicy, composer, lo.f);
         hj0.v(locals, composer, lo.e);
         oa setKeyHash = lo.g;
         if (composer.S || !xe0.h(composer.K(), keyHash)) {
            my0.q(keyHash, composer, keyHash, setKeyHash);
         }

         hj0.v(materialized, composer, lo.d);
         Bitmap bitmap = (Bitmap) bitmapState.getValue();
         if (bitmap == null) {
            composer.V(1856745139);
         } else {
            composer.V(1856745140);
            s22.l(new y6(bitmap), label, androidx.compose.foundation.layout.d.c, composer, 384, 248);
         }

         composer.p(false);
         composer.p(true);
      } else {
         composer.Q();
         // When skipped, the restart block receives the arguments exactly as passed.
         usedDark = darkOverride;
         usedRegion = region;
      }

      scope = composer.r();
      if (scope == null) {
         return;
      }

      restart = new q80(layout, look, model, width, usedModifier, usedSize, usedDark, usedRegion, changed, defaults, 1);
      scope.d = restart;
   }

   /**
    * Fills with surfaceAlt when highlighted or surface otherwise, and outlines it 1.0 wide in
    * palette.outline. The shadow is added only when requested and the palette is not dark.
    */
   public static final xq0 selectionBorder(xq0 modifier, Palette palette, la1 shape, boolean shadow, boolean highlighted) {
      xq0 base = uq0.a;
      return we0.l(androidx.compose.foundation.a.b(bw1.v(modifier.d(shadow && !palette.dark
            ? th0.y(base, 6.0F, shape, ah0.c(859976740), ah0.c(859976740), 4) : base), shape), highlighted ? palette.surfaceAlt : palette.surface, s22.i), 1.0F,
            palette.outline, shape);
   }

   public static xq0 selectionBorderFlags(xq0 modifier, Palette palette, la1 shape, int flags) {
      // Bit 4 turns the shadow on; bit 8 set turns highlighting off. e.g. flags 4 gives shadow and
      // highlight, flags 12 shadow without highlight.
      return selectionBorder(modifier, palette, shape, (flags & 4) != 0, (flags & 8) == 0);
   }

   /**
    * Builds the model once for the current time from the demo values; the returned value follows
    * the prefs change count.
    */
   public static final ShapeBounds rememberCalendarModel(wo composer) {
      Context context = (Context) composer.j(o5.b);
      bl1 changeState = th0.d(GlassPrefs.changeFlow, composer);
      Object remembered = composer.K();
      kk1 empty = po.a;
      if (remembered == empty) {
         Calendar calendar = Calendar.getInstance();
         // Copied so filling it never alters DemoData.values.
         HashMap values = new HashMap<>(DemoData.values);
         int stable = CalendarValues.stable;
         CalendarValues.fill(values, calendar, false);
         ShapeBounds created = new ShapeBounds(values, null, calendar, null, false);
         composer.f0(created);
         remembered = created;
      }

      ShapeBounds model = (ShapeBounds) remembered;
      Integer changeCount = ((Number) changeState.getValue()).intValue();
      boolean contextChanged = composer.h(context);
      Object producer = composer.K();
      if (contextChanged || producer == empty) {
         producer = new n(context, null, 8);
         composer.f0(producer);
      }

      return (ShapeBounds) th0.t(model, changeCount, (r70) producer, composer, 0).getValue();
   }
}
