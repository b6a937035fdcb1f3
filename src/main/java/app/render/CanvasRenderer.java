package app.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import onyx.at.eduardo.widgets.R;

/**
 * Low-level canvas renderer that wraps Android {@link Canvas} and {@link Paint}.
 *
 * <p>Manages a persistent Paint object, builds Paths, and draws via
 * Canvas API. All fill/stroke properties are set per-call.
 *
 * <p>All color values are in ARGB format (alpha in high byte).
 */
public final class CanvasRenderer {

	public final Context context;
	public final Bitmap targetBitmap;
	public final Bitmap coverBitmap;
	public Canvas canvas;
	public final Paint paint;
	public final Matrix matrix;
	public final ArrayList<Bitmap> layers;

	// ═════ Static caches ═════

	public static final HashMap<String, Typeface> typefaceCache = new HashMap<>();
	public static final HashMap<String, float[]> metricsCache = new HashMap<>();
	/**
	 * Insertion-ordered, so eviction drops the oldest insert; a cache hit does not refresh an
	 * entry's position.
	 */
	public static final LinkedHashMap<String, Bitmap> bitmapCache = new LinkedHashMap<>();
	private static final int BITMAP_CACHE_MAX = 24;

	// ═════ Constructor ═════

	public CanvasRenderer(Context context, Bitmap targetBitmap, Bitmap coverBitmap) {
		this.context = context;
		this.targetBitmap = targetBitmap;
		this.coverBitmap = coverBitmap;
		this.canvas = new Canvas(targetBitmap);
		this.paint = new Paint();
		this.matrix = new Matrix();
		this.layers = new ArrayList<>();
	}

	// ═════ Public API ═════

	public void recycleLayers() {
		// Pooled bitmaps must no longer be drawn after this; renderLayer then allocates fresh
		// ones.
		for (var b : layers) b.recycle();
		layers.clear();
	}

	/**
	 * Build an Android Path from a PathSink. Commands are M, L and C; any other command closes the path.
	 */
	public static Path buildPath(PathSink sink) {
		Path path = new Path();
		int ci = 0;
		// Coordinates are consumed in lockstep with commands: M and L take 2, C takes 6, close
		// takes none.
		ArrayList<Character> cmds = (ArrayList<Character>) sink.commands;
		ArrayList<Float> coords = (ArrayList<Float>) sink.coordinates;

		for (char c : cmds) {
			switch (c) {
				case 'M':
					path.moveTo((float) coords.get(ci), (float) coords.get(ci + 1));
					ci += 2;
					break;
				case 'L':
					path.lineTo((float) coords.get(ci), (float) coords.get(ci + 1));
					ci += 2;
					break;
				case 'C':
					path.cubicTo((float) coords.get(ci), (float) coords.get(ci + 1),
							(float) coords.get(ci + 2), (float) coords.get(ci + 3),
							(float) coords.get(ci + 4), (float) coords.get(ci + 5));
					ci += 6;
					break;
				default:
					path.close();
					break;
			}
		}
		return path;
	}

	/** Get cached Typeface for a font name. Maps Outfit weights to bundled fonts, else falls back to system fonts. */
	public Typeface getTypeface(String dslName) {
		// The fallback typeface is cached as well, so a failed font load is not retried for that
		// name.
		return typefaceCache.computeIfAbsent(dslName, name -> {
			int resId = switch (name) {
				case "Outfit" -> R.font.gw_onyx_400;
				case "Outfit-Medium" -> R.font.gw_onyx_500;
				case "Outfit-Bold" -> R.font.gw_onyx_700;
				case "Outfit-Regular" -> R.font.gw_onyx_400;
				case "Outfit-Extralight" -> R.font.gw_onyx_200;
				case "Outfit-Light" -> R.font.gw_onyx_300;
				case "Outfit-Semibold" -> R.font.gw_onyx_600;
				default -> 0;
			};
			if (resId != 0) {
				try {
					Typeface typeface = FontLoader.getFont(context, resId);
					if (typeface != null) return typeface;
				} catch (Exception ignored) {}
			}
			return Strings.contains(name, "Light", false)
					? Typeface.create("sans-serif-light", Typeface.NORMAL) : Typeface.DEFAULT;
		});
	}

	/** Load a bitmap by name. "@cover" returns the cover, "@user" loads the user photo, anything else loads from assets. */
	public Bitmap loadBitmap(String filename) {
		// An empty name returns null without touching the cache.
		if (filename.length() == 0) return null;

		// Special src values resolve to app-local image sources.
		if (filename.equals("@cover")) return coverBitmap;
		if (filename.equals("@user")) {
			// Cache key includes file's lastModified so a new photo invalidates the cache.
			var file = OnyxRenderer.getUserPhotoFile(context);
			// A missing file yields mtime 0 and a null decode, so nothing is cached and null is
			// returned.
			long mtime = file.lastModified();
			String key = "@user" + mtime;
			synchronized (bitmapCache) {
				Bitmap cached = bitmapCache.get(key);
				if (cached != null) return cached;
				Bitmap b = null;
				try {
					BitmapFactory.Options opts = new BitmapFactory.Options();
					opts.inSampleSize = 1;
					b = BitmapFactory.decodeFile(file.getPath(), opts);
				} catch (Exception ignored) {}
				// Drop any prior user-photo entries — only one is needed at a time.
				if (b != null) {
					// Keys are copied first because removing while iterating keySet would throw.
					for (var k : new ArrayList<>(bitmapCache.keySet())) {
						if (k.startsWith("@user")) bitmapCache.remove(k);
					}
					bitmapCache.put(key, b);
				}
				return b;
			}
		}

		synchronized (bitmapCache) {
			Bitmap cached = bitmapCache.get(filename);
			if (cached != null) return cached;

			Bitmap b = null;
			// Fallback: load from assets/onyx/img/
			try {
				Bitmap decoded;
				// For example, "logo" resolves to onyx/img/logo.webp.
				try (InputStream is = context.getAssets().open("onyx/img/" + filename + ".webp")) {
					decoded = BitmapFactory.decodeStream(is);
				}
				b = decoded;
			} catch (Exception ignored) {}

			if (b != null) {
				// The size check runs before put, so the cache settles at 25 entries, not 24.
				if (bitmapCache.size() > BITMAP_CACHE_MAX) {
					bitmapCache.remove(bitmapCache.keySet().iterator().next());
				}
				bitmapCache.put(filename, b);
			}
			return b;
		}
	}

	/** Mask B by A: render both, apply A alpha as mask, draw at identity. */
	public void applyMask(ChoiceCallback imageA, ChoiceCallback imageB) {
		var bitmapA = renderLayer(imageA);
		var bitmapB = renderLayer(imageB);

		// Apply A's alpha as mask to B bitmap in-place
		var compositePaint = new Paint();
		// DST_IN keeps B's pixels, scaled by A's alpha.
		compositePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		new Canvas(bitmapB).drawBitmap(bitmapA, 0, 0, compositePaint);

		// Draw result at current position, then return bitmaps to pool
		canvas.save();
		// Identity matrix, because the layers already carry the current transform; reapplying it
		// would transform twice.
		canvas.setMatrix(null);
		canvas.drawBitmap(bitmapB, 0, 0, null);
		canvas.restore();
		// Both bitmaps go back into the pool for renderLayer to reuse; recycleLayers frees them.
		layers.add(bitmapA);
		layers.add(bitmapB);
	}

	/** Measure text width in pixels for the given font size. */
	public float measureTextWidth(String fontName, float fontSize, String text) {
		if (text.length() == 0) return 0f;
		Paint tp = getTextPaint(fontName);
		// The paint is measured at size 1000. For example, 5200 at 1000 scales to 62.4 at size 12.
		return tp.measureText(text) * fontSize / 1000f;
	}

	/** Get cached ascent/descent per unit of font size. Returns {ascent, descent}. */
	public float[] getAscentDescent(String fontName) {
		return metricsCache.computeIfAbsent(fontName, key -> {
			Paint tp = getTextPaint(key);
			Paint.FontMetrics fm = tp.getFontMetrics();
			// Per unit of font size; multiply by the size. Android reports ascent as negative.
			return new float[]{fm.ascent / 1000f, fm.descent / 1000f};
		});
	}

	/** Build path and draw fill/stroke. */
	public void drawPath(PathSink sink, PaintSpec style) {
		var path = buildPath(sink);

		// Compute path bounds for the image fill
		var bounds = new RectF();
		// Bounds are needed only to fit an image fill; gradients use their own coordinates.
		if (style.bitmapPath != null) {
			path.computeBounds(bounds, true);
		}

		canvas.drawPath(path, createPaint(style, bounds));
	}

	/** Draw a blurred drop shadow from the alpha of the given bitmap. */
	public void drawShadow(Bitmap scratch, int color, float blurRadius, float offsetX, float offsetY, float opacity) {
		// Compute blur radius in device pixels using the current matrix scale.
		canvas.getMatrix(matrix);
		// mapRadius(1) gives the current scale. For example, scale 2 with blurRadius 4 gives 8 px.
		float radius = blurRadius * matrix.mapRadius(1f);

		int[] offset = new int[2];
		var shadow_render_paint = new Paint();
		// Radii of 0.3 px or less draw the shadow unblurred.
		if (radius > 0.3f)
		{
			var maskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
			shadow_render_paint.setMaskFilter(maskFilter);
		}

		Bitmap shadow;
		try
		{
			// offset receives the alpha bitmap's position relative to scratch; it can be negative
			// when blur spreads outward.
			shadow = scratch.extractAlpha(shadow_render_paint, offset);
		}
		catch (Throwable ignored)
		{
			return; // shadow extraction failed, which is non-fatal
		}

		canvas.getMatrix(matrix);

		var out = new float[2];
		out[0] = offsetX;
		out[1] = offsetY;
		// mapVectors applies scale and rotation but not translation, turning the offset into
		// device pixels.
		matrix.mapVectors(out);
		float ox = out[0];
		float oy = out[1];

		var shadow_draw_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		shadow_draw_paint.setColor(color);
		// Overrides the color's own alpha. For example, alpha 128 with opacity 0.5 gives 64.
		shadow_draw_paint.setAlpha(Math.round(((color >>> 24) & 0xFF) * opacity));
		float dx = offset[0] + ox;
		float dy = offset[1] + oy;
		canvas.save();
		canvas.setMatrix(null);
		canvas.drawBitmap(shadow, dx, dy, shadow_draw_paint);
		canvas.restore();
		// Only the extracted shadow is recycled; scratch stays owned by the caller.
		shadow.recycle();
	}

	public void save() {
		canvas.save();
	}

	public void restore() {
		canvas.restore();
	}

	public void rotate(float angleDeg, float cx, float cy) {
		canvas.rotate(angleDeg, cx, cy);
	}

	/** Draw text using Canvas.drawText with the target paint. */
	public void drawText(String text, float x, float y, String fontName, float size, PaintSpec style) {
		if (text.length() == 0) return;
		// Null bounds, so image fills never apply to text; text gets its color or gradient only.
		var textPaint = createPaint(style, null);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setSubpixelText(true);
		textPaint.setLinearText(true);
		textPaint.setHinting(Paint.HINTING_OFF);
		textPaint.setTypeface(getTypeface(fontName));
		textPaint.setTextSize(size);
		canvas.drawText(text, x, y, textPaint);
	}

	// ═════ Paint and layer helpers ═════

	public Paint createPaint(PaintSpec style, RectF bounds) {
		// One shared Paint is reset on every call. The result is valid only until the next
		// createPaint or getTextPaint.
		var paint = this.paint;
		paint.reset();
		paint.setAntiAlias(true);
		paint.setDither(true);
		paint.setFilterBitmap(true);
		paint.setColor(style.color);

		// Gradient resolution
		var gradient = style.shader;
		String loadFlag = style.bitmapPath;
		if (loadFlag != null && bounds != null)
		{
			Bitmap bitmap = loadBitmap(loadFlag);
			if (bitmap != null)
			{
				// Cover fit: the larger ratio fills the bounds and crops the overflow. For
				// example, 200x100 bounds and a 100x100 bitmap give scale 2, ty -50.
				float scale = Math.max(bounds.width() / bitmap.getWidth(), bounds.height() / bitmap.getHeight());
				var shader_matrix = new Matrix();
				shader_matrix.setScale(scale, scale);
				float tx = bounds.left + (bounds.width() - bitmap.getWidth() * scale) / 2f;
				float ty = bounds.top + (bounds.height() - bitmap.getHeight() * scale) / 2f;
				shader_matrix.postTranslate(tx, ty);

				var imageShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
				imageShader.setLocalMatrix(shader_matrix);

				paint.setShader(imageShader);

				// We may have active paint so explicitly set it to white so the shader can take
				// complete control.
				paint.setColor(Color.WHITE);
			}
			else
			{
				paint.setColor(0xFF303030); // Set image background color if bitmap wasn't loaded.
			}
		}
		else if (gradient != null) {
			Shader shader = null;
			// Gradients carry their own per-stop colors, so use opaque white as the paint color.
			paint.setColor(Color.WHITE);
			float[] stops = gradient.stops;
			int[] colors = gradient.colors;
			float gx0 = gradient.x0;
			float gy0 = gradient.y0;
			float gx1 = gradient.x1;
			float gy1 = gradient.y1;
			switch (gradient.type) {
				case 0: // Linear
					if (gx0 != gx1 || gy0 != gy1) {
						shader = new LinearGradient(gx0, gy0, gx1, gy1, colors, stops, Shader.TileMode.CLAMP);
					}
					break;
				case 1: // Radial
					// x1 is used as the radius; RadialGradient rejects non-positive radii, hence
					// the 0.01 floor.
					float radius = Math.max(0.01f, gx1);
					shader = new RadialGradient(gradient.x0, gradient.y0, radius, colors, stops, Shader.TileMode.CLAMP);
					break;
				default: // Conic/sweep gradient.
					shader = new SweepGradient(gx0, gy0, colors, stops);
					break;
			}
			paint.setShader(shader);
			if (paint.getShader() == null) paint.setColor(colors[0]);
		}

		// Fill or stroke
		if (style.stroke) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(style.strokeWidth);
			paint.setStrokeCap(Paint.Cap.BUTT);
		} else {
			paint.setStyle(Paint.Style.FILL);
		}

		// Blend mode
		int mode = style.blendMode;
		// Unlisted modes keep the default source-over blending.
		switch (mode) {
			case 0: // normal
				break;
			case 1: // erase
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
				// The shader is dropped and the color made opaque, so CLEAR erases the whole
				// shape.
				paint.setShader(null);
				paint.setColor(0xFF000000);
				break;
			case 2: // add
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.ADD));
				break;
			case 3: // MULTIPLY
				paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
				break;
		}

		return paint;
	}

	public Paint getTextPaint(String fontName) {
		Paint textPaint = paint;
		textPaint.reset();
		textPaint.setAntiAlias(true);
		textPaint.setSubpixelText(true);
		textPaint.setLinearText(true);
		textPaint.setHinting(Paint.HINTING_OFF);
		textPaint.setTypeface(getTypeface(fontName));
		textPaint.setTextSize(1000f);
		return textPaint;
	}

	/**
	 * Render a layer to an offscreen Bitmap by replaying the callback with a temporary canvas.
	 */
	public Bitmap renderLayer(ChoiceCallback layer) {
		var temp = canvas;
		// Reuses a pooled bitmap when one exists, otherwise allocates one the size of the target.
		var off = layers.isEmpty()
				? Bitmap.createBitmap(targetBitmap.getWidth(), targetBitmap.getHeight(), Bitmap.Config.ARGB_8888)
				: layers.remove(layers.size() - 1);
		var bitmap = off;
		// Pooled bitmaps still hold old pixels, so they are cleared to transparent.
		bitmap.eraseColor(0);
		var offCanvas = new Canvas(bitmap);
		temp.getMatrix(matrix);
		offCanvas.setMatrix(matrix);
		// Swapping the field routes every draw made by the callback offscreen; finally restores it
		// even on throw, so nested calls unwind correctly.
		canvas = offCanvas;
		try {
			layer.invoke();
		} finally {
			canvas = temp;
		}
		return bitmap;
	}
}
