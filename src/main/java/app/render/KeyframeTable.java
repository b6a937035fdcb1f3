package app.render;

import java.util.HashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Keyframe curves behind SceneLayout.keyframeFor, keyed by motion and size ("squish_m", "fly_l",
 * "hop_xl", "beat_m", "idle_l", "tilt_m", "gust"). Each entry follows the matching res/anim sa_*
 * animation: the same cycle length, the same quiet lead-in before the move, and the same wave
 * shape. Amplitudes are normalised: keyframeFor multiplies "tx", "ty", "rot" and "s" by the
 * amounts in the motion label, while "sx" and "sy" are absolute scales.
 */
public final class KeyframeTable {
    /** Map of key to TimingEntry, built on first use. */
    public static final Lazy lazyTable = LazyKt.lazy(KeyframeTable::build);
    /** Samples per cycle; each track holds one more so that phase 1 has its own sample. */
    private static final int SAMPLES = 96;
    private static final double TAU = Math.PI * 2.0;

    private KeyframeTable() {
    }

    /** The property's value at phase (0..1) of the key's cycle, or fallback when either is missing. */
    public static float valueAt(String key, String property, float phase, float fallback) {
        TimingEntry entry = (TimingEntry) ((Map) lazyTable.getValue()).get(key);
        return entry != null ? entry.valueAt(property, phase, fallback) : fallback;
    }

    interface Curve {
        double at(double t);
    }

    /** Samples a curve over one cycle. */
    static float[] track(Curve curve) {
        float[] samples = new float[SAMPLES + 1];
        for (int i = 0; i <= SAMPLES; i++) {
            samples[i] = (float) curve.at(i / (double) SAMPLES);
        }
        return samples;
    }

    /**
     * A move that waits until start (a fraction of the cycle) and then runs the curve over the
     * rest, the way a repeating animation with a start offset does.
     */
    static Curve after(double start, Curve move) {
        return t -> t < start ? move.at(0.0) : move.at((t - start) / (1.0 - start));
    }

    static Map<String, TimingEntry> build() {
        Map<String, TimingEntry> table = new HashMap<>();
        String[] sizes = {"m", "l", "xl"};
        long[] cycles = {2400L, 4000L, 5200L};
        // Short moves (hop, beat) run on half cycles, with their lead-ins.
        long[] shortCycles = {1200L, 2000L, 2600L};
        double[] hopStarts = {680.0 / 1200.0, 1480.0 / 2000.0, 2080.0 / 2600.0};
        double[] beatStarts = {800.0 / 1200.0, 1600.0 / 2000.0, 2200.0 / 2600.0};
        double[] beatPeaks = {1000.0 / 1200.0, 1800.0 / 2000.0, 2400.0 / 2600.0};
        for (int i = 0; i < sizes.length; i++) {
            String size = sizes[i];
            // Squish: a slow squash, wider and lower, then back past rest.
            Map<String, float[]> squish = new HashMap<>();
            squish.put("sx", track(t -> 1.0 + 0.06 * Math.sin(TAU * t)));
            squish.put("sy", track(t -> 1.0 - 0.06 * Math.sin(TAU * t)));
            table.put("squish_" + size, new TimingEntry(cycles[i], squish));

            // Hop: rest, then one jump up and down, stretching on the way.
            Curve arc = after(hopStarts[i], t -> Math.sin(Math.PI * t));
            Map<String, float[]> hop = new HashMap<>();
            hop.put("ty", track(t -> -arc.at(t)));
            hop.put("sx", track(t -> 1.0 - 0.06 * arc.at(t)));
            hop.put("sy", track(t -> 1.0 + 0.08 * arc.at(t)));
            table.put("hop_" + size, new TimingEntry(shortCycles[i], hop));

            // Beat: a soft swell, one full wave as in ip_wave (its second half dips under the pulse),
            // then a sharper second pulse of twice the swell's amplitude.
            Curve swell = after(beatStarts[i], t -> Math.sin(TAU * t));
            Curve pulse = after(beatPeaks[i], t -> Math.sin(Math.PI * t));
            Map<String, float[]> beat = new HashMap<>();
            beat.put("s", track(t -> swell.at(t) + 2.0 * pulse.at(t)));
            table.put("beat_" + size, new TimingEntry(shortCycles[i], beat));

            // Tilt: still for 70% of the cycle, then two quick wags.
            Curve wag = after(0.7, t -> Math.sin(2.0 * TAU * t));
            Map<String, float[]> tilt = new HashMap<>();
            tilt.put("rot", track(wag::at));
            table.put("tilt_" + size, new TimingEntry(cycles[i], tilt));
        }
        // Fly: a loop, forward and back while rising and sinking, leaning into the turn. Only the
        // m and l directions exist.
        for (int i = 0; i < 2; i++) {
            Map<String, float[]> fly = new HashMap<>();
            fly.put("tx", track(t -> Math.sin(TAU * t)));
            fly.put("ty", track(t -> -Math.cos(TAU * t)));
            fly.put("rot", track(t -> Math.sin(TAU * t)));
            table.put("fly_" + sizes[i], new TimingEntry(cycles[i], fly));
        }
        // Idle: breathing twice per cycle (narrower and taller), with one slow sway.
        long[] idleCycles = {4800L, 8000L};
        for (int i = 0; i < 2; i++) {
            Map<String, float[]> idle = new HashMap<>();
            idle.put("sx", track(t -> 1.0 - 0.03 * (1.0 - Math.cos(2.0 * TAU * t)) / 2.0));
            idle.put("sy", track(t -> 1.0 + 0.04 * (1.0 - Math.cos(2.0 * TAU * t)) / 2.0));
            idle.put("rot", track(t -> Math.sin(TAU * t)));
            table.put("idle_" + sizes[i], new TimingEntry(idleCycles[i], idle));
        }
        // Gust: calm for 40% of the cycle, then a whirl that eases in and out; keyframeFor turns
        // the 0..1 value into two full turns.
        Map<String, float[]> gust = new HashMap<>();
        Curve whirl = after(0.4, t -> (1.0 - Math.cos(Math.PI * t)) / 2.0);
        gust.put("rot", track(whirl::at));
        table.put("gust", new TimingEntry(4000L, gust));
        return table;
    }
}
