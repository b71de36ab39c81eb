/*
 * Value key of five nullable strings, with field-by-field equality and a hash built from the same
 * five fields in the same order.
 */
package unnamed;

public final class FiveStringKey {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public FiveStringKey(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FiveStringKey)) {
            return false;
        }
        FiveStringKey fiveStringKey = (FiveStringKey) other;
        return ValueUtils.areEqual(this.first, fiveStringKey.first) && ValueUtils.areEqual(this.second, fiveStringKey.second) && ValueUtils.areEqual(this.third, fiveStringKey.third) && ValueUtils.areEqual(this.fourth, fiveStringKey.fourth) && ValueUtils.areEqual(this.fifth, fiveStringKey.fifth);
    }

    @Override
    public final int hashCode() {
        String str = this.first;
        // Polynomial hash seeded with 17*31=527, where a null field adds 0 and overflow wraps;
        // with all five fields null the result is 486695567.
        int hashCode = (527 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.second;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.third;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.fourth;
        int hashCode4 = (hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.fifth;
        return hashCode4 + (str5 != null ? str5.hashCode() : 0);
    }
}
