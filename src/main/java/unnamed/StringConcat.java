package unnamed;

public final class StringConcat {
    /**
     * Joins the five strings in argument order, and a null argument appears as "null".
     */
    public static String concatFive(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
