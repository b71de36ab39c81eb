package unnamed;

import com.zoho.showtime.viewer.R;

/**
 * The accent colours that settings offers. The prefs keep the ordinal (saveColorScheme writes the
 * 1-based number less one); value is the style that lays the accent over the colour theme.
 */
public enum AccentTheme {
    RED(R.style.AccentTheme_Red),
    BLUE(R.style.AccentTheme_Blue),
    GREEN(R.style.AccentTheme_Green),
    PINK(R.style.AccentTheme_Pink),
    LIGHT_GREEN(R.style.AccentTheme_LightGreen),
    MUSTARD(R.style.AccentTheme_Mustard),
    VIOLET(R.style.AccentTheme_Violet),
    VIOLET_NEW(R.style.AccentTheme_VioletNew),
    VIOLET_NEW_DEEP(R.style.AccentTheme_VioletNewDeep);

    public final int value;

    AccentTheme(int value) {
        this.value = value;
    }

    private static final int[] VALUES = new int[values().length];

    static {
        for (AccentTheme theme : values()) {
            VALUES[theme.ordinal()] = theme.value;
        }
    }

    /** The styles in ordinal order. */
    public static int[] getValues() {
        return VALUES;
    }

    /** The name of the 1-based scheme number. */
    public static String getName(int number) {
        return values()[number - 1].name();
    }

    /** The ordinal of the theme with this value, or -1. */
    public static int ordinal(int value) {
        for (AccentTheme theme : values()) {
            if (theme.value == value) {
                return theme.ordinal();
            }
        }
        return -1;
    }
}
