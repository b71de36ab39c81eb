/*
 * Writes to the Android log under a fixed tag, joining the arguments with spaces. isLoggable
 * accepts only levels of 3 or more, and info passes 1, verbose 0 and warn 2.
 */
package unnamed;

import android.util.Log;

import java.util.Arrays;

public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }

    public final void info(Object... args) {
        String formatMessage = formatMessage(1, Arrays.copyOf(args, args.length));
        if (isLoggable(1)) {
            Log.i(this.tag, formatMessage);
        }
    }

    public final String formatMessage(int level, Object... args) {
        // When the level is not loggable the arguments are never joined and an empty string is
        // returned.
        return isLoggable(level) ? ArrayJoiner.join(args, " ", 62) : "";
    }

    public final boolean isLoggable(int level) {
        return 3 <= level;
    }

    public final void verbose(Object... args) {
        String formatMessage = formatMessage(0, Arrays.copyOf(args, args.length));
        if (isLoggable(0)) {
            Log.v(this.tag, formatMessage);
        }
    }

    public final void warn(String message) {
        if (isLoggable(2)) {
            Log.w(this.tag, message);
        }
    }
}
