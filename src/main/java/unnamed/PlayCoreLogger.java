/*
 * One class fills several unrelated roles, each chosen by what its single delegate field holds: a
 * tagged logger under the "PlayCore" log tag, a Glide transcoder that pairs Resources with a
 * resource, an id allocator backed by a WorkDatabase, a wrapper over a WebView provider factory,
 * and a segment index with exactly one segment. Each constructor stores the object for one role.
 * Methods that read delegate cast it to their role's type, so calling another role's method fails
 * with ClassCastException. The segment-index methods return constants and do not depend on
 * delegate, except getSegmentUrl.
 */
package unnamed;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.impl.WorkDatabase;

import java.util.IllegalFormatException;
import java.util.Locale;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class PlayCoreLogger implements SegmentIndex, ResourceTranscoder, WebViewProviderFactory {
    /**
     * Holds a tag String, Resources, a WorkDatabase, a WebView provider factory boundary object,
     * or a SegmentUri, depending on the role.
     */
    public Object delegate;

    public PlayCoreLogger() {
    }

    @Override
    public final long getDurationUs(long segmentNum, long periodDurationUs) {
        // The single segment lasts the whole period, so its duration is the period duration for
        // any segment number.
        return periodDurationUs;
    }

    @Override
    public final long getSegmentNum(long timeUs, long periodDurationUs) {
        // Every time maps to segment 0, the only segment.
        return 0L;
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        return BitmapDrawableResource.wrapNullable((Resources) this.delegate, resource);
    }

    @Override
    public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
        // Returns -Long.MAX_VALUE, which is Long.MIN_VALUE + 1.
        return -9223372036854775807L;
    }

    @Override
    public final SegmentUri getSegmentUrl(long segmentNum) {
        // Returns the same SegmentUri for every segment number.
        return (SegmentUri) this.delegate;
    }

    @Override
    public final long getTimeUs(long segmentNum) {
        return 0L;
    }

    @Override
    public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
        return 0L;
    }

    @Override
    public final String[] getSupportedFeatures() {
        // Forwards to the wrapped factory boundary object.
        return ((WebViewProviderFactoryBoundaryInterface) this.delegate).getSupportedFeatures();
    }

    @Override
    public final boolean isExplicit() {
        return true;
    }

    @Override
    public final long getFirstSegmentNum() {
        return 0L;
    }

    @Override
    public final long getSegmentCount(long periodDurationUs) {
        // The count is always 1, whatever the period duration.
        return 1L;
    }

    @Override
    public final long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
        return 1L;
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        // Wraps the handler returned by the boundary factory in a proxy that implements
        // WebkitToCompatConverterBoundaryInterface.
        return (WebkitToCompatConverterBoundaryInterface) BoundaryReflection.createProxy(WebkitToCompatConverterBoundaryInterface.class, ((WebViewProviderFactoryBoundaryInterface) this.delegate).getWebkitToCompatConverter());
    }

    /**
     * Formats the message with US locale only when there are arguments, then prefixes the tag as
     * "tag : message". For example, ("T", "x=%d", 5) gives "T : x=5". With no arguments the
     * message is used as is, even if it contains %. A null tag becomes "null".
     */
    public static String formatMessage(String tag, String message, Object... args) {
        if (args.length > 0) {
            try {
                // On a bad pattern such as ("x=%d", "a"), the format call throws
                // IllegalFormatException. The catch block logs "Unable to format x=%d" with the
                // exception and falls back to "x=%d [a]", which lists the raw arguments joined by
                // ", ".
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                message = String.valueOf(message);
                Log.e("PlayCore", message.length() != 0 ? "Unable to format ".concat(message) : new String("Unable to format "), e);
                message = String.valueOf(message);
                String join = TextUtils.join(", ", args);
                StringBuilder sb = new StringBuilder(message.length() + 3 + String.valueOf(join).length());
                sb.append(message);
                sb.append(" [");
                sb.append(join);
                sb.append("]");
                message = sb.toString();
            }
        }
        // The computed capacity only presizes the builder; the result does not depend on it.
        String tagText = String.valueOf(tag);
        String messageText = String.valueOf(message);
        StringBuilder sb2 = new StringBuilder(tagText.length() + 3 + messageText.length());
        sb2.append(tagText);
        sb2.append(" : ");
        sb2.append(messageText);
        return sb2.toString();
    }

    public PlayCoreLogger(Object delegate) {
        this.delegate = delegate;
    }

    public PlayCoreLogger(String tag) {
        // Builds the prefix "UID: [u]  PID: [p] " from this process's ids and appends the tag, so
        // uid 10123, pid 4567 and tag "Sync" give "UID: [10123]  PID: [4567] Sync". The capacity
        // of 39 is only an initial size, and a null tag throws NullPointerException.
        int myUid = android.os.Process.myUid();
        int myPid = android.os.Process.myPid();
        StringBuilder sb = new StringBuilder(39);
        sb.append("UID: [");
        sb.append(myUid);
        sb.append("]  PID: [");
        sb.append(myPid);
        sb.append("] ");
        String prefix = sb.toString();
        this.delegate = tag.length() != 0 ? prefix.concat(tag) : new String(prefix);
    }

    public PlayCoreLogger(WorkDatabase workDatabase) {
        Intrinsics.checkNotNullParameter(workDatabase, "workDatabase");
        this.delegate = workDatabase;
    }

    public PlayCoreLogger(Resources resources) {
        this.delegate = resources;
    }

    public final int debug(String message, Object... args) {
        // The levels are Log.DEBUG, ERROR, INFO and WARN (3, 6, 4, 5). Each method returns Log's
        // byte count when that level is enabled for "PlayCore", and 0 when the message is
        // suppressed.
        if (Log.isLoggable("PlayCore", 3)) {
            return Log.d("PlayCore", formatMessage((String) this.delegate, message, args));
        }
        return 0;
    }

    public final int error(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            return Log.e("PlayCore", formatMessage((String) this.delegate, message, args));
        }
        return 0;
    }

    public final int info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 4)) {
            return Log.i("PlayCore", formatMessage((String) this.delegate, message, args));
        }
        return 0;
    }

    public final int warning(String message, Object... args) {
        if (Log.isLoggable("PlayCore", 5)) {
            return Log.w("PlayCore", formatMessage((String) this.delegate, message, args));
        }
        return 0;
    }

    public final int error(Throwable throwable, String message, Object... args) {
        if (Log.isLoggable("PlayCore", 6)) {
            return Log.e("PlayCore", formatMessage((String) this.delegate, message, args), throwable);
        }
        return 0;
    }

    public final int nextId(int id) {
        // Runs NextIdCallable in one WorkDatabase transaction and unboxes its non-null Number
        // result to an int.
        Object result = ((WorkDatabase) this.delegate).runInTransaction(new NextIdCallable(this, id));
        Intrinsics.checkNotNullExpressionValue(result, "workDatabase.runInTransa\u2026            id\n        })");
        return ((Number) result).intValue();
    }
}
