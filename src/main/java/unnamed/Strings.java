/*
 * Two string helpers: one appends three strings to a new StringBuilder, the other maps 1, 2 and 3
 * to INVARIANT, IN and OUT.
 */
package unnamed;

public final class Strings
{

    public static final StringBuilder concatToBuilder(String first, String second, String third)
    {
        return new StringBuilder().append(first).append(second).append(third);
    }

    public static final String modeName(int i)
    {
        // Codes other than 1, 2 and 3 return the four-letter text "null", not a null reference.
        String s = "null";
        if (i != 1)
        {
            if (i == 2)
            {
                return "IN";
            }
            if (i == 3)
            {
                return "OUT";
            }
        } else
        {
            s = "INVARIANT";
        }
        return s;
    }
}
