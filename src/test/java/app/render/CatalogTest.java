/*
 * Checks the design catalog against the raw specs.json asset. WeatherHelper.DEFAULT must load one
 * spec per JSON entry and find each one by id with the same size, element count and free flag. For
 * each size it must return only designs of that size, and it must return null for an id it does
 * not hold.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogTest {

    @Test
    public void everyDesignLoadsAndIsFoundBySizeAndId() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        JSONArray json;
        try (InputStream in = ctx.getAssets().open("specs.json")) {
            // The asset is read separately with org.json, so the counts are compared with the file
            // itself and not with the loader's view of it.
            json = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        List<ComplicationLayout> specs = WeatherHelper.DEFAULT.loadSpecs(ctx);
        assertEquals(json.length(), specs.size());
        for (int i = 0; i < json.length(); i++) {
            JSONObject design = json.getJSONObject(i);
            ComplicationLayout spec = WeatherHelper.DEFAULT.findSpecById(ctx, design.getString("id"));
            assertEquals(design.getString("id"), spec.name);
            assertEquals(design.getString("size"), spec.style.key);
            assertEquals(design.getJSONArray("els").length(), spec.elements.size());
            // optBoolean gives false when "free" is absent, so a design without it must load as
            // not interactive.
            assertEquals(design.optBoolean("free"), spec.interactive);
        }
        for (WidgetSize size : WidgetSize.ENTRIES) {
            List<ComplicationLayout> ofSize = WeatherHelper.DEFAULT.filterSpecsByCategory(ctx, size);
            // Each of the nine sizes must have at least one design.
            assertTrue("no design for " + size, !ofSize.isEmpty());
            for (ComplicationLayout spec : ofSize) {
                assertSame(size, spec.style);
            }
        }
        assertNull(WeatherHelper.DEFAULT.findSpecById(ctx, "ox999"));
    }
}
