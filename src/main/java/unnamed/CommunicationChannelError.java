/*
 * Immutable error value with an optional code, message and cause, and value equality over all
 * three fields. As a labeled pair it gives the message as its label and the cause as its
 * description. Both constructors set code and cause to null, so only the message can ever be
 * given.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CommunicationChannelError implements LabeledPair, ConferenceError {

    public final Integer code;

    public final String message;

    public final String cause;

    @Override
    public final String toString() {
        return TextJoiner.finish(TextJoin.begin("CommunicationChannelError(code=", code, ", message=", message, ", cause="), cause, ")");
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over code, message and cause, with null counted as 0; equals
        // compares the same three fields, so equal errors always hash alike.
        int result = (this.code == null ? 0 : this.code.hashCode()) * 31;
        result = (result + (this.message == null ? 0 : this.message.hashCode())) * 31;
        return result + (this.cause != null ? this.cause.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof CommunicationChannelError)) {
            return false;
        } else {
            CommunicationChannelError other = (CommunicationChannelError) o;
            if (!Intrinsics.areEqual(this.code, other.code)) {
                return false;
            } else if (!Intrinsics.areEqual(this.message, other.message)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.cause, other.cause);
            }
        }
    }

    @Override
    public final String getLabel() {
        return this.message;
    }

    @Override
    public final String getDescription() {
        return this.cause;
    }

    // Bit 2 of defaultsMask leaves the message unset
    public CommunicationChannelError(String message, int defaultsMask) {
        // For example a mask of 7 includes the 2 bit, so the message becomes null, while a mask of
        // 0 keeps the message passed in.
        String resolvedMessage = (defaultsMask & 2) != 0 ? null : message;
        this.code = null;
        this.message = resolvedMessage;
        this.cause = null;
    }

    public CommunicationChannelError() {
        // Mask 7 includes the 2 bit, so this gives an error whose three fields are all null.
        this(null, 7);
    }
}
