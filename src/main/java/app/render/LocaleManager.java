/*
 * Keeps the active UI language as process-wide static state. loadLanguage picks a language from
 * the saved preference or the device locale, reads that language's JSON string table and regex
 * patterns from assets, and increments version so observers can refresh. translate tries, in
 * order: an exact lookup, the first matching pattern with placeholder substitution, splitting on "
 * · ", and finally the dimension-label rule. wrapContext separately builds a context with the
 * saved locale, a capped font scale and rescaled density for narrow screens.
 */
package app.render;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.LocaleList;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();
    /**
     * Each entry pairs a language tag with its display name. The empty tag means following the
     * system language.
     */
    public static final List SUPPORTED_LOCALES = ArrayUtil.asList(new KeyValue[]{new KeyValue("", "System Default"), new KeyValue("en", "English"), new KeyValue("ar", "\u0627\u0644\u0639\u0631\u0628\u064a\u0629"), new KeyValue("es", "Espa\u00f1ol"), new KeyValue("fr", "Fran\u00e7ais"), new KeyValue("pt-BR", "Portugu\u00eas (Brasil)"), new KeyValue("fa", "\u0641\u0627\u0631\u0633\u06cc"), new KeyValue("pa", "\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40"), new KeyValue("zh", "\u4e2d\u6587"), new KeyValue("tr", "T\u00fcrk\u00e7e")});
    public static final ArrayList SUPPORTED_LANGUAGE_CODES;
    public static final VersionCounter version;
    public static String currentLanguage;
    public static Map strings;
    public static List patterns;

    static {
        // Built at class load from SUPPORTED_LOCALES with the empty system-default tag dropped,
        // which leaves nine codes, en through tr.
        ArrayList<Object> codes = new ArrayList<>(CollectionSizing.sizeOrDefault(SUPPORTED_LOCALES));
        for (Object keyValue : SUPPORTED_LOCALES) {
            codes.add((String) ((KeyValue) keyValue).key);
        }
        ArrayList<Object> nonEmptyCodes = new ArrayList<>();
        for (Object code : codes) {
            if (((String) code).length() > 0) {
                nonEmptyCodes.add(code);
            }
        }
        SUPPORTED_LANGUAGE_CODES = nonEmptyCodes;
        version = new VersionCounter(0);
        // Until loadLanguage runs, English is current and the fallback tables are active.
        currentLanguage = "en";
        strings = ColorCache.INSTANCE;
        patterns = DefaultList.INSTANCE;
    }

    public static String getSavedLanguage(Context context) {
        context.getClass();
        // Mode 0 opens private preferences. A missing entry yields "", which means no explicit
        // choice, and the null guard keeps the result non-null.
        String string = context.getSharedPreferences("glass_prefs", 0).getString("app_lang", "");
        return string == null ? "" : string;
    }

    public static void loadLanguage(Context context, boolean force) {
        context.getClass();
        String savedLanguage = getSavedLanguage(context);
        // With no saved choice, the first device locale decides. Any tag starting with "pt"
        // becomes pt-BR, a supported base language such as "fr" from fr-CA is used as is, and
        // anything else, for example de-DE, becomes "en".
        if (savedLanguage.length() <= 0) {
            Locale locale = LocaleList.getDefault().get(0);
            String languageTag = locale.toLanguageTag();
            languageTag.getClass();
            if (languageTag.startsWith("pt")) {
                savedLanguage = "pt-BR";
            } else if (SUPPORTED_LANGUAGE_CODES.contains(locale.getLanguage())) {
                savedLanguage = locale.getLanguage();
                savedLanguage.getClass();
            } else {
                savedLanguage = "en";
            }
        }
        // Reloads when forced, when the language differs from the current one, or when a
        // non-English language has an empty string table.
        if (force || !savedLanguage.equals(currentLanguage) || (strings.isEmpty() && !savedLanguage.equals("en"))) {
            currentLanguage = savedLanguage;
            // English reads no asset. It restores the fallback tables and still increments the
            // version.
            if (savedLanguage.equals("en")) {
                strings = ColorCache.INSTANCE;
                patterns = DefaultList.INSTANCE;
                VersionCounter versionCounter = version;
                versionCounter.setVersion(versionCounter.getVersion() + 1);
                return;
            }
            try {
                AssetManager assets = context.getAssets();
                StringBuilder sb = new StringBuilder();
                sb.append("i18n/");
                sb.append(savedLanguage);
                sb.append(".json");
                // The asset path is i18n/<code>.json, for example i18n/pt-BR.json.
                InputStream open = assets.open(sb.toString());
                open.getClass();
                Charset charset = Encodings.UTF8;
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open, charset), 8192);
                String text;
                // If reading fails, the reader is closed with that failure attached and the
                // exception is rethrown. On success it is closed right after reading.
                try {
                    text = CommonUtils.readText(bufferedReader);
                } catch (Throwable th) {
                    FontStyles.closeFinally(bufferedReader, th);
                    throw th;
                }
                bufferedReader.close();
                JSONObject jSONObject = new JSONObject(text);
                HashMap hashMap = new HashMap();
                // A missing "strings" object gives an empty map. Values go through optString, so
                // non-string JSON values are stored in string form.
                JSONObject stringsObject = jSONObject.optJSONObject("strings");
                if (stringsObject != null) {
                    Iterator keys = stringsObject.keys();
                    keys.getClass();
                    while (keys.hasNext()) {
                        String name = (String) keys.next();
                        hashMap.put(name, stringsObject.optString(name));
                    }
                }
                ArrayList arrayList = new ArrayList();
                // Each pattern entry is an array holding a regex at index 0 and a template at
                // index 1. Non-array entries are skipped. Order is kept because translate uses the
                // first pattern that matches.
                JSONArray patternsArray = jSONObject.optJSONArray("patterns");
                if (patternsArray != null) {
                    int length = patternsArray.length();
                    for (int i = 0; i < length; i++) {
                        JSONArray entry = patternsArray.optJSONArray(i);
                        if (entry != null) {
                            arrayList.add(new KeyValue(new RegexPattern(Objects.requireNonNull(entry.optString(0))), entry.optString(1)));
                        }
                    }
                }
                // Both tables are replaced only after the whole file has parsed, so a failure
                // partway through never leaves a mix of old and new.
                strings = hashMap;
                patterns = arrayList;
            } catch (Exception unused) {
                strings = ColorCache.INSTANCE;
                patterns = DefaultList.INSTANCE;
            }
            VersionCounter versionCounter2 = version;
            versionCounter2.setVersion(versionCounter2.getVersion() + 1);
        }
    }

    public static String translate(String text) {
        text.getClass();
        // An empty table or blank text returns the text unchanged.
        if (!strings.isEmpty()) {
            if (!StringOps.isBlank(text)) {
                String direct = (String) strings.get(text);
                if (direct != null) {
                    return direct;
                }
                List list = patterns;
                int size = list.size();
                int i = 0;
                while (true) {
                    boolean matches = true;
                    if (i < size) {
                        KeyValue keyValue = (KeyValue) list.get(i);
                        RegexPattern colorPalette = (RegexPattern) keyValue.key;
                        String template = (String) keyValue.value;
                        colorPalette.getClass();
                        Matcher matcher = colorPalette.pattern.matcher(text);
                        matcher.getClass();
                        // The pattern must match the entire text, not just a part of it.
                        if (!matcher.matches()) {
                            matches = false;
                        }
                        RegexMatch matchResult = null;
                        if (matches) {
                            matchResult = new RegexMatch(matcher, text);
                        }
                        // Index 0 is never substituted. From index 1 on, {N} receives raw group N.
                        // For example, if group 1 is "3" and the template is "{1} x", the result
                        // is "3 x".
                        if (matchResult != null) {
                            GroupIterator iterator = new GroupIterator((GroupList) matchResult.groups());
                            String result = template;
                            int index = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextIndex = index + 1;
                                // index can only go negative if the counter overflows int.
                                if (index < 0) {
                                    ArrayUtil.throwIndexOverflow();
                                    throw null;
                                }
                                String group = (String) next;
                                if (index > 0) {
                                    // {tN} takes the translated group, {N} the raw group
                                    if (StringOps.contains(result, "{t" + index + '}', false)) {
                                        // A group equal to the whole text is inserted
                                        // untranslated. Translating it would rerun this same
                                        // lookup on the same string without end.
                                        result = StringEdits.replace(result, MathUtils.wrap(index, "{t", "}"), Objects2.equal(group, text) ? group : translate(group));
                                    }
                                    result = StringEdits.replace(result, "{" + index + '}', group);
                                }
                                index = nextIndex;
                            }
                            return result;
                        }
                        i++;
                    } else if (StringOps.contains(text, " · ", false)) {
                        // When no pattern matches, text containing " · " is split on that
                        // separator and rejoined with it, each piece passing through a
                        // SeparatorTransform.
                        return ArgList.joinToString(StringOps.split(text, new String[]{" · "}, 6), " · ", null, null, new SeparatorTransform(13), 30);
                    } else {
                        // This is the last resort for text that has no separator.
                        return translateDimensionLabel(text);
                    }
                }
            }
        }
        return text;
    }

    /**
     * Tries an exact lookup first. Otherwise, text ending in a space and a digit-symbol-digit size
     * is split with a lazy pattern into label and size. If the label has a translation, the result
     * is the translation, a space and the original size. Any other text is returned unchanged.
     */
    public static String translateDimensionLabel(String text) {
        String direct = (String) strings.get(text);
        if (direct != null) {
            return direct;
        }
        // The pattern is compiled anew on every call.
        Pattern compile = Pattern.compile("^(.+?) (\\d\u00d7\\d)$");
        compile.getClass();
        text.getClass();
        Matcher matcher = compile.matcher(text);
        matcher.getClass();
        RegexMatch matchResult = null;
        if (!matcher.matches()) {
            matcher = null;
        }
        if (matcher != null) {
            matchResult = new RegexMatch(matcher, text);
        }
        if (matchResult == null) {
            return text;
        }
        String label = (String) strings.get(((GroupValues) matchResult.groups()).get(1));
        return label != null ? label + ' ' + ((GroupValues) matchResult.groups()).get(2) : text;
    }

    /**
     * Returns the original context when none of the three adjustments applies. Otherwise it
     * returns a new configuration context.
     */
    public static Context wrapContext(Context context) {
        String savedLanguage = getSavedLanguage(context);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        boolean changed = false;
        if (savedLanguage.length() > 0) {
            Locale forLanguageTag = Locale.forLanguageTag(savedLanguage);
            forLanguageTag.getClass();
            configuration.setLocale(forLanguageTag);
            configuration.setLayoutDirection(forLanguageTag);
            changed = true;
        }
        // Caps the font scale at 1.15, so 1.3 becomes 1.15.
        if (configuration.fontScale > 1.15f) {
            configuration.fontScale = 1.15f;
            changed = true;
        }
        int widthDp = configuration.screenWidthDp;
        // Widths below 400dp are scaled by at most a factor of 0.8 toward 400dp. At 360dp the
        // factor is 0.9, densityDpi 440 becomes 396 and the width becomes 400. At 300dp the factor
        // is clamped to 0.8 and the width becomes 375. A width of 0 is skipped because of the
        // lower bound of 1.
        if (1 <= widthDp && widthDp < 400) {
            float f = widthDp;
            float max = Math.max(0.8f, f / 400.0f);
            configuration.densityDpi = (int) (configuration.densityDpi * max);
            configuration.screenWidthDp = (int) (f / max);
            configuration.screenHeightDp = (int) (configuration.screenHeightDp / max);
            configuration.smallestScreenWidthDp = (int) (configuration.smallestScreenWidthDp / max);
            changed = true;
        }
        if (!changed) {
            return context;
        }
        Context createConfigurationContext = context.createConfigurationContext(configuration);
        createConfigurationContext.getClass();
        return createConfigurationContext;
    }
}
