/*
 * Base-10 parsers for int and long that return null instead of throwing, plus a helper that always
 * throws. Both parsers accept an optional leading sign, then digits, and fold each digit into a
 * negative running total. The total is checked against the sign's bound before and after
 * multiplying by ten, so overflow returns null instead of wrapping; it is negated back unless the
 * text began with '-'.
 */
package unnamed;
import kotlin.text.CharsKt;
import kotlin.jvm.internal.Intrinsics;

public class StringNumberUtils {
    /** parseIntOrNull under the name that the ack filter calls it by. */
    public static final Integer toIntOrNull(String str) {
        return parseIntOrNull(str);
    }

    // Parses a base-10 Integer, or returns null when the text is malformed or out of range.
    // Digits are accumulated as a negative value so that the minimum value fits.
    public static final Integer parseIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(10);
        int length = str.length();
        Integer noResult = null;
        if (length != 0) {
            int result = 0;
            char firstChar = str.charAt(0);
            // Only a first char below '0' can be a sign; anything else is checked as a digit in
            // the loop.
            int compared = Intrinsics.compare(firstChar, 48);
            // Bound for positive input; '-' widens it to Integer.MIN_VALUE, which has no positive
            // counterpart.
            int limit = -2147483647;
            int isNegative = 1;
            int index;
            if (compared < 0) {
                // A lone sign such as "-" or "+" has no digits and gives null.
                if (length == 1) {
                    return noResult;
                }
                if (firstChar == '-') {
                    limit = Integer.MIN_VALUE;
                    index = 1;
                } else {
                    if (firstChar != '+') {
                        return noResult;
                    }
                    index = 1;
                    isNegative = 0;
                }
            } else {
                index = 0;
                isNegative = 0;
            }
            // Starts as a cheap first bound. Only when result drops below it is the exact limit /
            // 10 computed; dropping below that recomputed bound means overflow.
            int limitBeforeMultiply = -59652323;
            for (; index < length; index++) {
                // Character.digit also accepts Unicode decimal digits, not just ASCII 0 to 9.
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return noResult;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -59652323) {
                        return noResult;
                    }
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        return noResult;
                    }
                }
                int scaled = result * 10;
                // For "2147483648" the ninth step leaves -214748364, scaled is -2147483640, and
                // limit + 8 is -2147483639, so this returns null. For "-2147483648", limit + 8 is
                // -2147483640, which passes.
                if (scaled < limit + digit) {
                    return noResult;
                }
                result = scaled - digit;
            }
            // isNegative is 1 only after a leading '-', where the negative total is already the
            // answer.
            return isNegative != 0 ? Integer.valueOf(result) : Integer.valueOf(-result);
        }
        return noResult;
    }

    // Parses a base-10 Long, or returns null when the text is malformed or out of range.
    public static final Long parseLongOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        CharsKt.checkRadix(10);
        int length = str.length();
        Long noResult = null;
        if (length != 0) {
            int index = 0;
            char firstChar = str.charAt(0);
            int compared = Intrinsics.compare(firstChar, 48);
            // Same scheme as parseIntOrNull with long bounds; "9223372036854775808" fails the
            // final check, while the same digits after '-' give Long.MIN_VALUE.
            long limit = -9223372036854775807L;
            int isNegative = 1;
            if (compared < 0) {
                if (length == 1) {
                    return noResult;
                }
                if (firstChar == '-') {
                    limit = Long.MIN_VALUE;
                    index = 1;
                } else {
                    if (firstChar != '+') {
                        return noResult;
                    }
                    isNegative = 0;
                    index = 1;
                }
            } else {
                isNegative = 0;
            }
            long result = 0L;
            long limitBeforeMultiply = -256204778801521550L;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return noResult;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply != -256204778801521550L) {
                        return noResult;
                    }
                    limitBeforeMultiply = limit / 10;
                    if (result < limitBeforeMultiply) {
                        return noResult;
                    }
                }
                long scaled = result * 10;
                long digitValue = digit;
                if (scaled < limit + digitValue) {
                    return noResult;
                }
                result = scaled - digitValue;
            }
            return isNegative != 0 ? Long.valueOf(result) : Long.valueOf(-result);
        }
        return noResult;
    }

    /**
     * Never returns normally; the Void return type lets callers use it as an expression.
     */
    public static final Void invalidNumberFormat(String input) {
        Intrinsics.checkNotNullParameter(input, "input");

        throw new NumberFormatException("Invalid number format: '" + input + "'");
    }
}
