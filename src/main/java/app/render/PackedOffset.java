/*
 * Packs two floats into one long, with x in the high 32 bits and y in the low 32 bits. The static
 * helpers work on raw longs: copy, add, subtract, scale, measure length and describe. The instance
 * form wraps one value for equality, hashing and printing.
 */
package app.render;

public final class PackedOffset {
	public final long packedValue;

	public PackedOffset(long packed) {
		this.packedValue = packed;
	}

	/**
	 * Mask bit 1 keeps the packed x; otherwise x becomes 0. Mask bit 2 keeps the packed y;
	 * otherwise the argument y is used. For example, mask 1 yields the old x with the new y.
	 */
	public static long copy(long packed, float y, int mask) {
		float x = (mask & 1) != 0 ? Float.intBitsToFloat((int) (packed >> 32)) : 0.0f;
		float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL)) : y;

		// Masking y's bits to 32 stops sign extension: a negative y such as -1.0 would otherwise
		// set every high bit and overwrite x.
		return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(newY) & 0xFFFFFFFFL);
	}


	/**
	 * Compares raw bits: NaNs with identical bits are equal, while 0.0 and -0.0 differ.
	 */
	public static final boolean isEqual(long packedA, long packedB) {

		return packedA == packedB;
	}

	public static final float getDistance(long packed) {

		float x = Float.intBitsToFloat((int)(packed >> 32));
		float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
		// Length from the origin; (3, 4) gives 5.
		return (float) Math.sqrt((double) ((y * y) + (x * x)));
	}

	public static final float getX(long packed) {

		return Float.intBitsToFloat((int)(packed >> 32));
	}

	public static final float getY(long packed) {

		return Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
	}

	public static final long minus(long packedA, long packedB) {
		float x1 = Float.intBitsToFloat((int)(packedA >> 32));
		float x2 = Float.intBitsToFloat((int)(packedB >> 32));
		float y1 = Float.intBitsToFloat((int)(packedA & 0xFFFFFFFFL));
		float y2 = Float.intBitsToFloat((int)(packedB & 0xFFFFFFFFL));
		float diffX = x1 - x2;
		float diffY = y1 - y2;
		return ((long)Float.floatToRawIntBits(diffX) << 32) | (Float.floatToRawIntBits(diffY) & 0xFFFFFFFFL);
	}

	public static final long plus(long packedA, long packedB) {
		float x1 = Float.intBitsToFloat((int)(packedA >> 32));
		float x2 = Float.intBitsToFloat((int)(packedB >> 32));
		float sumX = x2 + x1;
		float y1 = Float.intBitsToFloat((int)(packedA & 0xFFFFFFFFL));
		float y2 = Float.intBitsToFloat((int)(packedB & 0xFFFFFFFFL));
		float sumY = y2 + y1;
		return ((long)Float.floatToRawIntBits(sumX) << 32) | (Float.floatToRawIntBits(sumY) & 0xFFFFFFFFL);
	}

	public static final long times(long packed, float factor) {
		float x = Float.intBitsToFloat((int)(packed >> 32));
		float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
		float resultX = x * factor;
		float resultY = y * factor;
		return ((long)Float.floatToRawIntBits(resultX) << 32) | (Float.floatToRawIntBits(resultY) & 0xFFFFFFFFL);
	}

	public static String describe(long packed) {

		// An unspecified offset has NaN in both coordinates
		if ((0x7FFFFFFF7FFFFFFFL & packed) == 0x7FC000007FC00000L) {
			return "Offset.Unspecified";
		}
		float x = Float.intBitsToFloat((int)(packed >> 32));
		float y = Float.intBitsToFloat((int)(packed & 0xFFFFFFFFL));
		return "Offset(" + NumberFormats.format(x) + ", " +
			NumberFormats.format(y) + ")";
	}

	@Override
	public final boolean equals(Object obj) {


		if (obj instanceof PackedOffset) {
			long otherValue = ((PackedOffset) obj).packedValue;
			// Like isEqual, equality is bitwise on the packed long.
			return this.packedValue == otherValue;
		}
		return false;
	}

	@Override
	public final int hashCode() {

		// Long.hashCode XORs the two halves, so it agrees with the bitwise equals.
		return Long.hashCode(this.packedValue);
	}

	@Override
	public final String toString() {

		return describe(this.packedValue);
	}
}
