package util;

/** String helpers of the rate screens. */
public final class StringUtils {

    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first).concat(String.valueOf(second));
    }
}
