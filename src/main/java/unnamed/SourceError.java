/*
 * Describes media source failures as an optional integer code, a message and a cause text, exposed
 * through abstract getters. The camera and screen variants are value classes: each keeps its own
 * copies of the three values, its getters return those copies, its code is always null, and
 * equality, hashing and string form use all three.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class SourceError implements FailureInfo, FailureSource {
    public final Integer code;
    public final String message;
    public final String cause;

    public SourceError(Integer num, String str, String str2) {
        this.code = num;
        this.message = str;
        this.cause = str2;
    }

    @Override
    public abstract String getMessage();

    @Override
    public abstract String getCause();

    @Override
    public abstract Integer getCode();

    /**
     * Camera capture failure; two instances are equal exactly when their messages and causes are
     * equal, compared null-safely.
     */
    public static final class CameraCapturerFailure extends SourceError {
        public final Integer code = null;
        public final String message;
        public final String cause;

        // Bit 2 of the mask drops the message, bit 4 drops the cause.
        public CameraCapturerFailure(String str, String str2, int i) {
            // The same mask is applied to the base fields and to this class's own fields, so both
            // copies hold the same texts; for example mask 2 with "m" and "c" keeps only cause
            // "c".
            super(null, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2);
            this.message = (i & 2) != 0 ? null : str;
            this.cause = (i & 4) != 0 ? null : str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CameraCapturerFailure)) {
                return false;
            }
            CameraCapturerFailure cameraCapturerFailure = (CameraCapturerFailure) obj;
            // Code takes part in the comparison but is null on both sides, so message and cause
            // decide the result.
            return Intrinsics.areEqual(this.code, cameraCapturerFailure.code) && Intrinsics.areEqual(this.message, cameraCapturerFailure.message) && Intrinsics.areEqual(this.cause, cameraCapturerFailure.cause);
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int i = 0;
            // Computes (codeHash * 31 + messageHash) * 31 + causeHash, using 0 for null; since
            // code is null this reduces to messageHash * 31 + causeHash, so a message-only failure
            // hashes to 31 times its message hash.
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
        public final String toString() {
            Integer num = this.code;
            String str = this.message;
            String str2 = this.cause;
            // Yields the form CameraCapturerFailure(code=null, message=..., cause=...).
            StringBuilder a2 = StringBuilders.of("CameraCapturerFailure(code=", num, ", message=", str, ", cause=");
            a2.append(str2);
            a2.append(")");
            return a2.toString();
        }

        /**
         * Mask 7 has both bit 2 and bit 4 set, so this builds a failure whose message, cause and
         * code are all null.
         */
        public CameraCapturerFailure() {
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
    }

    /**
     * Screen capture counterpart of the camera variant, with the same masking, equality, hashing
     * and defaults; the two are separate final classes, so a screen failure never equals a camera
     * failure even when their texts are identical.
     */
    public static final class ScreenCapturerFailure extends SourceError {
        public final Integer code = null;
        public final String message;
        public final String cause;

        // Bit 2 of the mask drops the message, bit 4 drops the cause.
        public ScreenCapturerFailure(String str, String str2, int i) {
            // Mask 4 keeps the message and drops the cause: ("m", "c", 4) stores message "m" and
            // cause null.
            super(null, (i & 2) != 0 ? null : str, (i & 4) != 0 ? null : str2);
            this.message = (i & 2) != 0 ? null : str;
            this.cause = (i & 4) != 0 ? null : str2;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ScreenCapturerFailure)) {
                return false;
            }
            ScreenCapturerFailure screenCapturerFailure = (ScreenCapturerFailure) obj;
            return Intrinsics.areEqual(this.code, screenCapturerFailure.code) && Intrinsics.areEqual(this.message, screenCapturerFailure.message) && Intrinsics.areEqual(this.cause, screenCapturerFailure.cause);
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int i = 0;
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
        public final String toString() {
            Integer num = this.code;
            String str = this.message;
            String str2 = this.cause;
            StringBuilder a2 = StringBuilders.of("ScreenCapturerFailure(code=", num, ", message=", str, ", cause=");
            a2.append(str2);
            a2.append(")");
            return a2.toString();
        }

        /**
         * Mask 7 clears both texts, so every instance made this way equals every other one and
         * hashes to 0.
         */
        public ScreenCapturerFailure() {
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
    }
}
