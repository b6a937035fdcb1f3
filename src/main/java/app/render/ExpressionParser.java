package app.render;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.os.Build;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExpressionParser {
    public final Object target;

    public int position;

    public Object context;

    public Object request;

    public ExpressionParser(final Paint target) {
        this.target = target;
        this.position = 3;
    }

    public ExpressionParser(final TemplateEvaluator context, final String target, final UiNode request) {
        if (request == null) {
            throw new NullPointerException();
        }

        this.context = context;
        this.target = target;
        this.request = request;
    }

    /** @brief Applies a binary operator; falls back to text when either side is not a number. */
    public static Object applyOperator(Object left, char op, Object right, boolean hasSpaceBefore, boolean hasSpaceAfter) {
        Double realNum1 = ValueUtils.toNumber(left);
        Double realNum2 = ValueUtils.toNumber(right);
        if (realNum1 != null && realNum2 != null) {
            double res = 0.0;
            switch (op) {
            case '%':
                if (realNum2.doubleValue() != 0.0) {
                    res = realNum1 % realNum2;
                }
                break;
            case '-':
                res = realNum1 - realNum2;
                break;
            case '/':
                if (realNum2.doubleValue() != 0.0) {
                    res = realNum1 / realNum2;
                }
                break;
            case '*':
                res = realNum1 * realNum2;
                break;
            case '+':
                res = realNum1 + realNum2;
                break;
            default:
                res = Math.pow(realNum1, realNum2);
                break;
            }
            return res;
        }
        if (op == '-' && left instanceof String && ((CharSequence) left).length() == 0 && realNum2 != null) {
            return -realNum2;
        }
        if (op == '+') {
            return ValueUtils.toText(left) + ValueUtils.toText(right);
        }
        return ValueUtils.toText(left) + (hasSpaceBefore ? " " : "") + op + (hasSpaceAfter ? " " : "") + ValueUtils.toText(right);
    }

    public final void setAlpha2(final float alpha) {
        final Paint paint = (Paint) this.target;
        paint.setAlpha((int) Math.rint(alpha * 255.0f));
    }

    public final void setBlendMode(final int blendMode) {
        if (this.position != blendMode) {
            this.position = blendMode;
            final Paint paint = (Paint) this.target;
            if (Build.VERSION.SDK_INT >= 29) {
                paint.setBlendMode(PlatformSupport.toBlendMode(blendMode));
            } else {
                paint.setXfermode(new PorterDuffXfermode(PlatformSupport.toPorterDuffMode(blendMode)));
            }
        }
    }

    public final void setColor2(final long color) {
        ((Paint) this.target).setColor(ColorConversions.toArgb(color));
    }

    public final void setColorFilter2(final ColorFilterHolder filter) {
        this.context = filter;
        ((Paint) this.target).setColorFilter(filter != null ? filter.nativeFilter : null);
    }

    public final void setStrokeCap2(final int cap) {
        final Paint paint = (Paint) this.target;
        paint.setStrokeCap(cap == 2 ? Paint.Cap.SQUARE : cap == 1 ? Paint.Cap.ROUND : cap == 0 ? Paint.Cap.BUTT : Paint.Cap.BUTT);
    }

    public final void setStrokeJoin2(final int join) {
        final Paint paint = (Paint) this.target;
        paint.setStrokeJoin(join == 0 ? Paint.Join.MITER : join == 2 ? Paint.Join.BEVEL : join == 1 ? Paint.Join.ROUND : Paint.Join.MITER);
    }

    public final void setStyle2(final int style) {
        final Paint paint = (Paint) this.target;
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public int getStrokeCapIndex() {
        Paint.Cap strokeCap = ((Paint) this.target).getStrokeCap();
        int n = strokeCap == null ? -1 : PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Cap[strokeCap.ordinal()];
        switch (n) {
        case 2:
            return 1;
        case 3:
            return 2;
        default:
            return 0;
        }
    }

    public int getStrokeJoinIndex() {
        Paint.Join strokeJoin = ((Paint) this.target).getStrokeJoin();
        int n = strokeJoin == null ? -1 : PaintSwitchMaps.$SwitchMap$android$graphics$Paint$Join[strokeJoin.ordinal()];
        switch (n) {
        case 2:
            return 2;
        case 3:
            return 1;
        default:
            return 0;
        }
    }

    // ==========================================
    // PARSING ENGINE
    // ==========================================

    public Object parsePower() {
        Object obj1 = this.parseConcatenation();

        skipWhitespace();

        if (this.peekChar() == '^') {
            this.position++;
            return applyOperator(obj1, '^', this.parsePower(), false, false);
        }

        return obj1;
    }

    public Object parseMultiplicative() {
        Object obj1 = this.parsePower();
        while (true) {
            boolean hasSpaceBefore = this.skipWhitespace();
            char op = this.peekChar();

            if (op == '*' || op == '/' || op == '%') {
                this.position++;

                boolean hasSpaceAfter = this.skipWhitespace();
                obj1 = applyOperator(obj1, op, this.parsePower(), hasSpaceBefore, hasSpaceAfter);
            } else {
                break;
            }
        }
        return obj1;
    }

    public Object parseAdditive() {
        Object obj1 = this.parseMultiplicative();

        while (true) {
            boolean hasSpaceBefore = this.skipWhitespace();

            char op = this.peekChar();
            if (op == '+' || op == '-') {
                this.position++;

                boolean hasSpaceAfter = this.skipWhitespace();
                obj1 = applyOperator(obj1, op, this.parseMultiplicative(), hasSpaceBefore, hasSpaceAfter);
            } else {
                break;
            }
        }
        return obj1;
    }

    public Object parseComparison() {
        String b = (String)this.target;
        Object cond = this.parseAdditive();

        while (true) {
            this.skipWhitespace();
            char op = this.peekChar();
            String opStr = "";
            if (b.startsWith("!=", (this.position))) opStr = "!=";
            else if (b.startsWith("<=", (this.position))) opStr = "<=";
            else if (b.startsWith(">=", (this.position))) opStr = ">=";
            else if (b.startsWith("~=", (this.position))) opStr = "~=";
            else if (op == '=') opStr = "=";
            else if (op == '<') opStr = "<";
            else if (op == '>') opStr = ">";
            else break;

            this.position += opStr.length();
            Object next = this.parseAdditive();

            boolean result = false;

            Double n1 = ValueUtils.toNumber(cond);
            Double n2 = ValueUtils.toNumber(next);

            switch (opStr) {
            case "=":
                if (n1 != null && n2 != null) {
                    result = n1.doubleValue() == n2.doubleValue();
                } else {
                    result = TextCompare.equalsIgnoreCase(StringExtensions.trim(ValueUtils.toText(cond)).toString(), StringExtensions.trim(ValueUtils.toText(next)).toString());
                }
                break;
            case "!=":
                if (n1 != null && n2 != null) {
                    result = n1.doubleValue() != n2.doubleValue();
                } else {
                    result = !TextCompare.equalsIgnoreCase(StringExtensions.trim(ValueUtils.toText(cond)).toString(), StringExtensions.trim(ValueUtils.toText(next)).toString());
                }
                break;
            case "<":
                result = (n1 != null ? n1 : 0.0) < (n2 != null ? n2 : 0.0);
                break;
            case ">":
                result = (n1 != null ? n1 : 0.0) > (n2 != null ? n2 : 0.0);
                break;
            case "<=":
                result = (n1 != null ? n1 : 0.0) <= (n2 != null ? n2 : 0.0);
                break;
            case ">=":
                result = (n1 != null ? n1 : 0.0) >= (n2 != null ? n2 : 0.0);
                break;
            case "~=":
                try {
                    String patternStr = StringExtensions.trim(ValueUtils.toText(next)).toString();
                    Pattern pattern = Pattern.compile(patternStr, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
                    String text = ValueUtils.toText(cond);
                    Matcher matcher = pattern.matcher(text);
                    result = matcher.find();
                } catch (Exception e) {
                    result = false;
                }
                break;
            }
            cond = result ? 1.0 : 0.0;
        }
        return cond;
    }

    public Object parseAnd() {
        Object cond = this.parseComparison();

        while (true) {
            this.skipWhitespace();

            if (this.peekChar() == '&') {
                this.position++;
                Object next = this.parseComparison();

                cond = ValueUtils.isTruthy(cond) && ValueUtils.isTruthy(next) ? 1.0 : 0.0;
            } else {
                break;
            }
        }
        return cond;
    }

    public Object parseOr() {
        Object cond = this.parseAnd();

        while (true) {
            this.skipWhitespace();

            if (this.peekChar() == '|') {
                this.position++;
                Object next = this.parseAnd();

                cond = !ValueUtils.isTruthy(cond) && !ValueUtils.isTruthy(next) ? 0.0 : 1.0;
            } else {
                break;
            }
        }
        return cond;
    }

    public boolean skipWhitespace() {
        String b = (String)this.target;
        int start = this.position;

        while (this.position < b.length() && PlatformSupport.isWhitespace(b.charAt(this.position))) {
            this.position++;
        }

        return this.position > start;
    }

    /** @brief Peeks at the current character without advancing the parse position. */
    public char peekChar() {
        final int p = this.position;
        final String str = (String)this.target;
        if (p < str.length()) {
            return str.charAt(this.position);
        }
        return '\u0000';
    }

    /** @brief Reads a quoted string, a parenthesized expression, a function call, a number or a bare word; whitespace and operators end a token. */
    public Object parseOperand() {
        String b = (String)this.target;
        char c = this.peekChar();
        int start = this.position;

        if (c == '"') {
            this.position = start + 1;
            while (this.position < b.length() && b.charAt(this.position) != '"') {
                this.position++;
            }
            String str = b.substring(start + 1, this.position);
            if (this.position < b.length()) {
                this.position++;
            }
            return str;
        }

        if (c == '(') {
            this.position = start + 1;
            Object res = this.parseOr();
            this.skipWhitespace();
            if (this.peekChar() == ')') {
                this.position++;
            }
            return res;
        }

        if (Character.isLetter(c) || c == '_') {
            while (this.position < b.length() && (Character.isLetterOrDigit(b.charAt(this.position)) || b.charAt(this.position) == '_')) {
                this.position++;
            }
            String token = b.substring(start, this.position);

            if (this.peekChar() == '(') {
                String name = token.toLowerCase(Locale.ROOT);
                if (TemplateEvaluator.KNOWN_CODES.contains(name)) {
                    this.position++;
                    return this.callFunction(name);
                }
            }
        }

        // Bare word or number: runs until whitespace, a delimiter or an operator.
        while (this.position < b.length()) {
            c = b.charAt(this.position);
            if (PlatformSupport.isWhitespace(c) || c == ',' || c == '(' || c == ')' || c == '"' || StringExtensions.indexOf("+-*/%^=<>&|", c, 0, 6) >= 0 || ((c == '!' || c == '~') && this.position + 1 < b.length() && b.charAt(this.position + 1) == '=')) {
                break;
            }
            this.position++;
        }

        if (this.position == start) {
            if (start >= b.length()) {
                return "";
            }
            this.position = start + 1;
            return b.substring(start, this.position);
        }

        String number = b.substring(start, this.position);
        Double parsed = NumberParsing.toDoubleOrNull(number);
        if (parsed != null && (Character.isDigit(number.charAt(0)) || number.charAt(0) == '.')) {
            return parsed;
        }

        return number;
    }

    /** @brief Reads the argument list after an opening parenthesis and evaluates the named function. */
    private Object callFunction(String name) {
        ArrayList<Object> list = new ArrayList<>();
        this.skipWhitespace();
        if (this.peekChar() != ')') {
            while (true) {
                this.skipWhitespace();
                if (this.peekChar() == ',') {
                    // An empty argument.
                    list.add("");
                    this.position++;
                    continue;
                }
                list.add(this.parseOr());
                this.skipWhitespace();
                char separator = this.peekChar();
                if (separator == ',') {
                    this.position++;
                    continue;
                }
                if (separator == ')') {
                    this.position++;
                    break;
                }
                if (separator == '\u0000') {
                    break;
                }
                this.position++;
            }
        } else {
            this.position++;
        }

        UiNode scope = (UiNode) this.request;
        TemplateEvaluator evaluator = (TemplateEvaluator) this.context;
        WidgetDataProvider environment = evaluator.parent;
        Locale locale = (Locale) environment.locale;
        long now = environment.timestamp;

        switch (name) {
        case "tf": {
            Integer week = 604800;
            Integer day = 86400;
            Integer hour = 3600;
            Integer minute = 60;
            Integer second = 1;
            Object value = ListAccess.getOrNull(0, list);
            boolean isTime = value instanceof DateValue;
            double seconds = 0.0;
            if (isTime) {
                seconds = Math.abs(((DateValue) value).millis - now) / 1000.0;
            } else if (value instanceof String) {
                Pattern numberPattern = Pattern.compile("^\\s*(-?\\d+(?:\\.\\d+)?)");
                CharSequence sequence = (CharSequence) value;
                RegexMatch match = RegexSupport.find(numberPattern.matcher(sequence), 0, sequence);
                Double parsed;
                if (match != null && (parsed = NumberParsing.toDoubleOrNull((String) ((MatchGroups) match.groupValues()).get(1))) != null) {
                    seconds = parsed;
                } else {
                    Pattern unitPattern = Pattern.compile("^(\\d+)([smhdw])");
                    String trimmed = StringExtensions.trim((String) value).toString();
                    RegexMatch unitMatch = RegexSupport.find(unitPattern.matcher(trimmed), 0, trimmed);
                    if (unitMatch != null) {
                        double amount = Double.parseDouble((String) ((MatchGroups) unitMatch.groupValues()).get(1));
                        Object factor = MapFactory.mapOf(new ValuePair("s", second), new ValuePair("m", minute),
                                new ValuePair("h", hour), new ValuePair("d", day), new ValuePair("w", week))
                                .get(((MatchGroups) unitMatch.groupValues()).get(2));
                        seconds = amount * ((Number) factor).doubleValue();
                    }
                }
            } else {
                Double parsed = ValueUtils.toNumber(value);
                if (parsed != null) {
                    seconds = parsed;
                }
            }
            boolean isText = value instanceof String;
            if (isText) {
                Pattern exactUnitPattern = Pattern.compile("^(\\d+)([smhdw])$");
                String trimmed = StringExtensions.trim((String) value).toString();
                RegexMatch match = RegexSupport.find(exactUnitPattern.matcher(trimmed), 0, trimmed);
                if (match != null) {
                    double amount = Double.parseDouble((String) ((MatchGroups) match.groupValues()).get(1));
                    Object factor = MapFactory.mapOf(new ValuePair("s", second), new ValuePair("m", minute),
                            new ValuePair("h", hour), new ValuePair("d", day), new ValuePair("w", week))
                            .get(((MatchGroups) match.groupValues()).get(2));
                    seconds = ((Number) factor).doubleValue() * amount;
                }
            }
            if (isText) {
                // A long run of digits is taken as an epoch time in seconds.
                Pattern epochPattern = Pattern.compile("^\\s*\\d{9,}");
                if (epochPattern.matcher((CharSequence) value).find()) {
                    seconds = Math.abs(seconds - now / 1000.0);
                }
            }
            long total = (long) Math.abs(seconds);
            Object formatArg = ListAccess.getOrNull(1, list);
            String format;
            if (formatArg == null || (format = StringExtensions.trim(ValueUtils.toText(formatArg)).toString()) == null) {
                String text = isText ? (String) value : null;
                if (text != null) {
                    Pattern suffixPattern = Pattern.compile("^\\s*-?\\d+(?:\\.\\d+)?(\\D.*)$");
                    RegexMatch match = RegexSupport.find(suffixPattern.matcher(text), 0, text);
                    if (match != null) {
                        format = (String) ((MatchGroups) match.groupValues()).get(1);
                    } else {
                        format = null;
                    }
                } else {
                    format = null;
                }
            }
            if (format != null && format.length() != 0) {
                boolean hasDays = StringExtensions.contains(format, 'D');
                boolean hasHours = StringExtensions.contains(format, 'H') || StringExtensions.contains(format, 'h');
                StringBuilder builder = new StringBuilder();
                int next;
                for (int index = 0; index < format.length(); index = next) {
                    char charAt = format.charAt(index);
                    int count = 1;
                    while (true) {
                        next = index + count;
                        if (next >= format.length() || format.charAt(next) != charAt) {
                            break;
                        }
                        count++;
                    }
                    Long field;
                    switch (charAt) {
                    case 'D':
                        field = total / 86400L;
                        break;
                    case 'H':
                    case 'h': {
                        long hours = total / 3600L;
                        if (hasDays) {
                            hours %= 24L;
                        }
                        field = hours;
                        break;
                    }
                    case 'M':
                        field = total / 2592000L;
                        break;
                    case 'S':
                        field = total;
                        break;
                    case 'm':
                        field = !hasHours && !hasDays ? total / 60L : total / 60L % 60L;
                        break;
                    case 's':
                        field = total % 60L;
                        break;
                    default:
                        field = null;
                        break;
                    }
                    if (field == null) {
                        for (int i = 0; i < count; i++) {
                            builder.append(charAt);
                        }
                    } else {
                        builder.append(StringExtensions.padStart(field.toString(), count, '0'));
                    }
                }
                return builder.toString();
            }
            String unit;
            if (total >= 86400L) {
                total /= 86400L;
                unit = "day";
            } else if (total >= 3600L) {
                total /= 3600L;
                unit = "hour";
            } else if (total >= 60L) {
                total /= 60L;
                unit = "minute";
            } else {
                unit = "second";
            }
            String text = TemplateEvaluator.pluralize(total, unit);
            if (isTime) {
                if (((DateValue) value).millis >= now) {
                    return text.concat(" from now");
                }
                text = text.concat(" ago");
            }
            return text;
        }
        case "tc": {
            String mode = StringExtensions.trim(ValueUtils.toText(ListAccess.getOrNull(0, list))).toString().toLowerCase(Locale.ROOT);
            String text = ValueUtils.toText(ListAccess.getOrNull(1, list));
            switch (mode) {
            case "up":
                return text.toUpperCase(locale);
            case "cap":
                return TemplateEvaluator.capitalizeWords(text);
            case "cut": {
                Double startArg = ValueUtils.toNumber(ListAccess.getOrNull(2, list));
                int from = startArg != null ? (int) startArg.doubleValue() : text.length();
                Double lengthArg = ValueUtils.toNumber(ListAccess.getOrNull(3, list));
                Integer count = lengthArg != null ? (int) lengthArg.doubleValue() : null;
                int codePointCount = text.codePointCount(0, text.length());
                if (count != null) {
                    return TemplateEvaluator.clampedSubstring(codePointCount, from, count.intValue() + from, text);
                }
                if (from >= 0) {
                    return TemplateEvaluator.clampedSubstring(codePointCount, 0, from, text);
                }
                return TemplateEvaluator.clampedSubstring(codePointCount, from + codePointCount, codePointCount, text);
            }
            case "ell": {
                Double limitArg = ValueUtils.toNumber(ListAccess.getOrNull(2, list));
                int limit = limitArg != null ? (int) limitArg.doubleValue() : text.length();
                if (text.length() > limit) {
                    return StringExtensions.trimEnd(StringExtensions.take(text, limit)).toString() + "...";
                }
                break;
            }
            case "len":
                return (double) text.length();
            case "low":
                return text.toLowerCase(locale);
            case "n2w": {
                Double number = ValueUtils.toNumber(ListAccess.getOrNull(1, list));
                return TemplateEvaluator.numberToWords(number != null ? (long) number.doubleValue() : 0L);
            }
            case "ord": {
                Double number = ValueUtils.toNumber(ListAccess.getOrNull(1, list));
                int n = number != null ? (int) number.doubleValue() : 0;
                int lastTwo = n % 100;
                if (11 > lastTwo || lastTwo >= 14) {
                    int lastDigit = n % 10;
                    if (lastDigit == 1) {
                        return "st";
                    }
                    if (lastDigit == 2) {
                        return "nd";
                    }
                    if (lastDigit == 3) {
                        return "rd";
                    }
                }
                return "th";
            }
            case "reg":
                try {
                    Pattern pattern = Pattern.compile(ValueUtils.toText(ListAccess.getOrNull(2, list)));
                    String replacement = ValueUtils.toText(ListAccess.getOrNull(3, list));
                    text = pattern.matcher(text).replaceAll(replacement);
                } catch (Exception e) {
                    // An invalid pattern or replacement leaves the text unchanged.
                }
                return text;
            case "lpad": {
                Double widthArg = ValueUtils.toNumber(ListAccess.getOrNull(2, list));
                int width = widthArg != null ? (int) widthArg.doubleValue() : 0;
                String pad = ValueUtils.toText(ListAccess.getOrNull(3, list));
                Character padChar = pad.length() == 0 ? null : pad.charAt(0);
                return StringExtensions.padStart(text, width, padChar != null ? padChar.charValue() : '0');
            }
            case "split": {
                List parts = StringExtensions.split(text, new String[]{ValueUtils.toText(ListAccess.getOrNull(2, list))}, 6);
                Double indexArg = ValueUtils.toNumber(ListAccess.getOrNull(3, list));
                String part = (String) ListAccess.getOrNull(indexArg != null ? (int) indexArg.doubleValue() : 0, parts);
                if (part == null) {
                    return "";
                }
                return part;
            }
            default:
                break;
            }
            return text;
        }
        case "si": {
            Map systemInfo = evaluator.values;
            String key = StringExtensions.trim(ValueUtils.toText(ListAccess.getOrNull(0, list))).toString().toLowerCase(Locale.ROOT);
            Object result = systemInfo.get(key);
            if (result == null) {
                result = environment.invokeFunction("si", list);
                if (result == null) {
                    return "";
                }
            }
            return result;
        }
        case "mu": {
            String op = StringExtensions.trim(ValueUtils.toText(ListAccess.getOrNull(0, list))).toString().toLowerCase(Locale.ROOT);
            Double first = ValueUtils.toNumber(ListAccess.getOrNull(1, list));
            double value = first != null ? first : 0.0;
            Double second = ValueUtils.toNumber(ListAccess.getOrNull(2, list));
            switch (op) {
            case "ln":
                return Math.log(value);
            case "abs":
                return Math.abs(value);
            case "cos":
                return Math.cos(Math.toRadians(value));
            case "log":
                return Math.log10(value);
            case "max": {
                ArrayList<Double> numbers = new ArrayList<>();
                for (Object item : ListAccess.iterableOf(list)) {
                    Double number = ValueUtils.toNumber(item);
                    if (number != null) {
                        numbers.add(number);
                    }
                }
                Iterator<Double> iterator = numbers.iterator();
                Double result;
                if (!iterator.hasNext()) {
                    result = null;
                } else {
                    double best = iterator.next();
                    while (iterator.hasNext()) {
                        best = Math.max(best, iterator.next());
                    }
                    result = best;
                }
                return result != null ? result.doubleValue() : 0.0;
            }
            case "min": {
                ArrayList<Double> numbers = new ArrayList<>();
                for (Object item : ListAccess.iterableOf(list)) {
                    Double number = ValueUtils.toNumber(item);
                    if (number != null) {
                        numbers.add(number);
                    }
                }
                Iterator<Double> iterator = numbers.iterator();
                Double result;
                if (!iterator.hasNext()) {
                    result = null;
                } else {
                    double best = iterator.next();
                    while (iterator.hasNext()) {
                        best = Math.min(best, iterator.next());
                    }
                    result = best;
                }
                return result != null ? result.doubleValue() : 0.0;
            }
            case "pow":
                return Math.pow(value, second != null ? second.doubleValue() : 1.0);
            case "rnd": {
                double random = Math.random();
                return Math.floor(((second != null ? second.doubleValue() : value) - value + 1.0) * random + value);
            }
            case "sin":
                return Math.sin(Math.toRadians(value));
            case "tan":
                return Math.tan(Math.toRadians(value));
            case "ceil":
                return Math.ceil(value);
            case "sqrt":
                return Math.sqrt(value);
            case "floor":
                return Math.floor(value);
            case "round":
                if (second != null && second > 0.0) {
                    return String.format(Locale.US, TextJoin.wrap((int) second.doubleValue(), "%.", "f"), value);
                }
                return Math.rint(value);
            default:
                break;
            }
            return value;
        }
        case "li": {
            TimeZone zone = evaluator.resolveTimeZone(scope);
            if (!Equality.areEqual(zone.getID(), ((TimeZone) environment.observer).getID())) {
                String key = StringExtensions.trim(ValueUtils.toText(ListAccess.getOrNull(0, list))).toString().toLowerCase(Locale.ROOT);
                if (key.equals("loc")) {
                    return StringExtensions.lastSegment(zone.getID()).replace('_', ' ');
                }
            }
            Object result = environment.invokeFunction(name, list);
            if (result == null) {
                return "";
            }
            return result;
        }
        case "if": {
            // Condition/value pairs, with an optional trailing fallback value.
            int index = 0;
            while (true) {
                int valueIndex = index + 1;
                if (valueIndex >= list.size()) {
                    if (index < list.size()) {
                        return list.get(index);
                    }
                    return "";
                }
                if (ValueUtils.isTruthy(list.get(index))) {
                    return list.get(valueIndex);
                }
                index += 2;
            }
        }
        case "gv":
            return evaluator.resolveValue(scope, ValueUtils.toText(ListAccess.getOrNull(0, list)));
        case "df": {
            String format = ValueUtils.toText(ListAccess.getOrNull(0, list));
            Object time = ListAccess.getOrNull(1, list);
            TimeZone zone = evaluator.resolveTimeZone(scope);
            Calendar calendar = Calendar.getInstance(zone, locale);
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTimeInMillis(now);
            if (time instanceof DateValue) {
                calendar.setTimeInMillis(((DateValue) time).millis);
            } else if (time instanceof Double) {
                Number number = (Number) time;
                if (number.doubleValue() > 1E08) {
                    calendar.setTimeInMillis((long) (number.doubleValue() * 1000.0));
                }
            } else if (time instanceof String) {
                // Offsets such as "a2d" (after) or "r3h" (before).
                MatchSequence matches = RegexPattern.findAll(new RegexPattern("([ar])(\\d+)([smhdwMy])"), StringExtensions.trim((String) time).toString());
                MatchIterator iterator = new MatchIterator(matches);
                while (iterator.hasNext()) {
                    RegexMatch match = (RegexMatch) iterator.next();
                    int amount = Integer.parseInt((String) ((MatchGroups) match.groupValues()).get(2))
                            * (Equality.areEqual(((MatchGroups) match.groupValues()).get(1), "a") ? 1 : -1);
                    String unit = (String) ((MatchGroups) match.groupValues()).get(3);
                    int field;
                    switch (unit) {
                    case "M":
                        field = Calendar.MONTH;
                        break;
                    case "d":
                        field = Calendar.DAY_OF_YEAR;
                        break;
                    case "h":
                        field = Calendar.HOUR_OF_DAY;
                        break;
                    case "m":
                        field = Calendar.MINUTE;
                        break;
                    case "s":
                        field = Calendar.SECOND;
                        break;
                    case "w":
                        field = Calendar.WEEK_OF_YEAR;
                        break;
                    default:
                        field = Calendar.YEAR;
                        break;
                    }
                    calendar.add(field, amount);
                }
            }
            DateFormatSymbols symbols = DateFormatSymbols.getInstance(locale);
            StringBuilder builder = new StringBuilder();
            int index = 0;
            while (index < format.length()) {
                char charAt = format.charAt(index);
                if (charAt != '\'') {
                    if (!Character.isLetter(charAt)) {
                        builder.append(charAt);
                        index++;
                        continue;
                    }
                    int count = 1;
                    int end;
                    while (true) {
                        end = index + count;
                        if (end >= format.length() || format.charAt(end) != charAt) {
                            break;
                        }
                        count++;
                    }
                    // Day of week with Monday as 1.
                    int weekday = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                    switch (charAt) {
                    case 'A':
                    case 'a':
                        builder.append(symbols.getAmPmStrings()[calendar.get(Calendar.AM_PM)]);
                        break;
                    case 'D':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.DAY_OF_YEAR), count));
                        break;
                    case 'E':
                        builder.append(count >= 4 ? symbols.getWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)]
                                : symbols.getShortWeekdays()[calendar.get(Calendar.DAY_OF_WEEK)]);
                        break;
                    case 'H':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.HOUR_OF_DAY), count));
                        break;
                    case 'K':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.HOUR), count));
                        break;
                    case 'M':
                        builder.append(count >= 4 ? symbols.getMonths()[calendar.get(Calendar.MONTH)]
                                : count == 3 ? symbols.getShortMonths()[calendar.get(Calendar.MONTH)]
                                : TemplateEvaluator.padLeft(calendar.get(Calendar.MONTH) + 1, count));
                        break;
                    case 'S':
                        builder.append(calendar.getTimeInMillis() / 1000L);
                        break;
                    case 'Z': {
                        int offsetMinutes = calendar.getTimeZone().getOffset(calendar.getTimeInMillis()) / 60000;
                        builder.append(offsetMinutes < 0 ? "-" : "+");
                        builder.append(TemplateEvaluator.padLeft(Math.abs(offsetMinutes) / 60, 2));
                        builder.append(TemplateEvaluator.padLeft(Math.abs(offsetMinutes) % 60, 2));
                        break;
                    }
                    case 'd':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.DAY_OF_MONTH), count));
                        break;
                    case 'e':
                        builder.append(weekday);
                        break;
                    case 'f':
                        builder.append(weekday);
                        break;
                    case 'h': {
                        int hour12 = calendar.get(Calendar.HOUR);
                        if (hour12 == 0) {
                            hour12 = 12;
                        }
                        builder.append(TemplateEvaluator.padLeft(hour12, count));
                        break;
                    }
                    case 'k': {
                        int hour24 = calendar.get(Calendar.HOUR_OF_DAY);
                        if (hour24 == 0) {
                            hour24 = 24;
                        }
                        builder.append(TemplateEvaluator.padLeft(hour24, count));
                        break;
                    }
                    case 'm':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.MINUTE), count));
                        break;
                    case 'o':
                        builder.append(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                        break;
                    case 's':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.SECOND), count));
                        break;
                    case 'w':
                        builder.append(TemplateEvaluator.padLeft(calendar.get(Calendar.WEEK_OF_YEAR), count));
                        break;
                    case 'y': {
                        int year = calendar.get(Calendar.YEAR);
                        builder.append(count == 2 ? TemplateEvaluator.padLeft(year % 100, 2) : String.valueOf(year));
                        break;
                    }
                    case 'z':
                        builder.append(calendar.getTimeZone()
                                .getDisplayName(calendar.getTimeZone().inDaylightTime(calendar.getTime()), TimeZone.SHORT, locale));
                        break;
                    default:
                        for (int i = 0; i < count; i++) {
                            builder.append(charAt);
                        }
                        break;
                    }
                    index = end;
                    continue;
                }
                // Quoted literal text.
                index++;
                int quoteEnd = StringExtensions.indexOf(format, '\'', index, 4);
                if (quoteEnd < 0) {
                    builder.append(format.substring(index));
                    break;
                }
                builder.append(format.substring(index, quoteEnd));
                index = quoteEnd + 1;
            }
            return builder.toString();
        }
        case "ce": {
            Integer parsedColor = ColorMath.parseColor(ValueUtils.toText(ListAccess.getOrNull(0, list)));
            if (parsedColor != null) {
                int color = parsedColor;
                String op = StringExtensions.trim(ValueUtils.toText(ListAccess.getOrNull(1, list))).toString().toLowerCase(Locale.ROOT);
                Object amount = ListAccess.getOrNull(2, list);
                int result;
                switch (op) {
                case "invert":
                    result = ColorMath.argb(color >>> 24, 255 - (color >> 16 & 0xff),
                            255 - (color >> 8 & 0xff), 255 - (color & 0xff));
                    break;
                case "contrast":
                    // Black on light colors, white on dark ones.
                    if (((color & 0xff) * 0.114F
                            + ((color >> 8 & 0xff) * 0.587F + (color >> 16 & 0xff) * 0.299F))
                            / 255.0F > 0.5F) {
                        result = 0xFF000000;
                    } else {
                        result = 0xFFFFFFFF;
                    }
                    break;
                case "lum": {
                    if (amount == null) {
                        result = color;
                        break;
                    }
                    float[] hsl = ColorMath.toHsl(color);
                    result = ColorMath.fromHsl(hsl[0], hsl[1], TemplateEvaluator.parseAdjustedFloat(amount, hsl[2] * 100.0F) / 100.0F, color >>> 24);
                    break;
                }
                case "sat": {
                    float[] hsl = ColorMath.toHsl(color);
                    result = ColorMath.fromHsl(hsl[0], TemplateEvaluator.parseAdjustedFloat(amount, hsl[1] * 100.0F) / 100.0F, hsl[2], color >>> 24);
                    break;
                }
                case "comp": {
                    float[] hsl = ColorMath.toHsl(color);
                    result = ColorMath.fromHsl(hsl[0] + 180.0F, hsl[1], hsl[2], color >>> 24);
                    break;
                }
                case "alpha":
                    result = color & 0xffffff | NumberBounds.coerceIn(Math.round(TemplateEvaluator.parseAdjustedFloat(amount, (color >>> 24) / 2.55F)
                            * 2.55F), 0, 255) << 24;
                    break;
                default:
                    result = color;
                    break;
                }
                return ColorMath.formatColor(result);
            }
            return "";
        }
        default:
            break;
        }
        Object result = environment.invokeFunction(name, list);
        if (result != null) {
            return result;
        }
        return "";
    }

    /** @brief Parses unary minus and joins adjacent operands into text. */
    public Object parseConcatenation() {
        String b = (String)this.target;

        this.skipWhitespace();

        if (this.peekChar() == '-') {
            this.position++;
            Object right = this.parseConcatenation();
            Double num = ValueUtils.toNumber(right);
            if (num != null) {
                return -num;
            }
            return "-" + ValueUtils.toText(right);
        }

        Object left = this.parseOperand();

        while (true) {
            int restorePos = this.position;

            boolean ws = skipWhitespace();

            char c = this.peekChar();
            if (c == '\u0000' || c == ',' || c == ')' || StringExtensions.indexOf("+-*/%^=<>&|", c, 0, 6) >= 0 || b.startsWith("!=", this.position) || b.startsWith("~=", this.position)) {
                this.position = restorePos;
                break;
            }

            Object next = this.parseOperand();

            left = ValueUtils.toText(left) + (ws ? " " : "") + ValueUtils.toText(next);
        }
        return left;
    }
}
