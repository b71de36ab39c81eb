/*
 * Audio failure value for a disabled room. It carries an optional code and message, and cause is
 * always null. equals, hashCode and toString all cover code, message and cause, so two errors with
 * the same code and message are equal. getLabel returns the message and getDescription returns
 * cause, which is always null.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class RoomDisabledError extends AudioFailure {

    public final Integer code;

    public final String message;

    public final String cause;

    public RoomDisabledError() {
        // Mask 7 sets bits 1 and 2, so both code and message fall back to null. With mask 1 only
        // the code is dropped; with mask 2 only the message is dropped.
        this(null, null, 7);
    }

    // Set bits of the mask make the matching argument fall back to null
    public RoomDisabledError(Integer num, String str, int i) {
        // The superclass gets the same masked message the field gets, and null as its second
        // argument.
        super((i & 2) != 0 ? null : str, null);
        Integer code = (i & 1) != 0 ? null : num;
        String message = (i & 2) != 0 ? null : str;
        this.code = code;
        this.message = message;
        this.cause = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomDisabledError)) {
            return false;
        }
        RoomDisabledError roomDisabledError = (RoomDisabledError) other;
        if (!Intrinsics.areEqual(this.code, roomDisabledError.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, roomDisabledError.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cause, roomDisabledError.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getLabel() {
        return this.message;
    }

    @Override
    public final String getDescription() {
        return this.cause;
    }

    @Override
    public final int hashCode() {
        Integer num = this.code;
        // Each field is combined with factor 31, and a null field counts as 0; with all three
        // fields null the hash is (0 * 31 + 0) * 31 + 0 = 0.
        int hash = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
        String cause = this.cause;
        return hash2 + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        Integer num = this.code;
        String str = this.message;
        String cause = this.cause;
        StringBuilder builder = StringFormatter.start("RoomDisabledError(code=", num, ", message=", str, ", cause=");
        return TextJoiner.appendAndBuild(builder, cause, ")");
    }
}
