/*
 * Packs a color into one long. The low 6 bits pick a color space from ColorSpaces.BY_ID. For space
 * 0, alpha, red, green and blue are 8-bit values in the top four bytes. For any other space, red,
 * green and blue are half floats at bits 48, 32 and 16, and alpha is a 10-bit value at bit 6. The
 * getters decode this layout, withAlpha repacks through ColorConverter.fromComponents, and convert
 * moves a value to another space through a ColorConnector cached per pair of space ids. Instances
 * only wrap the long for equality, hashing and printing.
 */
package app.render;

public final class Color2 {

    public static final int Unspecified_Space;
    public static final long BLACK;
    public static final long WHITE;
    public static final long RED;
    public static final long BLUE;
    public static final long TRANSPARENT;
    public static final long UNSPECIFIED;

    static {
        Unspecified_Space = 0;
        // Each named constant is packed once, at class load; TRANSPARENT comes from the int 0 and
        // UNSPECIFIED from components in ColorSpaces.UNSPECIFIED.
        BLACK = ColorConverter.fromArgb(4278190080L);
        ColorConverter.fromArgb(4282664004L);
        ColorConverter.fromArgb(4287137928L);
        ColorConverter.fromArgb(4291611852L);
        WHITE = ColorConverter.fromArgb(4294967295L);
        RED = ColorConverter.fromArgb(4294901760L);
        ColorConverter.fromArgb(4278255360L);
        BLUE = ColorConverter.fromArgb(4278190335L);
        ColorConverter.fromArgb(4294967040L);
        ColorConverter.fromArgb(4278255615L);
        ColorConverter.fromArgb(4294902015L);
        TRANSPARENT = ColorConverter.fromInt(0);
        UNSPECIFIED = ColorConverter.fromComponents(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.UNSPECIFIED);
    }

    /**
     * The packed color; two Color2 objects are equal exactly when these longs match.
     */
    public final long value;

    public Color2(long value) {
        this.value = value;
    }

    /**
     * Finds the source space from v's low 6 bits, then converts through a ColorConnector for the
     * source and target pair.
     */
    public static final long convert(long v, ColorSpaceInfo colorSpace) {
        ColorSpaceInfo source = getColorSpace(v);
        int sourceId = source.id;
        int targetId = colorSpace.id;
        ColorConnector transform;
        // If either id is negative, the OR is negative; such pairs skip the cache and get a new
        // connector on each call.
        if ((sourceId | targetId) < 0) {
            transform = ConnectorFactory.connect(source, colorSpace);
        } else {
            IntObjectMap cache = ConnectorCache.CACHE;
            // The source id sits in bits 0-5 and the target id from bit 6 up, since << binds
            // tighter than |; e.g. source 0 to target 1 gives key 64, and 1 to 0 gives key 1.
            int cacheKey = sourceId | targetId << 6;
            Object cached = cache.get(cacheKey);
            // The first request for a pair builds and stores the connector, so later conversions
            // between the same two spaces reuse it.
            if (cached == null) {
                cached = ConnectorFactory.connect(source, colorSpace);
                cache.put(cacheKey, cached);
            }
            transform = (ColorConnector) cached;
        }
        return transform.transform(v);
    }

    /**
     * Decodes red, green, blue and the space from v and repacks them with the new alpha, so the
     * result stays in v's space.
     */
    public static long withAlpha(long v, float alpha) {
        return ColorConverter.fromComponents(Color2.getRed(v), Color2.getGreen(v), Color2.getBlue(v), alpha, Color2.getColorSpace(v));
    }

    /**
     * Compares the packed longs, so the same color packed in two different spaces is not the same.
     */
    public static final boolean isSame(long value, long other) {
        return value == other;
    }

    public static final float getAlpha(long v) {
        float component;
        float max;
        // Space 0 keeps alpha in the top byte, so 255 gives 1.0. Other spaces keep a 10-bit alpha
        // at bits 6-15, so 1023 gives 1.0 and 512 gives about 0.5.
        if ((v & 63L) == 0L) {
            component = (float) NumberHelpers.unsignedToDouble(v >>> 56 & 255L);
            max = 255.0F;
        } else {
            component = (float) NumberHelpers.unsignedToDouble(v >>> 6 & 1023L);
            max = 1023.0F;
        }
        return component / max;
    }

    // Non-sRGB components are stored as 16-bit half floats.
    public static final float getBlue(long v) {
        if ((v & 63L) == 0L) {
            return (float) NumberHelpers.unsignedToDouble(v >>> 32 & 255L) / 255.0F;
        }
        // Blue's half float is in bits 16-31; its sign, 5-bit exponent and 10-bit mantissa are
        // split out and widened into a 32-bit float below.
        short half = (short) (int) (v >>> 16 & 65535L);
        int sign = 32768 & half;
        int exponent = (65535 & half) >>> 10 & 31;
        int mantissa = half & 1023;
        int outMantissa;
        // Exponent 0 means zero or a subnormal. Zero falls through to a signed 0.0; a subnormal is
        // built through HalfFloatSupport.DENORMAL_BIAS and negated when the sign bit is set.
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatSupport.DENORMAL_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            // Exponent 31 maps to the all-ones float exponent, which keeps infinities; for NaNs
            // the top float mantissa bit is also set.
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                // Normal values are rebiased from the half exponent to the float exponent; e.g.
                // half 1.0 has exponent 15, which becomes 127.
                exponent += 112;
            }
        }
        // sign is at most 0x8000, so shifting it by 16 lands it on float bit 31.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    /**
     * The low 6 bits index ColorSpaces.BY_ID, so only ids 0 to 63 can be packed.
     */
    public static final ColorSpaceInfo getColorSpace(long v) {
        float[] whitePoint = ColorSpaces.WHITE_POINT;
        return ColorSpaces.BY_ID[(int) (v & 63L)];
    }

    public static final float getGreen(long v) {
        if ((v & 63L) == 0L) {
            return (float) NumberHelpers.unsignedToDouble(v >>> 40 & 255L) / 255.0F;
        }
        // Green uses the same half-float decoding as getBlue, reading bits 32-47; space 0 reads
        // the byte at bits 40-47 instead.
        short half = (short) (int) (v >>> 32 & 65535L);
        int sign = 32768 & half;
        int exponent = (65535 & half) >>> 10 & 31;
        int mantissa = half & 1023;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatSupport.DENORMAL_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    public static final float getRed(long v) {
        if ((v & 63L) == 0L) {
            return (float) NumberHelpers.unsignedToDouble(v >>> 48 & 255L) / 255.0F;
        }
        // Red uses the same decoding, with its half float in the top 16 bits; space 0 reads bits
        // 48-55.
        short half = (short) (int) (v >>> 48 & 65535L);
        int sign = 32768 & half;
        int exponent = (65535 & half) >>> 10 & 31;
        int mantissa = half & 1023;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloatSupport.DENORMAL_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    /**
     * Appends the decoded components in red, green, blue, alpha order, then passes the builder,
     * the space's name and the closing character to MathUtils.finish.
     */
    public static String describe(long v) {
        return MathUtils.finish(new StringBuilder("Color(").append(getRed(v)).append(", ").append(getGreen(v)).append(", ").append(getBlue(v))
                .append(", ").append(getAlpha(v)).append(", "), getColorSpace(v).name, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Color2) {
            long otherValue = ((Color2) other).value;
            if (this.value == otherValue) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }

}
