package app.render;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** How template values (String, Double, Boolean, DateValue) read as numbers, text and conditions. */
public final class ValueUtils {
    private ValueUtils() {
    }

    /**
     * The value as a number: a Number as it is, true/false as 1/0, a date as epoch seconds, text
     * that parses after trimming; otherwise null.
     */
    public static Double toNumber(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1.0d : 0.0d;
        }
        if (value instanceof DateValue) {
            return ((DateValue) value).millis / 1000.0d;
        }
        if (value instanceof CharSequence) {
            String text = value.toString().trim();
            if (text.length() == 0) {
                return null;
            }
            try {
                double parsed = Double.parseDouble(text);
                // Java also takes "NaN", "Infinity" and a trailing d or f; templates do not.
                if (Double.isNaN(parsed) || Double.isInfinite(parsed) || !Character.isDigit(text.charAt(text.length() - 1))
                        && text.charAt(text.length() - 1) != '.') {
                    return null;
                }
                return parsed;
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * The value as display text: whole numbers without a fraction (14.0 gives "14"), other numbers
     * rounded to six decimals without trailing zeros, null as "".
     */
    public static String toText(Object value) {
        if (value == null) {
            return "";
        }
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            if (Double.isNaN(d) || Double.isInfinite(d)) {
                return "";
            }
            if (d == Math.rint(d) && Math.abs(d) < 1.0E15d) {
                return String.valueOf((long) d);
            }
            return new BigDecimal(d).setScale(6, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        }
        return value.toString();
    }

    /**
     * A condition's truth: numbers (and numeric text) when non-zero, booleans as they are, dates
     * always, other text when not empty and not "false".
     */
    public static boolean isTruthy(Object value) {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof DateValue) {
            return true;
        }
        Double number = toNumber(value);
        if (number != null) {
            return number != 0.0d;
        }
        String text = value.toString().trim();
        return text.length() > 0 && !text.equalsIgnoreCase("false");
    }
}
