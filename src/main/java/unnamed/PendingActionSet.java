/*
 * Holds an open and a close pending intent for one action, each with a fallback, and picks one for
 * a request. A primary intent wins when present. Otherwise the matching fallback is returned, but
 * only if the request allows fallback and startTime is not after endTime. Type 0 selects the close
 * pair, type 1 the open pair, and any other type yields null.
 */
package unnamed;

import android.app.PendingIntent;

public final class PendingActionSet {
    public boolean used = false;
    public final int kind;
    public final int flags;
    public final long startTime;
    public final long endTime;
    public final PendingIntent openIntent;
    public final PendingIntent closeIntent;
    public final PendingIntent openFallbackIntent;
    public final PendingIntent closeFallbackIntent;

    public PendingActionSet(int kind, int flags, long startTime, long endTime, PendingIntent openIntent, PendingIntent closeIntent, PendingIntent openFallbackIntent, PendingIntent closeFallbackIntent) {
        this.kind = kind;
        this.flags = flags;
        this.startTime = startTime;
        this.endTime = endTime;
        this.openIntent = openIntent;
        this.closeIntent = closeIntent;
        this.openFallbackIntent = openFallbackIntent;
        this.closeFallbackIntent = closeFallbackIntent;
    }

    public final PendingIntent getPendingIntent(IntentOptions intentOptions) {
        // Options of any other IntentOptions implementation fail this cast with
        // ClassCastException.
        IntentOptionsImpl options = (IntentOptionsImpl) intentOptions;
        int type = options.type;
        boolean fallbackAllowed = false;
        if (type == 0) {
            PendingIntent pendingIntent = this.closeIntent;
            if (pendingIntent != null) {
                return pendingIntent;
            }
            // Equal start and end times still pass; e.g. type 1, no openIntent, fallback allowed,
            // start 5 and end 10 returns openFallbackIntent, while start 12 returns null.
            if (options.allowFallback && this.startTime <= this.endTime) {
                fallbackAllowed = true;
            }
            if (fallbackAllowed) {
                return this.closeFallbackIntent;
            }
            return null;
        } else if (type != 1) {
            return null;
        } else {
            PendingIntent pendingIntent2 = this.openIntent;
            if (pendingIntent2 != null) {
                return pendingIntent2;
            }
            if (options.allowFallback && this.startTime <= this.endTime) {
                fallbackAllowed = true;
            }
            if (fallbackAllowed) {
                return this.openFallbackIntent;
            }
            return null;
        }
    }

    public final boolean hasPendingIntent(int type) {
        // The answer is true when getPendingIntent finds an intent for the options that
        // IntentOptions.of builds, so fallback use depends on the allowFallback value of those
        // options.
        return getPendingIntent(IntentOptions.of(type)) != null;
    }
}
