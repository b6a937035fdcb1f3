/*
 * Loads the knitting chart asset once and caches it for the whole process. loadCharts reads
 * knit/chart.json from the app assets and parses it with org.json. It copies the array-valued
 * entries of the "font" and "motifs" objects into two maps, using readStringLists for each object,
 * and wraps both maps in a PathSink. The result is kept in the volatile chartCache, so later calls
 * return that same PathSink without reading the asset again.
 */
package app.render;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChartLoader {
   /**
    * Written only inside the synchronized block of loadCharts. It is volatile so that the unlocked
    * fast-path read sees a fully built PathSink.
    */
   public static volatile PathSink chartCache;
   public static final ChartLoader instance = new ChartLoader();

   static {
      KeyValue[] styles = new KeyValue[6];
      styles[0] = new KeyValue("knit", new SettingsHelper(4.0F, 1.0F, 1.0F, 0.45F, 96, "knit"));
      styles[1] = new KeyValue("chunky", new SettingsHelper(6.5F, 1.2F, 1.15F, 0.4F, 96, "chunky"));
      styles[2] = new KeyValue("fine", new SettingsHelper(2.6F, 0.8F, 0.85F, 0.5F, 96, "fine"));
      styles[3] = new KeyValue("rib", new SettingsHelper(3.5F, 1.0F, 1.05F, 0.4F, 96, "rib"));
      styles[4] = new KeyValue("mohair", new SettingsHelper(4.0F, 0.9F, 0.9F, 0.55F, 32, "mohair"));
      styles[5] = new KeyValue("purl", new SettingsHelper(3.5F, 0.9F, 1.0F, 0.35F, 96, "purl"));
      MapFactory.fromPairs(styles);
      new HashMap<>();
   }

   // Copies every array-valued entry of the object into the map as a list of strings.
   public static final void readStringLists(JSONObject object, HashMap map) {
      Iterator<String> keys = object.keys();
      while (keys.hasNext()) {
         String key = keys.next();
         // A value that is not an array, such as a string or a nested object, gives null here and
         // is skipped, so an entry like "a": 1 never reaches the map.
         JSONArray array = object.optJSONArray(key);
         if (array == null) {
            continue;
         }
         int length = array.length();
         ArrayList list = new ArrayList<>(length);
         for (int i = 0; i < length; i++) {
            list.add(array.optString(i));
         }
         // A key already present in the map is overwritten.
         map.put(key, list);
      }
   }

   public final PathSink loadCharts(Context context) {
      PathSink cached = chartCache;
      if (cached != null) {
         return cached;
      }
      PathSink current;
      synchronized (this) {
         // Checked again under the lock, so that two threads which both passed the first check
         // build the PathSink only once.
         current = chartCache;
         if (current == null) {
            HashMap font = new HashMap<>();
            HashMap motifs = new HashMap<>();
            try {
               InputStream stream = context.getAssets().open("knit/chart.json");
               Charset charset = Charsets.UTF_8;
               BufferedReader reader = new BufferedReader(new InputStreamReader(stream, charset), 8192);
               String text;
               try {
                  text = ReaderUtils.readText(reader);
               } catch (Throwable t) {
                  // The reader is closed before the read failure is rethrown.
                  Closeables.closeFinally(reader, t);
                  throw t;
               }
               reader.close();
               JSONObject root = new JSONObject(text);
               JSONObject fontObject = root.optJSONObject("font");
               if (fontObject != null) {
                  readStringLists(fontObject, font);
               }
               JSONObject motifsObject = root.optJSONObject("motifs");
               if (motifsObject != null) {
                  readStringLists(motifsObject, motifs);
               }
            } catch (Exception e) {
               // A missing or malformed chart keeps whatever was read so far.
            }
            // Also reached after an exception. A missing or broken asset therefore caches empty or
            // partial maps, and later calls never retry the read.
            return chartCache = new PathSink(font, motifs);
         }
      }
      return current;
   }
}
