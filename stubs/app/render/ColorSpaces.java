// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpaces (renamed): the colour spaces by the id a Color long carries.
package app.render;

import android.graphics.ColorSpace;

public final class ColorSpaces {
    /** The D50 white point (x, y) of Illuminant.D50. */
    public static final float[] WHITE_POINT = {0.34567F, 0.3585F};
    public static final ColorSpaceInfo SRGB = space(0, "sRGB IEC61966-2.1", ColorSpace.Named.SRGB);
    /** Colours with no space (Color.Unspecified); converts as sRGB. */
    public static final ColorSpaceInfo UNSPECIFIED = space(16, "None", ColorSpace.Named.SRGB);
    /** Index is the id: the platform's named spaces 0..15 in Compose's order, then None and Oklab. */
    public static final ColorSpaceInfo[] BY_ID = {
            SRGB,
            space(1, "sRGB IEC61966-2.1 (Linear)", ColorSpace.Named.LINEAR_SRGB),
            space(2, "scRGB-nl IEC 61966-2-2:2003", ColorSpace.Named.EXTENDED_SRGB),
            space(3, "scRGB IEC 61966-2-2:2003", ColorSpace.Named.LINEAR_EXTENDED_SRGB),
            space(4, "Rec. ITU-R BT.709-5", ColorSpace.Named.BT709),
            space(5, "Rec. ITU-R BT.2020-1", ColorSpace.Named.BT2020),
            space(6, "SMPTE RP 431-2-2007 DCI (P3)", ColorSpace.Named.DCI_P3),
            space(7, "Display P3", ColorSpace.Named.DISPLAY_P3),
            space(8, "NTSC (1953)", ColorSpace.Named.NTSC_1953),
            space(9, "SMPTE-C RGB", ColorSpace.Named.SMPTE_C),
            space(10, "Adobe RGB (1998)", ColorSpace.Named.ADOBE_RGB),
            space(11, "ROMM RGB ISO 22028-2:2013", ColorSpace.Named.PRO_PHOTO_RGB),
            space(12, "SMPTE ST 2065-1:2012 ACES", ColorSpace.Named.ACES),
            space(13, "Academy S-2014-004 ACEScg", ColorSpace.Named.ACESCG),
            space(14, "Generic XYZ", ColorSpace.Named.CIE_XYZ),
            space(15, "Generic L*a*b*", ColorSpace.Named.CIE_LAB),
            UNSPECIFIED,
            space(17, "Oklab", ColorSpace.Named.OK_LAB),
    };

    private ColorSpaces() {
    }

    private static ColorSpaceInfo space(int id, String name, ColorSpace.Named named) {
        return new ColorSpaceInfo(id, name, ColorSpace.get(named));
    }
}
