/*
 * Checks LocaleManager. A saved "app_lang" pref decides the language, and an empty one falls back
 * to the system locale, mapped onto the supported tables. translate then looks up English strings
 * in the loaded table.
 */
package app.render;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LocaleTest {

    private static void saveLanguage(Context ctx, String code) {
        // Writes straight to "glass_prefs", where LocaleManager reads the saved language; an empty
        // code means follow the system.
        ctx.getSharedPreferences("glass_prefs", 0).edit().putString("app_lang", code).commit();
    }

    @Test
    public void wrapContextAppliesTheSavedLanguage() {
        Context ctx = RuntimeEnvironment.getApplication();
        saveLanguage(ctx, "ar");
        Context wrapped = LocaleManager.wrapContext(ctx);
        assertEquals("ar", wrapped.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Arabic must also switch the layout direction to right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, wrapped.getResources().getConfiguration().getLayoutDirection());
    }

    @Test
    @Config(qualifiers = "pt-rPT")
    public void portugueseSystemGivesBrazilianTables() {
        Context ctx = RuntimeEnvironment.getApplication();
        saveLanguage(ctx, "");
        LocaleManager.loadLanguage(ctx, true);
        // A pt-PT system maps to the pt-BR table.
        assertEquals("pt-BR", LocaleManager.currentLanguage);
        assertEquals("Bateria", LocaleManager.translate("Battery"));
    }

    @Test
    @Config(qualifiers = "de")
    public void unlistedSystemLanguageGivesEnglish() {
        Context ctx = RuntimeEnvironment.getApplication();
        saveLanguage(ctx, "");
        LocaleManager.loadLanguage(ctx, true);
        // German is not offered, so English is used and strings come back as given.
        assertEquals("en", LocaleManager.currentLanguage);
        assertEquals("Battery", LocaleManager.translate("Battery"));
    }

    @Test
    public void translateTriesExactThenPatternsThenParts() {
        Context ctx = RuntimeEnvironment.getApplication();
        saveLanguage(ctx, "es");
        LocaleManager.loadLanguage(ctx, true);
        assertEquals("Reloj", LocaleManager.translate("Clock"));
        // A pattern entry keeps the number in place.
        assertEquals("12 resultados", LocaleManager.translate("12 results"));
        // Parts joined by " · " are translated one by one, and an unknown part stays in English.
        assertEquals("Reloj \u00b7 Clima \u00b7 Foo", LocaleManager.translate("Clock \u00b7 Weather \u00b7 Foo"));
        // A trailing size such as 2×2 is kept after the translated word.
        assertEquals("Reloj 2\u00d72", LocaleManager.translate("Clock 2\u00d72"));
        // A string with no entry comes back unchanged.
        assertEquals("Unknown", LocaleManager.translate("Unknown"));
    }
}
