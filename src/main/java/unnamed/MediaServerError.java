/*
 * Value type for a media-server error holding a code, message and cause. It has field-wise equals,
 * hashCode and toString. Both constructors leave code and cause null, so only the message can
 * vary.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public class MediaServerError implements ConferenceError {
    public final Integer code;
    public final String message;
    public final String cause;

    /**
     * Bit 2 of i sets the message to null instead of str. Example: ("timeout", 0) keeps "timeout",
     * while ("timeout", 2) gives null.
     */
    public MediaServerError(String str, int i) {
        String message = (i & 2) != 0 ? null : str;
        this.code = null;
        this.message = message;
        this.cause = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaServerError)) {
            return false;
        }
        MediaServerError mediaServerError = (MediaServerError) obj;
        return Intrinsics.areEqual(this.code, mediaServerError.code) && Intrinsics.areEqual(this.message, mediaServerError.message) && Intrinsics.areEqual(this.cause, mediaServerError.cause);
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        int i = 0;
        // The code enters the hash as its int value; a null code counts as 0.
        int intValue = (num == null ? 0 : num.intValue()) * 31;
        String str = this.message;
        int intValue2 = (intValue + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.cause;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return intValue2 + i;
    }

    @Override
    public String toString() {
        return "MediaServerError(code=" + this.code + ", message=" + this.message + ", cause=" + this.cause + ")";
    }

    public MediaServerError() {
        // Mask 7 has bit 2 set, so the no-argument error has a null message as well.
        this(null, 7);
    }

    /** What the monitoring and analytics report as the error's reason: its cause, else its message. */
    public String getReason() {
        return cause != null ? cause : message;
    }
}
