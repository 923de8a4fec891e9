/*
 * Spells a long in English by splitting it into groups of three digits, from lowest to highest.
 * Each group gets its scale word and is prepended, and a "minus" prefix is added for negatives.
 */
package com.lorbera.yementelphone;

/** Spells a whole number in English words, for NumberToWords. */
public final class EnglishNumberToWords {

    private static final String[] ONES = {"", "one", "two", "three", "four", "five", "six", "seven",
            "eight", "nine", "ten", "eleven", "twelve", "thirteen", "fourteen", "fifteen", "sixteen",
            "seventeen", "eighteen", "nineteen"};
    private static final String[] TENS = {"", "", "twenty", "thirty", "forty", "fifty", "sixty",
            "seventy", "eighty", "ninety"};
    private static final String[] SCALES = {"", " thousand", " million", " billion", " trillion",
            " quadrillion", " quintillion"};

    private EnglishNumberToWords() {
    }

    public static String convert(long number) {
        if (number == 0) {
            return "zero";
        }
        String words = "";
        long rest = number;
        // Traces 1002005 as groups 5, 2 and 1, where zero groups are skipped. The result builds up
        // as "five", then "two thousand five", then "one million two thousand five".
        for (int scale = 0; rest != 0; scale++, rest /= 1000) {
            // The remainder keeps the sign of a negative number, and taking its absolute value (at
            // most 999) is safe even for Long.MIN_VALUE.
            int chunk = (int) Math.abs(rest % 1000);
            if (chunk != 0) {
                words = belowThousand(chunk) + SCALES[scale] + (words.isEmpty() ? "" : " " + words);
            }
        }
        return number < 0 ? "minus " + words : words;
    }

    private static String belowThousand(int n) {
        String words = n >= 100 ? ONES[n / 100] + " hundred" : "";
        int rest = n % 100;
        if (rest == 0) {
            return words;
        }
        // Numbers below 20 are looked up directly; larger ones join the tens and the ones with a
        // hyphen, for example 45 becomes "forty-five" and 40 becomes "forty".
        String tail = rest < 20 ? ONES[rest]
                : TENS[rest / 10] + (rest % 10 == 0 ? "" : "-" + ONES[rest % 10]);
        return words.isEmpty() ? tail : words + " " + tail;
    }
}
