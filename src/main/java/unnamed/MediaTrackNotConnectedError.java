/*
 * An immutable value describing a media track that is not connected, shown through LabelledItem
 * with the message as title, the cause as subtitle and the code as position. Both constructors
 * leave the code null, so position() always returns null. Equality, hashing and toString cover all
 * three fields and treat null as an ordinary value.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MediaTrackNotConnectedError implements LabelledItem {
    public final String cause;
    public final Integer code;
    public final String message;

    @Override
    public Integer position() {
        return this.code;
    }

    @Override
    public String subtitle() {
        return this.cause;
    }

    @Override
    public String title() {
        return this.message;
    }

    public MediaTrackNotConnectedError() {
        // Mask 7 is binary 111, which sets bits 2 and 4, so both message and cause end up null.
        // Bit 1 has no effect here.
        this(null, null, 7);
    }

    // bits 2 and 4 of the mask make message and cause fall back to null
    public MediaTrackNotConnectedError(String str, String str2, int i) {
        String message = (i & 2) != 0 ? null : str;
        String cause = (i & 4) != 0 ? null : str2;
        // Every constructor path reaches this line, so code is null in every instance.
        this.code = null;
        this.message = message;
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaTrackNotConnectedError)) {
            return false;
        }
        MediaTrackNotConnectedError mediaTrackNotConnectedError = (MediaTrackNotConnectedError) other;
        // Intrinsics.areEqual counts two nulls as equal, so two default-built instances are equal.
        return Intrinsics.areEqual(this.code, mediaTrackNotConnectedError.code) && Intrinsics.areEqual(this.message, mediaTrackNotConnectedError.message) && Intrinsics.areEqual(this.cause, mediaTrackNotConnectedError.cause);
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        int i = 0;
        // The hash is (h(code) * 31 + h(message)) * 31 + h(cause), with null counted as 0. An
        // instance with all three fields null hashes to 0.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.cause;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        Integer num = this.code;
        String str = this.message;
        String str2 = this.cause;
        return "MediaTrackNotConnectedError(code=" + num + ", message=" + str + ", cause=" + str2 + ")";
    }
}
