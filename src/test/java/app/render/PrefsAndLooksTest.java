/*
 * Checks GlassPrefs and SettingsHelper. A LookConfig must survive its JSON form, and the default
 * look, recents, favorites and presets must read back what was stored. Broken JSON must give null,
 * and an exported backup must restore widget looks. GlassPrefs.sp is static, so it is cleared
 * before each test, and every test that uses GlassPrefs calls init to bind it to that test's
 * application.
 */
package app.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsAndLooksTest {

    @Before
    public void freshPrefs() {
        GlassPrefs.sp = null; // init runs once per process; each test has a new application
    }

    /**
     * Gives every list, map and set argument a non-empty value, so an equality check after a round
     * trip covers them too.
     */
    private static LookConfig sampleLook() {
        Map<String, List<Integer>> offsets = new LinkedHashMap<>();
        offsets.put("clock", Arrays.asList(4, -2, 120));
        Map<Integer, String> apps = new LinkedHashMap<>();
        apps.put(1, "com.example.mail");
        Map<String, String> texts = new LinkedHashMap<>();
        texts.put("greet", "Hi");
        return new LookConfig("ox007", ShadeFlags.FROSTED, GlassTextMode.LIGHT, 3, 0xFF336699, "#FFFFFF", "poppins",
                "orbitron", 40, 60, 70, 20, 28, false, true, false, true, 110,
                new LinkedHashSet<>(Arrays.asList("critter")), offsets, apps, "web:https://example.org", texts);
    }

    @Test
    public void looksAndListsReadBackWhatWasWritten() {
        Context ctx = RuntimeEnvironment.getApplication();
        GlassPrefs.init(ctx);
        LookConfig look = sampleLook();

        // A field dropped by toJson or by parseSettingsJson makes the parsed look differ from the
        // original.
        assertEquals(look, SettingsHelper.parseSettingsJson(look.toJson().toString()));

        GlassPrefs.setDefaultLook(look);
        LookConfig stored = GlassPrefs.getDefaultLook();
        assertEquals("ox007", stored.specId);
        assertEquals(ShadeFlags.FROSTED, stored.style);
        assertTrue("offsets are not kept in the default look", stored.offsets.isEmpty());

        GlassPrefs.addRecent("a");
        GlassPrefs.addRecent("b");
        GlassPrefs.addRecent("a");
        // Adding "a" again keeps a single "a", and the list reads a, b.
        assertEquals(Arrays.asList("a", "b"), GlassPrefs.getRecents());

        ctx.getSharedPreferences("glass_prefs", 0).edit()
                .putStringSet("favorites", new LinkedHashSet<>(Arrays.asList("ox001"))).apply();
        assertEquals(new LinkedHashSet<>(Arrays.asList("ox001")), GlassPrefs.getFavorites());

        ArrayList<HomeItem> presets = new ArrayList<>();
        presets.add(new HomeItem("p1", "My look", look));
        GlassPrefs.savePresets(presets);
        List read = GlassPrefs.getPresets();
        assertEquals(1, read.size());
        assertEquals("My look", ((HomeItem) read.get(0)).title);
        // The preset keeps both its title and its whole look.
        assertEquals(look, ((HomeItem) read.get(0)).look);
    }

    @Test
    public void brokenJsonGivesNullAndMissingKeysTheirDefaults() throws Exception {
        assertNull(SettingsHelper.parseSettingsJson("{not json"));
        assertNull(SettingsHelper.parseSettingsJson(null));

        // An unknown style name falls back to ShadeFlags.DEFAULT, and the id comes from the second
        // argument, not from the JSON.
        LookConfig defaults = SettingsHelper.parseSettings(new JSONObject("{\"style\":\"nope\"}"), "ox002");
        assertEquals("ox002", defaults.specId);
        assertEquals(ShadeFlags.DEFAULT, defaults.style);
        assertTrue(defaults.hide.isEmpty());
        // Missing keys give an empty hide set and no tap target.
        assertNull(defaults.tap);
    }

    @Test
    public void backupThenRestoreBringsTheLooksBack() {
        Context ctx = RuntimeEnvironment.getApplication();
        GlassPrefs.init(ctx);
        LookConfig look = sampleLook();
        GlassPrefs.setDefaultLook(look);
        // A per-widget look under "w_5" and a "pending" entry are stored in "glass_widgets" beside
        // the default look before the export.
        ctx.getSharedPreferences("glass_widgets", 0).edit().putString("w_5", look.toJson().toString())
                .putString("pending", "x").apply();
        String backup = GlassPrefs.exportSettings(ctx);

        ctx.getSharedPreferences("glass_widgets", 0).edit().clear().apply();
        // The default look is overwritten, so the restore has to bring back ox007.
        GlassPrefs.setDefaultLook(new LookConfig("ox001", null, null, 8388606));
        assertTrue(GlassPrefs.importSettings(ctx, backup));

        assertEquals("ox007", GlassPrefs.getDefaultLook().specId);
        assertEquals(look, SettingsHelper.parseSettingsJson(ctx.getSharedPreferences("glass_widgets", 0).getString("w_5", null)));
        // The widget look comes back, but "pending" does not.
        assertNull(ctx.getSharedPreferences("glass_widgets", 0).getString("pending", null));
        // Input that is not JSON makes importSettings return false.
        assertTrue(!GlassPrefs.importSettings(ctx, "not json"));
    }
}
