/*
 * Expands text in which pairs of '$' mark expressions, evaluating each with ExpressionParser
 * against a UiNode. resolveValue looks names up by walking from a node through its parents for a
 * matching global, applies link and type rules, and falls back to the config map. A string value
 * that contains '$' is expanded again through expandTemplate, and the resolving set stops a key
 * from expanding inside itself. The static helpers handle word casing, adjusted values clamped to
 * 0..100, numbers in words, zero padding, code-point substrings and plurals, and resolveTimeZone
 * picks a zone from node data.
 */
package app.render;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

// ====================================================================
// TemplateEvaluator — resolves $expression$ segments in text
// ====================================================================

public final class TemplateEvaluator {
    public static final Set KNOWN_CODES = CollectionUtils.setOf(new String[]{"gv", "if", "df", "ce", "ai", "mu", "wf", "ci", "wi", "tc", "mi",
            "bi", "li", "tf", "fd", "rm", "si", "bp", "nc", "ni", "sh", "wg", "fl", "lv", "cm", "dp", "uc", "br", "ts",
            "td", "tu", "cg"});
    public final WidgetDataProvider parent;
    public final Map values;
    public final Map config;
    /**
     * Holds the node identity hash plus the key for each expansion in progress; an entry exists
     * only while that expansion runs.
     */
    public final HashSet resolving;

    public TemplateEvaluator(WidgetDataProvider parent, Map values, Map config) {
        // Only config is null-checked; parent and values are stored as given.
        config.getClass();
        this.parent = parent;
        this.values = values;
        this.config = config;
        this.resolving = new HashSet();
    }

    public static String capitalizeWords(String s) {
        s.getClass();
        StringBuilder out = new StringBuilder();
        boolean atStart = true;
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            char mapped;
            if (atStart && Character.isLetter(c)) {
                mapped = Character.toUpperCase(c);
            } else {
                mapped = Character.toLowerCase(c);
            }
            out.append(mapped);
            // After each char, atStart takes whether that char is a separator. A letter is
            // therefore upper-cased only at index 0 or right after a separator, and a leading
            // non-separator symbol leaves the next letter lower-case; every other char is
            // lower-cased.
            atStart = CharClasses.isSeparator(c);
        }
        return out.toString();
    }

    public static final float parseAdjustedFloat(Object value, float base) {
        String text = ValueUtils.toText(value);
        String trimmed = Strings.trim(text).toString();
        // Trimming and lower-casing let " A5 " act like "a5".
        String lower = trimmed.toLowerCase(Locale.ROOT);
        // The prefix "a" adds the number after it and "r" subtracts it, with an unparseable rest
        // counting as 0. Plain text replaces base only if it parses. Example: base 98 with "a5"
        // gives 103, clamped to 100; base 3 with "r10" gives -7, clamped to 0.
        if (lower.startsWith("a")) {
            String num = Strings.substringFrom(lower, 1);
            Float parsed = FloatParser.parseFloatOrNull(num);
            base = base + (parsed != null ? parsed.floatValue() : 0.0f);
        } else if (lower.startsWith("r")) {
            String num = Strings.substringFrom(lower, 1);
            Float parsed = FloatParser.parseFloatOrNull(num);
            base = base - (parsed != null ? parsed.floatValue() : 0.0f);
        } else {
            Float parsed = FloatParser.parseFloatOrNull(lower);
            if (parsed != null) {
                base = parsed.floatValue();
            }
        }
        return MathUtils2.clamp(base, 0.0f, 100.0f);
    }

    public static String numberToWords(long number) {
        String[] units = {
            "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine",
            "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"
        };
        String[] tens = {
            "", "", "twenty", "thirty", "forty", "fifty", "sixty", "seventy", "eighty", "ninety"
        };
        if (number < 0L) {
            // A negative value is spelled as "minus" plus the words for its magnitude; e.g. -21
            // gives "minus twenty one".
            return "minus " + numberToWordsRecursive(units, tens, -number);
        }
        return numberToWordsRecursive(units, tens, number);
    }

    public final Object resolveValue(UiNode startNode, String key) {
        UiNode nodeCursor = startNode;
        startNode.getClass();
        key.getClass();
        // Lookups use the trimmed, lower-cased key, so " Temp " and "temp" find the same global.
        String target = Strings.trim(key).toString().toLowerCase(Locale.ROOT);
        Map configMap = config;
        UiNode parentNode;
        GlobalVariable binding;
        // Walks from startNode up through its parents until a node's globalsByName holds the key;
        // if no node does, the config value is returned, or "" when config lacks the key.
        while (true) {
            if (nodeCursor == null) {
                Object cfg = configMap.get(target);
                return cfg != null ? cfg : "";
            }
            parentNode = nodeCursor.parent;
            Map globalsMap = nodeCursor.globalsByName;
            binding = null;
            if (globalsMap != null) {
                binding = (GlobalVariable) globalsMap.get(target);
            }
            if (binding != null) {
                break;
            }
            nodeCursor = parentNode;
        }
        Object resolved = binding.value;
        // a toggle value of 100 redirects the lookup to a linked key on the parent node
        Integer value = (Integer) nodeCursor.toggles.get(target);
        if (value != null && value.intValue() == 100) {
            String linkedKey = (String) nodeCursor.globals.get(target);
            // The redirect applies only when a linked key exists and the node has a parent; the
            // lookup then restarts at the parent with the linked key.
            if (linkedKey != null && parentNode != null) {
                return resolveValue(parentNode, linkedKey);
            }
        }
        // On a root node, a config entry for the key takes priority over the node's own global.
        if (parentNode == null && configMap.containsKey(target)) {
            return configMap.get(target);
        }
        String bindingType = binding.type;
        int hash = bindingType.hashCode();
        // A string switch picks the case by hashCode and confirms it with equals, so an unlisted
        // type falls through to the generic string handling below.
        switch (hash) {
            case -1981034679:
                if (bindingType.equals("NUMBER")) {
                    Double numValue = null;
                    if (resolved instanceof Double) {
                        numValue = (Double) resolved;
                    }
                    if (numValue != null) {
                        return Double.valueOf(numValue.doubleValue());
                    }
                    Double parsed = null;
                    if (resolved != null) {
                        String asString = resolved.toString();
                        if (asString != null) {
                            parsed = FloatParser.parseDoubleOrNull(asString);
                        }
                    }
                    // For NUMBER, a Double passes through, other values are parsed from their
                    // text, and anything null or unparseable becomes 0.0; e.g. "2.5" gives 2.5 and
                    // "abc" gives 0.0.
                    return parsed != null ? Double.valueOf(parsed.doubleValue()) : Double.valueOf(0.0);
                }
                break;
            case -1836143820:
                if (bindingType.equals("SWITCH")) {
                    Double numValue = null;
                    if (resolved instanceof Double) {
                        numValue = (Double) resolved;
                    }
                    if (numValue != null) {
                        return Double.valueOf(numValue.doubleValue());
                    }
                    // For SWITCH, a Double passes through, Boolean TRUE or the string "1" gives
                    // 1.0, and anything else gives 0.0.
                    if (Objects2.areEqual(resolved, Boolean.TRUE) || Objects2.areEqual(resolved, "1")) {
                        return Double.valueOf(1.0);
                    }
                    return Double.valueOf(0.0);
                }
                break;
            case 64304963:
                if (bindingType.equals("COLOR")) {
                    if (resolved != null) {
                        String asString = resolved.toString();
                        if (asString != null) {
                            return asString;
                        }
                    }
                    return "";
                }
                break;
            default:
                break;
        }
        String resolvedStr = "";
        if (resolved != null) {
            String textValue = resolved.toString();
            if (textValue != null) {
                resolvedStr = textValue;
            }
        }
        // A string with no '$' is returned as-is, without expansion.
        if (Strings.indexOfChar(resolvedStr, '$', 0, 6) < 0) {
            return resolvedStr;
        }
        int identityHash = System.identityHashCode(nodeCursor);
        String cycleKey = identityHash + target;
        HashSet resolvingSet = resolving;
        // add fails when the same node and key are already being expanded, so a self-referencing
        // value yields "" instead of recursing without end; the finally removes the key even if
        // expansion throws.
        if (resolvingSet.add(cycleKey)) {
            try {
                return expandTemplate(nodeCursor, resolvedStr);
            } finally {
                resolvingSet.remove(cycleKey);
            }
        }
        return "";
    }

    public final String expandTemplate(UiNode context, String input) {
        context.getClass();
        if (Strings.indexOfChar(input, '$', 0, 6) < 0) {
            return input;
        }
        StringBuilder out = new StringBuilder();
        StringBuilder expression = new StringBuilder();
        // inExpr flips at each '$': text before an opening '$' is copied literally, and text
        // before a closing '$' is evaluated.
        boolean inExpr = false;
        int i = 0;
        while (i < input.length()) {
            char c = input.charAt(i);
            i++;
            // Example: "Hi $name$!" copies "Hi ", evaluates name, then copies "!" at the end.
            if (c == '$') {
                if (inExpr) {
                    String exprText = expression.toString();
                    Object result = "";
                    try {
                        ExpressionParser parser = new ExpressionParser(this, exprText, context);
                        result = parser.parseOr();
                    } catch (Exception e2) {
                        // an expression that fails to evaluate yields an empty value
                    }
                    out.append(ValueUtils.toText(result));
                } else {
                    out.append(expression);
                }
                expression.setLength(0);
                inExpr = !inExpr;
            } else {
                expression.append(c);
            }
        }
        // An unmatched '$' is put back together with the text after it, so "cost $5" stays "cost
        // $5".
        if (inExpr) {
            out.append('$');
        }
        out.append(expression);
        return out.toString();
    }

    public static final String numberToWordsRecursive(String[] units, String[] tens, long n) {
        // Worked example: 1234 takes the thousands branch and gives "one" + " thousand" + " two
        // hundred thirty four". Numbers from one million up come back as digits.
        if (n < 20L) {
            return units[(int) n];
        }
        if (n < 100L) {
            int tensIndex = (int) (n / 10L);
            String tensText = tens[tensIndex];
            n %= 10L;
            String suffix = "";
            // Exact tens such as 40 get no suffix, giving "forty".
            boolean hasRemainder = n > 0L;
            if (hasRemainder) {
                suffix = " " + units[(int) n];
            }
            return tensText + suffix;
        }
        if (n < 1000L) {
            int hundreds = (int) (n / 100L);
            String hundredsText = units[hundreds];
            n %= 100L;
            boolean hasRemainder = n > 0L;
            String suffix = hasRemainder ? " " + numberToWordsRecursive(units, tens, n) : "";
            return hundredsText + " hundred" + suffix;
        }
        if (n < 1_000_000L) {
            String thousandsText = numberToWordsRecursive(units, tens, n / 1000L);
            n %= 1000L;
            boolean hasRemainder = n > 0L;
            String suffix = hasRemainder ? " " + numberToWordsRecursive(units, tens, n) : "";
            return thousandsText + " thousand" + suffix;
        }
        return String.valueOf(n);
    }

    public final TimeZone resolveTimeZone(UiNode startNode) {
        startNode.getClass();
        UiNode cursor = startNode;
        // At each node, a non-empty config_tz string wins over config_location, and the nearest
        // node with either setting decides. Only the locations ALT1, ALT2 and ALT3 map to zones;
        // any other value lets the walk continue.
        while (cursor != null) {
            Map nodeRawData = cursor.rawData;
            Object tzObj = nodeRawData.get("config_tz");
            String tz = tzObj instanceof String ? (String) tzObj : null;
            if (tz != null) {
                boolean empty = tz.length() == 0;
                if (!empty) {
                    // TimeZone.getTimeZone returns GMT for an ID it does not recognise, so a
                    // misspelled config_tz still ends the search.
                    TimeZone tz2 = TimeZone.getTimeZone(tz);
                    tz2.getClass();
                    return tz2;
                }
            }
            String locId = null;
            Object locObj = nodeRawData.get("config_location");
            if (locObj instanceof String) {
                locId = (String) locObj;
            }
            if (locId != null) {
                switch (locId) {
                    case "ALT1":
                        TimeZone london = TimeZone.getTimeZone("Europe/London");
                        london.getClass();
                        return london;
                    case "ALT2":
                        TimeZone newYork = TimeZone.getTimeZone("America/New_York");
                        newYork.getClass();
                        return newYork;
                    case "ALT3":
                        TimeZone tokyo = TimeZone.getTimeZone("Asia/Tokyo");
                        tokyo.getClass();
                        return tokyo;
                    default:
                        break;
                }
            }
            cursor = cursor.parent;
        }
        // When no ancestor has a setting, the zone comes from the parent provider's observer
        // field.
        return (TimeZone) parent.observer;
    }

    public static final String padLeft(int value, int width) {
        return Strings.padStart(String.valueOf(value), width, '0');
    }

    public static final String clampedSubstring(int len, int start, int end, String text) {
        // end is clamped to at least start, so reversed bounds give ""; e.g. len 5, start 4 and
        // end 2 yield s 4 and e 4.
        int s = MathUtils2.clamp(start, 0, len);
        int e = MathUtils2.clamp(end, s, len);
        // The bounds count code points and are turned into char offsets, so surrogate pairs are
        // never split; len must not exceed the text's code-point count, or offsetByCodePoints
        // throws.
        int offsetByCodePoints = text.offsetByCodePoints(0, s);
        int offsetEnd = text.offsetByCodePoints(0, e);
        return text.substring(offsetByCodePoints, offsetEnd);
    }

    public static final String pluralize(long n, String base) {
        long count = n;
        // Only exactly 1 takes the singular; e.g. (1, "day") gives "1 day" and (0, "day") gives "0
        // days".
        return count + " " + base + (n == 1L ? "" : "s");
    }
}
