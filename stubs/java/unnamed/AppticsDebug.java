// Stand-in for the analytics library's debug switch (the maker's AppticsDebug, which can't be
// had): whether the library prints the stack traces of failed calls. Off unless the app turns it on.
package unnamed;

public final class AppticsDebug {
    private static boolean enabled;

    private AppticsDebug() {
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        AppticsDebug.enabled = enabled;
    }
}
