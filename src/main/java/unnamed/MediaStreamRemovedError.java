/*
 * Error value with an optional code and message. cause is always null, because the only
 * constructor that assigns the fields sets it to null. Equality, hashing and toString cover all
 * three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class MediaStreamRemovedError implements ItemInfo {
    public final Integer code;
    public final String cause;
    public final String message;

    public MediaStreamRemovedError() {
        this(null, null, 7);
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String getCause() {
        return this.cause;
    }

    @Override
    public final Integer getCode() {
        return this.code;
    }

    /**
     * Bit 1 of i discards num and bit 2 discards str; for example (5, "x", 2) yields code 5 with
     * no message, and the no-argument form passes 7, which leaves everything null.
     */
    public MediaStreamRemovedError(Integer num, String str, int i) {
        num = (i & 1) != 0 ? null : num;
        String str2 = (i & 2) != 0 ? null : str;
        this.code = num;
        this.message = str2;
        this.cause = null;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaStreamRemovedError)) {
            return false;
        }
        MediaStreamRemovedError mediaStreamRemovedError = (MediaStreamRemovedError) obj;
        return Intrinsics.areEqual(this.code, mediaStreamRemovedError.code) && Intrinsics.areEqual(this.message, mediaStreamRemovedError.message) && Intrinsics.areEqual(this.cause, mediaStreamRemovedError.cause);
    }

    public final int hashCode() {
        Integer num = this.code;
        int i = 0;
        // Each null field contributes 0, so with all three null the hash is 0.
        int i2 = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.message;
        int hashCode = (i2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.cause;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    public final String toString() {
        Integer num = this.code;
        String str = this.message;
        String str2 = this.cause;
        StringBuilder sb = new StringBuilder();
        sb.append("MediaStreamRemovedError(code=");
        sb.append(num);
        sb.append(", message=");
        sb.append(str);
        sb.append(", cause=");
        // The cause and the closing parenthesis are handed to TextJoiner.appendAndBuild, whose
        // result is the finished string.
        return TextJoiner.appendAndBuild(sb, str2, ")");
    }
}
