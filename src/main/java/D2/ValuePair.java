package D2;

/**
 * Two result texts of the phone scan.
 */
public final class ValuePair {

    public final String first;
    public final String second;

    public ValuePair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
