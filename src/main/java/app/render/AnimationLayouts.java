/*
 * Maps short animation names to Android layout resource ids, and holds the sets of numbers those
 * names are built from. Most names follow a family_value_size_variant pattern. resolveLayoutId
 * returns the id of the layout whose resource name is that same string with sa_ in front, or null
 * when no arm matches. The seven int arrays list, in ascending order, the numeric segments used by
 * the numbered families. durationsBySize pairs three of the size tokens with long values.
 */
package app.render;

import java.util.Map;

import onyx.at.eduardo.widgets.R;

/**
 * Declared abstract and given only static members, so it is used through the class name and cannot
 * be created with new.
 */
public abstract class AnimationLayouts {

    /**
     * The numeric segment of the sway, bob, fly, rise and drop names in resolveLayoutId takes each
     * of these twelve values and no other, from sway_3_l_n up to drop_200_xl. If a value is added
     * here with no matching switch arms, resolveLayoutId returns null for the names built from it.
     */
    public static final int[] motionPeriods = {3, 5, 8, 12, 16, 20, 30, 45, 60, 90, 130, 200};
    /**
     * These eight values are the numeric segments of the rock, rockt and tilt names. Each of those
     * families has all eight, in l and m with _n and _p forms, and tilt also has xl. The pulse
     * family does not use this list: pulse_20_l has no arm and resolves to null.
     */
    public static final int[] pulseCounts = {4, 6, 8, 10, 12, 16, 20, 30};
    /**
     * Matches the numeric segments of the pulse names exactly. Each value exists only as l and m,
     * so pulse_25_m resolves while pulse_20_m and pulse_25_xl return null.
     */
    public static final int[] stepCounts = {4, 6, 8, 10, 12, 16, 25};
    /**
     * These seven values are exactly the numeric segments of the breathe names, each present as _l
     * and _m. No breathe arm has an xl or s form or an _n/_p suffix.
     */
    public static final int[] delayMillis = {10, 15, 20, 25, 35, 45, 60};
    /**
     * Matches the spin family's numeric segments. The values 30, 45, 60, 90 and 180 have l and m
     * with _n and _p. Only 360 also has s and xl forms, so spin_360_s_n resolves and spin_180_s_n
     * returns null.
     */
    public static final int[] rotationDegrees = {30, 45, 60, 90, 180, 360};
    /**
     * Matches the hop family's numeric segments. Every value has l, m and xl arms and none carries
     * an _n/_p suffix, so hop_5_xl and hop_30_m both resolve.
     */
    public static final int[] hopHeights = {5, 8, 12, 16, 20, 30};
    /**
     * Matches the beat family's numeric segments, each with l, m and xl forms, from beat_8_l up to
     * beat_25_xl.
     */
    public static final int[] beatDivisions = {8, 12, 16, 25};

    /**
     * Built once when the class initializes, from three pairs whose keys are the size tokens m, l
     * and xl that also appear in layout names. The values grow by 1400 per step: 2300, 3700, 5100.
     * The s and xs tokens used by some names have no entry, so a Map get for them finds no
     * mapping. The map is declared with the raw Map type, so readers must cast the values to Long.
     */
    public static final Map durationsBySize = Maps.mapOf(new KeyValue[]{
            new KeyValue("m", 2300L),
            new KeyValue("l", 3700L),
            new KeyValue("xl", 5100L)});

    /**
     * Resolves a name by exact, case-sensitive string comparison. bob_12_m_p returns
     * R.layout.sa_bob_12_m_p, while BOB_12_M_P, a name with a trailing space, or bob_12_s_p (bob
     * has no s size) return null. The result is a boxed Integer so the unknown case can be null;
     * assigning that null straight to an int throws NullPointerException. A null name also throws
     * NullPointerException, because a switch on a String dereferences it before choosing an arm.
     */
    public static Integer resolveLayoutId(String name) {
        // Every arm follows one rule: the key with sa_ put in front is the layout field name, so
        // rise_130_xl becomes R.layout.sa_rise_130_xl. Arms are not grouped by family, and their
        // order has no effect because each label is a distinct constant. Repeating an existing
        // label is a compile error, so a duplicate name fails the build rather than shadowing the
        // earlier arm.
        return switch (name) {
            // Like bob and fly, the sway family pairs each motionPeriods value with sizes l and m
            // and the suffixes _n and _p, giving four arms per value. The rest of sway appears in
            // several later runs, the last at sway_130.
            case "sway_200_l_n" -> R.layout.sa_sway_200_l_n;
            case "sway_200_l_p" -> R.layout.sa_sway_200_l_p;
            case "sway_200_m_n" -> R.layout.sa_sway_200_m_n;
            case "sway_200_m_p" -> R.layout.sa_sway_200_m_p;
            // bob entries are split into runs here and at bob_30, bob_60, bob_90, bob_3 to bob_8,
            // bob_130 and bob_200. Each run keeps the same four-arm l/m by n/p shape.
            case "bob_12_l_n" -> R.layout.sa_bob_12_l_n;
            case "bob_12_l_p" -> R.layout.sa_bob_12_l_p;
            case "bob_12_m_n" -> R.layout.sa_bob_12_m_n;
            case "bob_12_m_p" -> R.layout.sa_bob_12_m_p;
            case "bob_16_l_n" -> R.layout.sa_bob_16_l_n;
            case "bob_16_l_p" -> R.layout.sa_bob_16_l_p;
            case "bob_16_m_n" -> R.layout.sa_bob_16_m_n;
            case "bob_16_m_p" -> R.layout.sa_bob_16_m_p;
            case "bob_20_l_n" -> R.layout.sa_bob_20_l_n;
            case "bob_20_l_p" -> R.layout.sa_bob_20_l_p;
            case "bob_20_m_n" -> R.layout.sa_bob_20_m_n;
            case "bob_20_m_p" -> R.layout.sa_bob_20_m_p;
            // fly has only l and m sizes, each in _n and _p forms. There is no fly xl or s arm, so
            // fly_3_xl_n returns null.
            case "fly_3_l_n" -> R.layout.sa_fly_3_l_n;
            case "fly_3_l_p" -> R.layout.sa_fly_3_l_p;
            case "fly_3_m_n" -> R.layout.sa_fly_3_m_n;
            case "fly_3_m_p" -> R.layout.sa_fly_3_m_p;
            case "fly_5_l_n" -> R.layout.sa_fly_5_l_n;
            case "fly_5_l_p" -> R.layout.sa_fly_5_l_p;
            case "fly_5_m_n" -> R.layout.sa_fly_5_m_n;
            case "fly_5_m_p" -> R.layout.sa_fly_5_m_p;
            case "fly_8_l_n" -> R.layout.sa_fly_8_l_n;
            case "fly_8_l_p" -> R.layout.sa_fly_8_l_p;
            case "fly_8_m_n" -> R.layout.sa_fly_8_m_n;
            case "fly_8_m_p" -> R.layout.sa_fly_8_m_p;
            case "bob_30_l_n" -> R.layout.sa_bob_30_l_n;
            case "bob_30_l_p" -> R.layout.sa_bob_30_l_p;
            case "bob_30_m_n" -> R.layout.sa_bob_30_m_n;
            case "bob_30_m_p" -> R.layout.sa_bob_30_m_p;
            case "bob_45_l_n" -> R.layout.sa_bob_45_l_n;
            case "bob_45_l_p" -> R.layout.sa_bob_45_l_p;
            case "bob_45_m_n" -> R.layout.sa_bob_45_m_n;
            case "bob_45_m_p" -> R.layout.sa_bob_45_m_p;
            // spin_180 is the only spin value between 90 and 360 and has the usual four l/m arms.
            // The other spin values appear at spin_30 to spin_90 and at spin_360.
            case "spin_180_l_n" -> R.layout.sa_spin_180_l_n;
            case "spin_180_l_p" -> R.layout.sa_spin_180_l_p;
            case "spin_180_m_n" -> R.layout.sa_spin_180_m_n;
            case "spin_180_m_p" -> R.layout.sa_spin_180_m_p;
            case "bob_60_l_n" -> R.layout.sa_bob_60_l_n;
            case "bob_60_l_p" -> R.layout.sa_bob_60_l_p;
            case "bob_60_m_n" -> R.layout.sa_bob_60_m_n;
            case "bob_60_m_p" -> R.layout.sa_bob_60_m_p;
            // beat arms carry no _n/_p suffix. Only l and m are here; beat_8_xl follows just
            // below, and the xl forms of 12, 16 and 25 come later.
            case "beat_12_l" -> R.layout.sa_beat_12_l;
            case "beat_12_m" -> R.layout.sa_beat_12_m;
            case "beat_16_l" -> R.layout.sa_beat_16_l;
            case "beat_16_m" -> R.layout.sa_beat_16_m;
            case "beat_25_l" -> R.layout.sa_beat_25_l;
            case "beat_25_m" -> R.layout.sa_beat_25_m;
            case "beat_8_xl" -> R.layout.sa_beat_8_xl;
            case "bob_90_l_n" -> R.layout.sa_bob_90_l_n;
            case "bob_90_l_p" -> R.layout.sa_bob_90_l_p;
            case "bob_90_m_n" -> R.layout.sa_bob_90_m_n;
            case "bob_90_m_p" -> R.layout.sa_bob_90_m_p;
            // rockt and rock are separate families with the same value set and shape. rockt_4_l_n
            // and rock_4_l_n map to different layouts, so the two names must not be confused.
            case "rockt_4_l_n" -> R.layout.sa_rockt_4_l_n;
            case "rockt_4_l_p" -> R.layout.sa_rockt_4_l_p;
            case "rockt_4_m_n" -> R.layout.sa_rockt_4_m_n;
            case "rockt_4_m_p" -> R.layout.sa_rockt_4_m_p;
            case "rockt_6_l_n" -> R.layout.sa_rockt_6_l_n;
            case "rockt_6_l_p" -> R.layout.sa_rockt_6_l_p;
            case "rockt_6_m_n" -> R.layout.sa_rockt_6_m_n;
            case "rockt_6_m_p" -> R.layout.sa_rockt_6_m_p;
            case "rockt_8_l_n" -> R.layout.sa_rockt_8_l_n;
            case "rockt_8_l_p" -> R.layout.sa_rockt_8_l_p;
            case "rockt_8_m_n" -> R.layout.sa_rockt_8_m_n;
            case "rockt_8_m_p" -> R.layout.sa_rockt_8_m_p;
            // Like rise, drop has no _n/_p suffix and exists in l, m and xl for every
            // motionPeriods value. The drop xl arms are scattered: 130 and 200 here, 3, 5 and 8
            // further on, and the rest near the end.
            case "drop_130_xl" -> R.layout.sa_drop_130_xl;
            case "drop_200_xl" -> R.layout.sa_drop_200_xl;
            case "sway_3_l_n" -> R.layout.sa_sway_3_l_n;
            case "sway_3_l_p" -> R.layout.sa_sway_3_l_p;
            case "sway_3_m_n" -> R.layout.sa_sway_3_m_n;
            case "sway_3_m_p" -> R.layout.sa_sway_3_m_p;
            case "sway_5_l_n" -> R.layout.sa_sway_5_l_n;
            case "sway_5_l_p" -> R.layout.sa_sway_5_l_p;
            case "sway_5_m_n" -> R.layout.sa_sway_5_m_n;
            case "sway_5_m_p" -> R.layout.sa_sway_5_m_p;
            case "sway_8_l_n" -> R.layout.sa_sway_8_l_n;
            case "sway_8_l_p" -> R.layout.sa_sway_8_l_p;
            case "sway_8_m_n" -> R.layout.sa_sway_8_m_n;
            case "sway_8_m_p" -> R.layout.sa_sway_8_m_p;
            case "fly_200_l_n" -> R.layout.sa_fly_200_l_n;
            case "fly_200_l_p" -> R.layout.sa_fly_200_l_p;
            case "fly_200_m_n" -> R.layout.sa_fly_200_m_n;
            case "fly_200_m_p" -> R.layout.sa_fly_200_m_p;
            // twinkle, blink, wink and squish carry no number and no _n/_p suffix. Each has
            // exactly the three sizes l, m and xl, spread across the switch.
            case "twinkle_xl" -> R.layout.sa_twinkle_xl;
            case "sway_12_l_n" -> R.layout.sa_sway_12_l_n;
            case "sway_12_l_p" -> R.layout.sa_sway_12_l_p;
            case "sway_12_m_n" -> R.layout.sa_sway_12_m_n;
            case "sway_12_m_p" -> R.layout.sa_sway_12_m_p;
            case "sway_16_l_n" -> R.layout.sa_sway_16_l_n;
            case "sway_16_l_p" -> R.layout.sa_sway_16_l_p;
            case "sway_16_m_n" -> R.layout.sa_sway_16_m_n;
            case "sway_16_m_p" -> R.layout.sa_sway_16_m_p;
            case "sway_20_l_n" -> R.layout.sa_sway_20_l_n;
            case "sway_20_l_p" -> R.layout.sa_sway_20_l_p;
            case "sway_20_m_n" -> R.layout.sa_sway_20_m_n;
            case "sway_20_m_p" -> R.layout.sa_sway_20_m_p;
            case "bob_3_l_n" -> R.layout.sa_bob_3_l_n;
            case "bob_3_l_p" -> R.layout.sa_bob_3_l_p;
            case "bob_3_m_n" -> R.layout.sa_bob_3_m_n;
            case "bob_3_m_p" -> R.layout.sa_bob_3_m_p;
            case "bob_5_l_n" -> R.layout.sa_bob_5_l_n;
            case "bob_5_l_p" -> R.layout.sa_bob_5_l_p;
            case "bob_5_m_n" -> R.layout.sa_bob_5_m_n;
            case "bob_5_m_p" -> R.layout.sa_bob_5_m_p;
            case "bob_8_l_n" -> R.layout.sa_bob_8_l_n;
            case "bob_8_l_p" -> R.layout.sa_bob_8_l_p;
            case "bob_8_m_n" -> R.layout.sa_bob_8_m_n;
            case "bob_8_m_p" -> R.layout.sa_bob_8_m_p;
            case "sway_30_l_n" -> R.layout.sa_sway_30_l_n;
            case "sway_30_l_p" -> R.layout.sa_sway_30_l_p;
            case "sway_30_m_n" -> R.layout.sa_sway_30_m_n;
            case "sway_30_m_p" -> R.layout.sa_sway_30_m_p;
            case "bob_130_l_n" -> R.layout.sa_bob_130_l_n;
            case "bob_130_l_p" -> R.layout.sa_bob_130_l_p;
            case "bob_130_m_n" -> R.layout.sa_bob_130_m_n;
            case "bob_130_m_p" -> R.layout.sa_bob_130_m_p;
            case "sway_45_l_n" -> R.layout.sa_sway_45_l_n;
            case "sway_45_l_p" -> R.layout.sa_sway_45_l_p;
            case "sway_45_m_n" -> R.layout.sa_sway_45_m_n;
            case "sway_45_m_p" -> R.layout.sa_sway_45_m_p;
            // gust has neither a number nor a size, only the _n and _p variants.
            case "gust_n" -> R.layout.sa_gust_n;
            case "gust_p" -> R.layout.sa_gust_p;
            case "sway_60_l_n" -> R.layout.sa_sway_60_l_n;
            case "sway_60_l_p" -> R.layout.sa_sway_60_l_p;
            case "sway_60_m_n" -> R.layout.sa_sway_60_m_n;
            case "sway_60_m_p" -> R.layout.sa_sway_60_m_p;
            // idle exists only in l and m, so idle_xl resolves to null.
            case "idle_l" -> R.layout.sa_idle_l;
            case "idle_m" -> R.layout.sa_idle_m;
            case "sway_90_l_n" -> R.layout.sa_sway_90_l_n;
            case "sway_90_l_p" -> R.layout.sa_sway_90_l_p;
            case "sway_90_m_n" -> R.layout.sa_sway_90_m_n;
            case "sway_90_m_p" -> R.layout.sa_sway_90_m_p;
            // rise has no _n/_p suffix. Its l, m and xl arms for the twelve motionPeriods values
            // are spread over this run and the one starting at rise_12_l.
            case "rise_3_l" -> R.layout.sa_rise_3_l;
            case "rise_3_m" -> R.layout.sa_rise_3_m;
            case "rise_5_l" -> R.layout.sa_rise_5_l;
            case "rise_5_m" -> R.layout.sa_rise_5_m;
            case "rise_8_l" -> R.layout.sa_rise_8_l;
            case "rise_8_m" -> R.layout.sa_rise_8_m;
            // spin_360 is the only spin value with an xl form. With the l, m and s arms below, it
            // is also the only value that exists in four sizes.
            case "spin_360_xl_n" -> R.layout.sa_spin_360_xl_n;
            case "spin_360_xl_p" -> R.layout.sa_spin_360_xl_p;
            case "rise_130_l" -> R.layout.sa_rise_130_l;
            case "rise_130_m" -> R.layout.sa_rise_130_m;
            case "rise_12_xl" -> R.layout.sa_rise_12_xl;
            case "rise_16_xl" -> R.layout.sa_rise_16_xl;
            case "rise_200_l" -> R.layout.sa_rise_200_l;
            case "rise_200_m" -> R.layout.sa_rise_200_m;
            case "rise_20_xl" -> R.layout.sa_rise_20_xl;
            case "rise_30_xl" -> R.layout.sa_rise_30_xl;
            case "rise_45_xl" -> R.layout.sa_rise_45_xl;
            case "rise_60_xl" -> R.layout.sa_rise_60_xl;
            case "rise_90_xl" -> R.layout.sa_rise_90_xl;
            case "blink_xl" -> R.layout.sa_blink_xl;
            case "tilt_10_xl_n" -> R.layout.sa_tilt_10_xl_n;
            case "tilt_10_xl_p" -> R.layout.sa_tilt_10_xl_p;
            case "wink_l" -> R.layout.sa_wink_l;
            case "wink_m" -> R.layout.sa_wink_m;
            case "squish_l" -> R.layout.sa_squish_l;
            case "squish_m" -> R.layout.sa_squish_m;
            case "tilt_12_xl_n" -> R.layout.sa_tilt_12_xl_n;
            case "tilt_12_xl_p" -> R.layout.sa_tilt_12_xl_p;
            case "tilt_16_xl_n" -> R.layout.sa_tilt_16_xl_n;
            case "tilt_16_xl_p" -> R.layout.sa_tilt_16_xl_p;
            case "drop_12_l" -> R.layout.sa_drop_12_l;
            case "drop_12_m" -> R.layout.sa_drop_12_m;
            case "drop_16_l" -> R.layout.sa_drop_16_l;
            case "drop_16_m" -> R.layout.sa_drop_16_m;
            case "drop_20_l" -> R.layout.sa_drop_20_l;
            case "drop_20_m" -> R.layout.sa_drop_20_m;
            case "drop_30_l" -> R.layout.sa_drop_30_l;
            case "drop_30_m" -> R.layout.sa_drop_30_m;
            case "drop_45_l" -> R.layout.sa_drop_45_l;
            case "drop_45_m" -> R.layout.sa_drop_45_m;
            case "drop_3_xl" -> R.layout.sa_drop_3_xl;
            case "drop_60_l" -> R.layout.sa_drop_60_l;
            case "drop_60_m" -> R.layout.sa_drop_60_m;
            case "drop_5_xl" -> R.layout.sa_drop_5_xl;
            case "drop_90_l" -> R.layout.sa_drop_90_l;
            case "drop_90_m" -> R.layout.sa_drop_90_m;
            case "drop_8_xl" -> R.layout.sa_drop_8_xl;
            case "bob_200_l_n" -> R.layout.sa_bob_200_l_n;
            case "bob_200_l_p" -> R.layout.sa_bob_200_l_p;
            case "bob_200_m_n" -> R.layout.sa_bob_200_m_n;
            case "bob_200_m_p" -> R.layout.sa_bob_200_m_p;
            case "drop_3_l" -> R.layout.sa_drop_3_l;
            case "drop_3_m" -> R.layout.sa_drop_3_m;
            case "drop_5_l" -> R.layout.sa_drop_5_l;
            case "drop_5_m" -> R.layout.sa_drop_5_m;
            case "drop_8_l" -> R.layout.sa_drop_8_l;
            case "drop_8_m" -> R.layout.sa_drop_8_m;
            // Here hop has l and m for 12 to 30, followed by xl for 5 and 8. The l/m arms for 5
            // and 8 and the xl arms for 12 to 30 come later.
            case "hop_12_l" -> R.layout.sa_hop_12_l;
            case "hop_12_m" -> R.layout.sa_hop_12_m;
            case "hop_16_l" -> R.layout.sa_hop_16_l;
            case "hop_16_m" -> R.layout.sa_hop_16_m;
            case "hop_20_l" -> R.layout.sa_hop_20_l;
            case "hop_20_m" -> R.layout.sa_hop_20_m;
            case "hop_30_l" -> R.layout.sa_hop_30_l;
            case "hop_30_m" -> R.layout.sa_hop_30_m;
            case "hop_5_xl" -> R.layout.sa_hop_5_xl;
            case "hop_8_xl" -> R.layout.sa_hop_8_xl;
            // pulse takes its values from stepCounts, not pulseCounts. The arms for 4, 6 and 8 sit
            // near the end of the switch.
            case "pulse_10_l" -> R.layout.sa_pulse_10_l;
            case "pulse_10_m" -> R.layout.sa_pulse_10_m;
            case "pulse_12_l" -> R.layout.sa_pulse_12_l;
            case "pulse_12_m" -> R.layout.sa_pulse_12_m;
            case "pulse_16_l" -> R.layout.sa_pulse_16_l;
            case "pulse_16_m" -> R.layout.sa_pulse_16_m;
            case "pulse_25_l" -> R.layout.sa_pulse_25_l;
            case "pulse_25_m" -> R.layout.sa_pulse_25_m;
            case "twinkle_l" -> R.layout.sa_twinkle_l;
            case "twinkle_m" -> R.layout.sa_twinkle_m;
            case "tilt_4_l_n" -> R.layout.sa_tilt_4_l_n;
            case "tilt_4_l_p" -> R.layout.sa_tilt_4_l_p;
            case "tilt_4_m_n" -> R.layout.sa_tilt_4_m_n;
            case "tilt_4_m_p" -> R.layout.sa_tilt_4_m_p;
            case "tilt_6_l_n" -> R.layout.sa_tilt_6_l_n;
            case "tilt_6_l_p" -> R.layout.sa_tilt_6_l_p;
            case "tilt_6_m_n" -> R.layout.sa_tilt_6_m_n;
            case "tilt_6_m_p" -> R.layout.sa_tilt_6_m_p;
            case "tilt_8_l_n" -> R.layout.sa_tilt_8_l_n;
            case "tilt_8_l_p" -> R.layout.sa_tilt_8_l_p;
            case "tilt_8_m_n" -> R.layout.sa_tilt_8_m_n;
            case "tilt_8_m_p" -> R.layout.sa_tilt_8_m_p;
            // rock arms pair each pulseCounts value with l and m and both suffixes. There is no
            // rock xl, unlike tilt, which shares the value set and also has xl arms.
            case "rock_10_l_n" -> R.layout.sa_rock_10_l_n;
            case "rock_10_l_p" -> R.layout.sa_rock_10_l_p;
            case "rock_10_m_n" -> R.layout.sa_rock_10_m_n;
            case "rock_10_m_p" -> R.layout.sa_rock_10_m_p;
            case "rock_12_l_n" -> R.layout.sa_rock_12_l_n;
            case "rock_12_l_p" -> R.layout.sa_rock_12_l_p;
            case "rock_12_m_n" -> R.layout.sa_rock_12_m_n;
            case "rock_12_m_p" -> R.layout.sa_rock_12_m_p;
            case "rock_16_l_n" -> R.layout.sa_rock_16_l_n;
            case "rock_16_l_p" -> R.layout.sa_rock_16_l_p;
            case "rock_16_m_n" -> R.layout.sa_rock_16_m_n;
            case "rock_16_m_p" -> R.layout.sa_rock_16_m_p;
            case "fly_12_l_n" -> R.layout.sa_fly_12_l_n;
            case "fly_12_l_p" -> R.layout.sa_fly_12_l_p;
            case "fly_12_m_n" -> R.layout.sa_fly_12_m_n;
            case "fly_12_m_p" -> R.layout.sa_fly_12_m_p;
            case "fly_16_l_n" -> R.layout.sa_fly_16_l_n;
            case "fly_16_l_p" -> R.layout.sa_fly_16_l_p;
            case "fly_16_m_n" -> R.layout.sa_fly_16_m_n;
            case "fly_16_m_p" -> R.layout.sa_fly_16_m_p;
            case "rock_20_l_n" -> R.layout.sa_rock_20_l_n;
            case "rock_20_l_p" -> R.layout.sa_rock_20_l_p;
            case "rock_20_m_n" -> R.layout.sa_rock_20_m_n;
            case "rock_20_m_p" -> R.layout.sa_rock_20_m_p;
            case "fly_20_l_n" -> R.layout.sa_fly_20_l_n;
            case "fly_20_l_p" -> R.layout.sa_fly_20_l_p;
            case "fly_20_m_n" -> R.layout.sa_fly_20_m_n;
            case "fly_20_m_p" -> R.layout.sa_fly_20_m_p;
            case "spin_360_l_n" -> R.layout.sa_spin_360_l_n;
            case "spin_360_l_p" -> R.layout.sa_spin_360_l_p;
            case "spin_360_m_n" -> R.layout.sa_spin_360_m_n;
            case "spin_360_m_p" -> R.layout.sa_spin_360_m_p;
            // The s size appears for spin only at 360; smaller spin values stop at m.
            case "spin_360_s_n" -> R.layout.sa_spin_360_s_n;
            case "spin_360_s_p" -> R.layout.sa_spin_360_s_p;
            case "rock_30_l_n" -> R.layout.sa_rock_30_l_n;
            case "rock_30_l_p" -> R.layout.sa_rock_30_l_p;
            case "rock_30_m_n" -> R.layout.sa_rock_30_m_n;
            case "rock_30_m_p" -> R.layout.sa_rock_30_m_p;
            case "fly_30_l_n" -> R.layout.sa_fly_30_l_n;
            case "fly_30_l_p" -> R.layout.sa_fly_30_l_p;
            case "fly_30_m_n" -> R.layout.sa_fly_30_m_n;
            case "fly_30_m_p" -> R.layout.sa_fly_30_m_p;
            case "fly_45_l_n" -> R.layout.sa_fly_45_l_n;
            case "fly_45_l_p" -> R.layout.sa_fly_45_l_p;
            case "fly_45_m_n" -> R.layout.sa_fly_45_m_n;
            case "fly_45_m_p" -> R.layout.sa_fly_45_m_p;
            case "fly_60_l_n" -> R.layout.sa_fly_60_l_n;
            case "fly_60_l_p" -> R.layout.sa_fly_60_l_p;
            case "fly_60_m_n" -> R.layout.sa_fly_60_m_n;
            case "fly_60_m_p" -> R.layout.sa_fly_60_m_p;
            case "beat_12_xl" -> R.layout.sa_beat_12_xl;
            case "beat_16_xl" -> R.layout.sa_beat_16_xl;
            case "beat_25_xl" -> R.layout.sa_beat_25_xl;
            case "blink_l" -> R.layout.sa_blink_l;
            case "blink_m" -> R.layout.sa_blink_m;
            case "rock_4_l_n" -> R.layout.sa_rock_4_l_n;
            case "rock_4_l_p" -> R.layout.sa_rock_4_l_p;
            case "rock_4_m_n" -> R.layout.sa_rock_4_m_n;
            case "rock_4_m_p" -> R.layout.sa_rock_4_m_p;
            case "rock_6_l_n" -> R.layout.sa_rock_6_l_n;
            case "rock_6_l_p" -> R.layout.sa_rock_6_l_p;
            case "rock_6_m_n" -> R.layout.sa_rock_6_m_n;
            case "rock_6_m_p" -> R.layout.sa_rock_6_m_p;
            case "rock_8_l_n" -> R.layout.sa_rock_8_l_n;
            case "rock_8_l_p" -> R.layout.sa_rock_8_l_p;
            case "rock_8_m_n" -> R.layout.sa_rock_8_m_n;
            case "rock_8_m_p" -> R.layout.sa_rock_8_m_p;
            case "fly_90_l_n" -> R.layout.sa_fly_90_l_n;
            case "fly_90_l_p" -> R.layout.sa_fly_90_l_p;
            case "fly_90_m_n" -> R.layout.sa_fly_90_m_n;
            case "fly_90_m_p" -> R.layout.sa_fly_90_m_p;
            case "tilt_20_xl_n" -> R.layout.sa_tilt_20_xl_n;
            case "tilt_20_xl_p" -> R.layout.sa_tilt_20_xl_p;
            case "rise_130_xl" -> R.layout.sa_rise_130_xl;
            // breathe takes its values from delayMillis, each value only in l and m.
            case "breathe_10_l" -> R.layout.sa_breathe_10_l;
            case "breathe_10_m" -> R.layout.sa_breathe_10_m;
            case "breathe_15_l" -> R.layout.sa_breathe_15_l;
            case "breathe_15_m" -> R.layout.sa_breathe_15_m;
            case "breathe_20_l" -> R.layout.sa_breathe_20_l;
            case "breathe_20_m" -> R.layout.sa_breathe_20_m;
            case "breathe_25_l" -> R.layout.sa_breathe_25_l;
            case "breathe_25_m" -> R.layout.sa_breathe_25_m;
            case "breathe_35_l" -> R.layout.sa_breathe_35_l;
            case "breathe_35_m" -> R.layout.sa_breathe_35_m;
            case "breathe_45_l" -> R.layout.sa_breathe_45_l;
            case "breathe_45_m" -> R.layout.sa_breathe_45_m;
            case "breathe_60_l" -> R.layout.sa_breathe_60_l;
            case "breathe_60_m" -> R.layout.sa_breathe_60_m;
            case "rise_200_xl" -> R.layout.sa_rise_200_xl;
            case "hop_12_xl" -> R.layout.sa_hop_12_xl;
            case "hop_16_xl" -> R.layout.sa_hop_16_xl;
            case "hop_20_xl" -> R.layout.sa_hop_20_xl;
            case "hop_30_xl" -> R.layout.sa_hop_30_xl;
            case "rise_12_l" -> R.layout.sa_rise_12_l;
            case "rise_12_m" -> R.layout.sa_rise_12_m;
            case "rise_16_l" -> R.layout.sa_rise_16_l;
            case "rise_16_m" -> R.layout.sa_rise_16_m;
            case "rise_20_l" -> R.layout.sa_rise_20_l;
            case "rise_20_m" -> R.layout.sa_rise_20_m;
            case "rise_30_l" -> R.layout.sa_rise_30_l;
            case "rise_30_m" -> R.layout.sa_rise_30_m;
            case "rise_45_l" -> R.layout.sa_rise_45_l;
            case "rise_45_m" -> R.layout.sa_rise_45_m;
            case "rise_3_xl" -> R.layout.sa_rise_3_xl;
            case "rise_60_l" -> R.layout.sa_rise_60_l;
            case "rise_60_m" -> R.layout.sa_rise_60_m;
            case "rise_5_xl" -> R.layout.sa_rise_5_xl;
            case "rise_90_l" -> R.layout.sa_rise_90_l;
            case "rise_90_m" -> R.layout.sa_rise_90_m;
            case "rise_8_xl" -> R.layout.sa_rise_8_xl;
            case "spin_30_l_n" -> R.layout.sa_spin_30_l_n;
            case "spin_30_l_p" -> R.layout.sa_spin_30_l_p;
            case "spin_30_m_n" -> R.layout.sa_spin_30_m_n;
            case "spin_30_m_p" -> R.layout.sa_spin_30_m_p;
            case "spin_45_l_n" -> R.layout.sa_spin_45_l_n;
            case "spin_45_l_p" -> R.layout.sa_spin_45_l_p;
            case "spin_45_m_n" -> R.layout.sa_spin_45_m_n;
            case "spin_45_m_p" -> R.layout.sa_spin_45_m_p;
            case "spin_60_l_n" -> R.layout.sa_spin_60_l_n;
            case "spin_60_l_p" -> R.layout.sa_spin_60_l_p;
            case "spin_60_m_n" -> R.layout.sa_spin_60_m_n;
            case "spin_60_m_p" -> R.layout.sa_spin_60_m_p;
            case "tilt_30_xl_n" -> R.layout.sa_tilt_30_xl_n;
            case "tilt_30_xl_p" -> R.layout.sa_tilt_30_xl_p;
            case "spin_90_l_n" -> R.layout.sa_spin_90_l_n;
            case "spin_90_l_p" -> R.layout.sa_spin_90_l_p;
            case "spin_90_m_n" -> R.layout.sa_spin_90_m_n;
            case "spin_90_m_p" -> R.layout.sa_spin_90_m_p;
            case "tilt_10_l_n" -> R.layout.sa_tilt_10_l_n;
            case "tilt_10_l_p" -> R.layout.sa_tilt_10_l_p;
            case "tilt_10_m_n" -> R.layout.sa_tilt_10_m_n;
            case "tilt_10_m_p" -> R.layout.sa_tilt_10_m_p;
            case "tilt_12_l_n" -> R.layout.sa_tilt_12_l_n;
            case "tilt_12_l_p" -> R.layout.sa_tilt_12_l_p;
            case "tilt_12_m_n" -> R.layout.sa_tilt_12_m_n;
            case "tilt_12_m_p" -> R.layout.sa_tilt_12_m_p;
            case "tilt_16_l_n" -> R.layout.sa_tilt_16_l_n;
            case "tilt_16_l_p" -> R.layout.sa_tilt_16_l_p;
            case "tilt_16_m_n" -> R.layout.sa_tilt_16_m_n;
            case "tilt_16_m_p" -> R.layout.sa_tilt_16_m_p;
            case "hop_5_l" -> R.layout.sa_hop_5_l;
            case "hop_5_m" -> R.layout.sa_hop_5_m;
            case "hop_8_l" -> R.layout.sa_hop_8_l;
            case "hop_8_m" -> R.layout.sa_hop_8_m;
            case "tilt_20_l_n" -> R.layout.sa_tilt_20_l_n;
            case "tilt_20_l_p" -> R.layout.sa_tilt_20_l_p;
            case "tilt_20_m_n" -> R.layout.sa_tilt_20_m_n;
            case "tilt_20_m_p" -> R.layout.sa_tilt_20_m_p;
            // slidex and slidey each have variants a and b in sizes s, m and l, with no number and
            // no xl. The variant letter comes before the size, unlike the numbered families, where
            // _n/_p comes after it.
            case "slidex_a_l" -> R.layout.sa_slidex_a_l;
            case "slidex_a_m" -> R.layout.sa_slidex_a_m;
            case "slidex_a_s" -> R.layout.sa_slidex_a_s;
            case "slidex_b_l" -> R.layout.sa_slidex_b_l;
            case "slidex_b_m" -> R.layout.sa_slidex_b_m;
            case "slidex_b_s" -> R.layout.sa_slidex_b_s;
            case "slidey_a_l" -> R.layout.sa_slidey_a_l;
            case "slidey_a_m" -> R.layout.sa_slidey_a_m;
            case "slidey_a_s" -> R.layout.sa_slidey_a_s;
            case "slidey_b_l" -> R.layout.sa_slidey_b_l;
            case "slidey_b_m" -> R.layout.sa_slidey_b_m;
            case "slidey_b_s" -> R.layout.sa_slidey_b_s;
            case "tilt_30_l_n" -> R.layout.sa_tilt_30_l_n;
            case "tilt_30_l_p" -> R.layout.sa_tilt_30_l_p;
            case "tilt_30_m_n" -> R.layout.sa_tilt_30_m_n;
            case "tilt_30_m_p" -> R.layout.sa_tilt_30_m_p;
            // eqbar puts its variant, b or c, after the size, and its sizes are xs, s and m rather
            // than l or xl. The xs arms appear further down.
            case "eqbar_m_b" -> R.layout.sa_eqbar_m_b;
            case "eqbar_m_c" -> R.layout.sa_eqbar_m_c;
            case "eqbar_s_b" -> R.layout.sa_eqbar_s_b;
            case "eqbar_s_c" -> R.layout.sa_eqbar_s_c;
            case "drop_130_l" -> R.layout.sa_drop_130_l;
            case "drop_130_m" -> R.layout.sa_drop_130_m;
            case "drop_12_xl" -> R.layout.sa_drop_12_xl;
            case "drop_16_xl" -> R.layout.sa_drop_16_xl;
            case "drop_200_l" -> R.layout.sa_drop_200_l;
            case "drop_200_m" -> R.layout.sa_drop_200_m;
            case "drop_20_xl" -> R.layout.sa_drop_20_xl;
            case "drop_30_xl" -> R.layout.sa_drop_30_xl;
            case "drop_45_xl" -> R.layout.sa_drop_45_xl;
            case "drop_60_xl" -> R.layout.sa_drop_60_xl;
            case "drop_90_xl" -> R.layout.sa_drop_90_xl;
            case "tilt_4_xl_n" -> R.layout.sa_tilt_4_xl_n;
            case "tilt_4_xl_p" -> R.layout.sa_tilt_4_xl_p;
            case "tilt_6_xl_n" -> R.layout.sa_tilt_6_xl_n;
            case "tilt_6_xl_p" -> R.layout.sa_tilt_6_xl_p;
            case "tilt_8_xl_n" -> R.layout.sa_tilt_8_xl_n;
            case "tilt_8_xl_p" -> R.layout.sa_tilt_8_xl_p;
            case "beat_8_l" -> R.layout.sa_beat_8_l;
            case "beat_8_m" -> R.layout.sa_beat_8_m;
            case "wink_xl" -> R.layout.sa_wink_xl;
            case "sway_130_l_n" -> R.layout.sa_sway_130_l_n;
            case "sway_130_l_p" -> R.layout.sa_sway_130_l_p;
            case "sway_130_m_n" -> R.layout.sa_sway_130_m_n;
            case "sway_130_m_p" -> R.layout.sa_sway_130_m_p;
            case "squish_xl" -> R.layout.sa_squish_xl;
            case "eqbar_xs_b" -> R.layout.sa_eqbar_xs_b;
            case "eqbar_xs_c" -> R.layout.sa_eqbar_xs_c;
            case "pulse_4_l" -> R.layout.sa_pulse_4_l;
            case "pulse_4_m" -> R.layout.sa_pulse_4_m;
            case "pulse_6_l" -> R.layout.sa_pulse_6_l;
            case "pulse_6_m" -> R.layout.sa_pulse_6_m;
            case "pulse_8_l" -> R.layout.sa_pulse_8_l;
            case "pulse_8_m" -> R.layout.sa_pulse_8_m;
            // The rockt values 10 to 30 continue the family started at rockt_4. Together the two
            // runs give every pulseCounts value its four arms.
            case "rockt_10_l_n" -> R.layout.sa_rockt_10_l_n;
            case "rockt_10_l_p" -> R.layout.sa_rockt_10_l_p;
            case "rockt_10_m_n" -> R.layout.sa_rockt_10_m_n;
            case "rockt_10_m_p" -> R.layout.sa_rockt_10_m_p;
            case "rockt_12_l_n" -> R.layout.sa_rockt_12_l_n;
            case "rockt_12_l_p" -> R.layout.sa_rockt_12_l_p;
            case "rockt_12_m_n" -> R.layout.sa_rockt_12_m_n;
            case "rockt_12_m_p" -> R.layout.sa_rockt_12_m_p;
            case "rockt_16_l_n" -> R.layout.sa_rockt_16_l_n;
            case "rockt_16_l_p" -> R.layout.sa_rockt_16_l_p;
            case "rockt_16_m_n" -> R.layout.sa_rockt_16_m_n;
            case "rockt_16_m_p" -> R.layout.sa_rockt_16_m_p;
            case "rockt_20_l_n" -> R.layout.sa_rockt_20_l_n;
            case "rockt_20_l_p" -> R.layout.sa_rockt_20_l_p;
            case "rockt_20_m_n" -> R.layout.sa_rockt_20_m_n;
            case "rockt_20_m_p" -> R.layout.sa_rockt_20_m_p;
            case "rockt_30_l_n" -> R.layout.sa_rockt_30_l_n;
            case "rockt_30_l_p" -> R.layout.sa_rockt_30_l_p;
            case "rockt_30_m_n" -> R.layout.sa_rockt_30_m_n;
            case "rockt_30_m_p" -> R.layout.sa_rockt_30_m_p;
            // fly_130 completes fly's set of twelve motionPeriods values. Without this run,
            // fly_130 names would fall through to null.
            case "fly_130_l_n" -> R.layout.sa_fly_130_l_n;
            case "fly_130_l_p" -> R.layout.sa_fly_130_l_p;
            case "fly_130_m_n" -> R.layout.sa_fly_130_m_n;
            case "fly_130_m_p" -> R.layout.sa_fly_130_m_p;

            // Any string that no arm matches lands here, so callers get null instead of an
            // exception. They must test for null before unboxing the id or passing it on.
            default -> null;
        };
    }

}
