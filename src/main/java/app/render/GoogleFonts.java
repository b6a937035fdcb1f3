/*
 * Holds a fixed catalog of font families, each with a lookup key, display name, category and the
 * weights it ships in, plus a key-indexed map built from it in catalog order. The fonts list is
 * built first, and the second static block reads it to fill fontsByKey, so the two blocks must
 * stay in this textual order. fontResourceFor turns a key and weight into a bundled font resource
 * id. It matches the joined string "key_weight" against one case per catalog pair and falls back
 * to Outfit 500 for any pair it does not know.
 */
package app.render;

import java.util.LinkedHashMap;
import java.util.List;

import onyx.at.eduardo.widgets.R;

/** Catalog of the bundled font families with the weights each one ships in.
 *  Each (key, weight) pair of the catalog has a matching
 *  `gw_<key>_<weight>` resource in res/font/. */
public abstract class GoogleFonts {

    /**
     * Entries are in display order, and each weights array lists weights in ascending order.
     * fontResourceFor and fontsByKey match on the key, not on the display name.
     */
    public static final List<FontDescriptor> fonts;
    static {
        // Keys need not resemble the display name: "barlow" is Barlow Condensed, "serif" is
        // Instrument Serif and "script" is Dancing Script. Adding a family therefore means
        // choosing a key that matches the gw_<key>_<weight> resource names and adding a case in
        // fontResourceFor for each of its weights.
        fonts = ListFactory.listOf(new FontDescriptor[]{
            new FontDescriptor("onyx",         "Outfit (ONYX)",   "Sans",       new int[]{200, 300, 400, 500, 600, 700}),
            new FontDescriptor("outfit",       "Outfit",          "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("manrope",      "Manrope",         "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("sora",         "Sora",            "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("urbanist",     "Urbanist",        "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("spacegrotesk", "Space Grotesk",   "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("lexend",       "Lexend",          "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("poppins",      "Poppins",         "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("montserrat",   "Montserrat",      "Sans",        new int[]{200, 300, 500, 700}),
            new FontDescriptor("nunito",       "Nunito",          "Rounded",     new int[]{200, 300, 500, 700, 900}),
            new FontDescriptor("rubik",        "Rubik",           "Rounded",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("quicksand",    "Quicksand",       "Rounded",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("comfortaa",    "Comfortaa",       "Rounded",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("kanit",        "Kanit",           "Display",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("josefinsans",  "Josefin Sans",    "Display",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("exo2",         "Exo 2",           "Display",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("orbitron",     "Orbitron",        "Display",     new int[]{200, 300, 500, 700}),
            new FontDescriptor("oswald",       "Oswald",          "Condensed",   new int[]{200, 300, 500, 700}),
            new FontDescriptor("barlow",       "Barlow Condensed","Condensed",   new int[]{200, 300, 500, 700}),
            new FontDescriptor("bebasneue",    "Bebas Neue",      "Condensed",   new int[]{400}),
            new FontDescriptor("playfairdisplay", "Playfair Display", "Serif", new int[]{200, 300, 500, 700}),
            new FontDescriptor("serif",        "Instrument Serif","Serif",       new int[]{300}),
            new FontDescriptor("righteous",    "Righteous",       "Display",     new int[]{400}),
            new FontDescriptor("lobster",      "Lobster",         "Script",      new int[]{400}),
            new FontDescriptor("caveat",       "Caveat",          "Script",      new int[]{200, 300, 500, 700}),
            new FontDescriptor("script",       "Dancing Script",  "Script",      new int[]{500})
        });
    }

    /** Index of {@link #fonts} by family key. */
    public static final LinkedHashMap<String, FontDescriptor> fontsByKey;
    static {
        // This runs after the block above, so fonts is already set when its size is turned into an
        // initial map capacity.
        int capacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(fonts));
        // The capacity is never below 16, the default capacity of a LinkedHashMap.
        LinkedHashMap<String, FontDescriptor> map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (FontDescriptor descriptor : fonts) {
            // The catalog keys are all distinct, giving 26 entries. A repeated key would replace
            // the earlier descriptor while keeping its first position in iteration order.
            map.put(descriptor.key, descriptor);
        }
        fontsByKey = map;
    }

    /** Map a (key, weight) pair to its bundled R.font id. Defaults to
     *  Outfit 500 if the combination isn't shipped. */
    public static int fontResourceFor(String key, int weight) {
        // Key and weight are joined with an underscore, so ("nunito", 900) gives "nunito_900". A
        // null key becomes "null_900" through string concatenation and falls to the default.
        String k = key + "_" + weight;
        // A string switch matches exactly and case-sensitively. "Nunito_900", or a weight the
        // family lacks such as ("outfit", 400), reaches the default and yields Outfit 500.
        switch (k) {
            /* Outfit / ONYX */
            case "outfit_200":        return R.font.gw_outfit_200;
            case "outfit_300":        return R.font.gw_outfit_300;
            case "outfit_500":        return R.font.gw_outfit_500;
            case "outfit_700":        return R.font.gw_outfit_700;
            // Only the onyx family carries 400 and 600, six weights in all, matching its catalog
            // entry.
            case "onyx_200":          return R.font.gw_onyx_200;
            case "onyx_300":          return R.font.gw_onyx_300;
            case "onyx_400":          return R.font.gw_onyx_400;
            case "onyx_500":          return R.font.gw_onyx_500;
            case "onyx_600":          return R.font.gw_onyx_600;
            case "onyx_700":          return R.font.gw_onyx_700;
            /* Sans */
            case "manrope_200":       return R.font.gw_manrope_200;
            case "manrope_300":       return R.font.gw_manrope_300;
            case "manrope_500":       return R.font.gw_manrope_500;
            case "manrope_700":       return R.font.gw_manrope_700;
            case "sora_200":          return R.font.gw_sora_200;
            case "sora_300":          return R.font.gw_sora_300;
            case "sora_500":          return R.font.gw_sora_500;
            case "sora_700":          return R.font.gw_sora_700;
            case "urbanist_200":      return R.font.gw_urbanist_200;
            case "urbanist_300":      return R.font.gw_urbanist_300;
            case "urbanist_500":      return R.font.gw_urbanist_500;
            case "urbanist_700":      return R.font.gw_urbanist_700;
            case "spacegrotesk_200":  return R.font.gw_spacegrotesk_200;
            case "spacegrotesk_300":  return R.font.gw_spacegrotesk_300;
            case "spacegrotesk_500":  return R.font.gw_spacegrotesk_500;
            case "spacegrotesk_700":  return R.font.gw_spacegrotesk_700;
            case "lexend_200":        return R.font.gw_lexend_200;
            case "lexend_300":        return R.font.gw_lexend_300;
            case "lexend_500":        return R.font.gw_lexend_500;
            case "lexend_700":        return R.font.gw_lexend_700;
            case "poppins_200":       return R.font.gw_poppins_200;
            case "poppins_300":       return R.font.gw_poppins_300;
            case "poppins_500":       return R.font.gw_poppins_500;
            case "poppins_700":       return R.font.gw_poppins_700;
            case "montserrat_200":    return R.font.gw_montserrat_200;
            case "montserrat_300":    return R.font.gw_montserrat_300;
            case "montserrat_500":    return R.font.gw_montserrat_500;
            case "montserrat_700":    return R.font.gw_montserrat_700;
            /* Rounded */
            case "nunito_200":        return R.font.gw_nunito_200;
            case "nunito_300":        return R.font.gw_nunito_300;
            case "nunito_500":        return R.font.gw_nunito_500;
            case "nunito_700":        return R.font.gw_nunito_700;
            // Weight 900 exists only for nunito; any other family asked for 900 gets Outfit 500.
            case "nunito_900":        return R.font.gw_nunito_900;
            case "rubik_200":         return R.font.gw_rubik_200;
            case "rubik_300":         return R.font.gw_rubik_300;
            case "rubik_500":         return R.font.gw_rubik_500;
            case "rubik_700":         return R.font.gw_rubik_700;
            case "quicksand_200":     return R.font.gw_quicksand_200;
            case "quicksand_300":     return R.font.gw_quicksand_300;
            case "quicksand_500":     return R.font.gw_quicksand_500;
            case "quicksand_700":     return R.font.gw_quicksand_700;
            case "comfortaa_200":     return R.font.gw_comfortaa_200;
            case "comfortaa_300":     return R.font.gw_comfortaa_300;
            case "comfortaa_500":     return R.font.gw_comfortaa_500;
            case "comfortaa_700":     return R.font.gw_comfortaa_700;
            /* Display */
            case "kanit_200":         return R.font.gw_kanit_200;
            case "kanit_300":         return R.font.gw_kanit_300;
            case "kanit_500":         return R.font.gw_kanit_500;
            case "kanit_700":         return R.font.gw_kanit_700;
            case "josefinsans_200":   return R.font.gw_josefinsans_200;
            case "josefinsans_300":   return R.font.gw_josefinsans_300;
            case "josefinsans_500":   return R.font.gw_josefinsans_500;
            case "josefinsans_700":   return R.font.gw_josefinsans_700;
            case "exo2_200":          return R.font.gw_exo2_200;
            case "exo2_300":          return R.font.gw_exo2_300;
            case "exo2_500":          return R.font.gw_exo2_500;
            case "exo2_700":          return R.font.gw_exo2_700;
            case "orbitron_200":      return R.font.gw_orbitron_200;
            case "orbitron_300":      return R.font.gw_orbitron_300;
            case "orbitron_500":      return R.font.gw_orbitron_500;
            case "orbitron_700":      return R.font.gw_orbitron_700;
            // Righteous sits with the Display families in the catalog but ships only weight 400.
            case "righteous_400":     return R.font.gw_righteous_400;
            /* Condensed */
            case "oswald_200":        return R.font.gw_oswald_200;
            case "oswald_300":        return R.font.gw_oswald_300;
            case "oswald_500":        return R.font.gw_oswald_500;
            case "oswald_700":        return R.font.gw_oswald_700;
            case "barlow_200":        return R.font.gw_barlow_200;
            case "barlow_300":        return R.font.gw_barlow_300;
            case "barlow_500":        return R.font.gw_barlow_500;
            case "barlow_700":        return R.font.gw_barlow_700;
            // Bebas Neue has just the 400 weight, so ("bebasneue", 700) falls through to the
            // default.
            case "bebasneue_400":     return R.font.gw_bebasneue_400;
            /* Serif */
            case "playfairdisplay_200": return R.font.gw_playfairdisplay_200;
            case "playfairdisplay_300": return R.font.gw_playfairdisplay_300;
            case "playfairdisplay_500": return R.font.gw_playfairdisplay_500;
            case "playfairdisplay_700": return R.font.gw_playfairdisplay_700;
            // The catalog key "serif" names Instrument Serif, and only weight 300 resolves.
            case "serif_300":           return R.font.gw_serif_300;
            /* Script */
            case "lobster_400":       return R.font.gw_lobster_400;
            case "caveat_200":        return R.font.gw_caveat_200;
            case "caveat_300":        return R.font.gw_caveat_300;
            case "caveat_500":        return R.font.gw_caveat_500;
            case "caveat_700":        return R.font.gw_caveat_700;
            // Dancing Script is keyed "script" and resolves only at 500.
            case "script_500":        return R.font.gw_script_500;
            // Every (key, weight) pair in the catalog has its own case above. This default is
            // reached only for pairs outside the catalog, and it returns the same id as the
            // "outfit_500" case.
            default:                  return R.font.gw_outfit_500;
        }
    }
}
