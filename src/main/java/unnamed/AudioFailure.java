/*
 * Models audio failures as small value types that expose a label and a description through
 * LabeledPair. The abstract base stores the message and cause passed to its constructor and
 * returns them as label and description. Both nested final subclasses override these getters to
 * return their own fields. Each subclass takes an optional code and message, with a bitmask
 * deciding whether each is kept, and always leaves its cause null. Equality, hashing and toString
 * in each subclass cover all three of its own fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class AudioFailure implements LabeledPair {
    /**
     * Returned by getLabel in the base class. Both subclasses override getLabel, so for them this
     * only mirrors the filtered message they pass to super.
     */
    public final String message;
    public final String cause;

    @Override // unnamed.LabeledPair
    public String getDescription() {
        return this.cause;
    }

    @Override // unnamed.LabeledPair
    public String getLabel() {
        return this.message;
    }

    public static final class AudioRecordFailure extends AudioFailure {
        public final String cause2;
        public final Integer code;
        public final String message2;

        /**
         * Bit 1 of i drops num and bit 2 drops str, replacing each with null; other bits have no
         * effect. Example: (42, "x", 2) gives code 42 and message null, while (42, "x", 0) keeps
         * both. The base class receives the same filtered message and a null cause.
         */
        public AudioRecordFailure(Integer num, String str, int i) {
            super((i & 2) != 0 ? null : str, null);
            num = (i & 1) != 0 ? null : num;
            str = (i & 2) != 0 ? null : str;
            this.code = num;
            this.message2 = str;
            // The cause never comes from the arguments, so it is null for every instance built
            // here.
            this.cause2 = null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AudioRecordFailure)) {
                return false;
            }
            AudioRecordFailure recordFailure = (AudioRecordFailure) obj;
            // Intrinsics.areEqual treats two nulls as equal, so two no-argument instances compare
            // equal. A track failure with the same fields is never equal because of the instanceof
            // check.
            return Intrinsics.areEqual(this.code, recordFailure.code) && Intrinsics.areEqual(this.message2, recordFailure.message2) && Intrinsics.areEqual(this.cause2, recordFailure.cause2);
        }

        @Override
        public final int hashCode() {
            Integer code = this.code;
            // Uses the usual 31-multiplier hash over code, message and cause, with null counting
            // as 0, which keeps it consistent with equals. Example: code 5 with both strings null
            // gives (5*31+0)*31+0 = 4805.
            int result = (code == null ? 0 : code.hashCode()) * 31;
            String message = this.message2;
            int hashCode = (result + (message == null ? 0 : message.hashCode())) * 31;
            String cause = this.cause2;
            return hashCode + (cause != null ? cause.hashCode() : 0);
        }

        @Override // unnamed.LabeledPair
        public final String getDescription() {
            return this.cause2;
        }

        @Override // unnamed.LabeledPair
        public final String getLabel() {
            return this.message2;
        }

        @Override
        public final String toString() {
            Integer code = this.code;
            String message = this.message2;
            String cause = this.cause2;
            return FieldTextEnd.finish(FieldText.start("AudioRecordFailure(code=", code, ", message=", message, ", cause="), cause, ")");
        }

        public AudioRecordFailure() {
            // Mask 7 sets both bits, so code and message are null.
            this(null, null, 7);
        }
    }

    public static final class AudioTrackFailure extends AudioFailure {
        public final String cause3;
        public final Integer code;
        public final String message3;

        /**
         * Uses the same bit rules as AudioRecordFailure: bit 1 nulls num, bit 2 nulls str, and
         * cause3 is always null.
         */
        public AudioTrackFailure(Integer num, String str, int i) {
            super((i & 2) != 0 ? null : str, null);
            num = (i & 1) != 0 ? null : num;
            str = (i & 2) != 0 ? null : str;
            this.code = num;
            this.message3 = str;
            this.cause3 = null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AudioTrackFailure)) {
                return false;
            }
            AudioTrackFailure trackFailure = (AudioTrackFailure) obj;
            // Compares only against other AudioTrackFailure instances, field by field, with
            // null-safe equality.
            return Intrinsics.areEqual(this.code, trackFailure.code) && Intrinsics.areEqual(this.message3, trackFailure.message3) && Intrinsics.areEqual(this.cause3, trackFailure.cause3);
        }

        @Override
        public final int hashCode() {
            Integer code = this.code;
            int result = (code == null ? 0 : code.hashCode()) * 31;
            String message = this.message3;
            int hashCode = (result + (message == null ? 0 : message.hashCode())) * 31;
            String cause = this.cause3;
            return hashCode + (cause != null ? cause.hashCode() : 0);
        }

        @Override // unnamed.LabeledPair
        public final String getDescription() {
            return this.cause3;
        }

        @Override // unnamed.LabeledPair
        public final String getLabel() {
            return this.message3;
        }

        @Override
        public final String toString() {
            Integer code = this.code;
            String message = this.message3;
            String cause = this.cause3;
            return FieldTextEnd.finish(FieldText.start("AudioTrackFailure(code=", code, ", message=", message, ", cause="), cause, ")");
        }

        public AudioTrackFailure() {
            this(null, null, 7);
        }
    }

    public AudioFailure(String str, String str2) {
        this.message = str;
        this.cause = str2;
    }
}
