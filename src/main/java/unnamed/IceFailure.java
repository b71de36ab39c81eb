/*
 * Describes failures with a code, a message and a cause, any of which may be null, offered through
 * the RtcError getters and, as a Labeled item, through title, subtitle and count. Each of the four
 * nested final subclasses passes its values to the base constructor and also keeps its own copies,
 * whose getters override the base ones, and builds equals, hashCode and toString from those
 * copies. Every constructor shown fills both sets of fields from the same values, so getTitle
 * agrees with getCause, getSubtitle with getMessage and getCount with getCode; a new constructor
 * must keep them matched.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public abstract class IceFailure implements RtcError, Labeled, ItemInfo {
    /**
     * Copies read by the base getters and the Labeled getters; they are set only through the
     * constructor.
     */
    public final Integer errorCode;
    public final String errorMessage;
    public final String errorCause;

    /**
     * Failure with caller-chosen code, message and cause; the no-argument form leaves all three
     * null.
     */
    public static final class IceConnectionFailure extends IceFailure {
        public final String cause;
        public final Integer code;
        public final String message;

        public IceConnectionFailure() {
            this(null, null, null);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof IceConnectionFailure)) {
                return false;
            }
            IceConnectionFailure iceConnectionFailure = (IceConnectionFailure) obj;
            // Intrinsics.areEqual treats two nulls as equal, so two all-null failures compare
            // equal. The instanceof check limits equality to this subclass: an
            // IceConnectionFailure never equals a PeerConnectionFailure with the same fields.
            if (!Intrinsics.areEqual(this.code, iceConnectionFailure.code) || !Intrinsics.areEqual(this.message, iceConnectionFailure.message) || !Intrinsics.areEqual(this.cause, iceConnectionFailure.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public String getCause() {
            return this.cause;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int i = 0;
            // Combines the three hashes as (h(code) * 31 + h(message)) * 31 + h(cause), with null
            // counting as 0; code 1 with null message and cause gives (1 * 31 + 0) * 31 + 0 = 961.
            int hashCode = ((num == null ? 0 : num.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
            String str = this.cause;
            if (str != null) {
                i = str.hashCode();
            }
            return (hashCode * 31) + i;
        }

        @Override
        public final String toString() {
            Integer code = this.code;
            String message = this.message;
            String cause = this.cause;
            return "IceConnectionFailure(code=" + code + ", message=" + message + ", cause=" + cause + ")";
        }

        public IceConnectionFailure(Integer code, String message, String cause) {
            // Passes the same values to the base, so both sets of fields match.
            super(code, message, cause);
            this.code = code;
            this.message = message;
            this.cause = cause;
        }
    }

    /**
     * Failure of the peer connection; apart from the empty form it always carries the fixed
     * message and cause below.
     */
    public static final class PeerConnectionFailure extends IceFailure {
        public final String cause;
        public final Integer code;
        public final String message;

        public PeerConnectionFailure() {
            // Every value is null here, in both the base fields and these.
            super(null, null, null);
            this.code = null;
            this.message = null;
            this.cause = null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PeerConnectionFailure)) {
                return false;
            }
            PeerConnectionFailure peerConnectionFailure = (PeerConnectionFailure) obj;
            // Same null-tolerant comparison, limited to this subclass.
            if (!Intrinsics.areEqual(this.code, peerConnectionFailure.code) || !Intrinsics.areEqual(this.message, peerConnectionFailure.message) || !Intrinsics.areEqual(this.cause, peerConnectionFailure.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public String getCause() {
            return this.cause;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int i = 0;
            // Same hash formula, so failures equal by code, message and cause also hash alike.
            int hashCode = ((num == null ? 0 : num.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
            String str = this.cause;
            if (str != null) {
                i = str.hashCode();
            }
            return (hashCode * 31) + i;
        }

        @Override
        public final String toString() {
            Integer code = this.code;
            String message = this.message;
            String cause = this.cause;
            return "PeerConnectionFailure(code=" + code + ", message=" + message + ", cause=" + cause + ")";
        }

        public PeerConnectionFailure(Integer code) {
            // Only the code varies; the fixed message and cause are repeated below so the subclass
            // getters return the same text as the Labeled getters.
            super(code, "DTLS connection of the peer connection failed.", "PeerConnectionState failed.");
            this.code = code;
            this.message = "DTLS connection of the peer connection failed.";
            this.cause = "PeerConnectionState failed.";
        }
    }

    /**
     * Failure that carries only a message; code and cause are always null.
     */
    public static final class SdpCreateFailure extends IceFailure {
        public final String cause;
        public final Integer code = null;
        public final String message;

        public SdpCreateFailure(String message) {
            // Mask 0 keeps the message as given.
            this(message, 0);
        }

        public SdpCreateFailure(String message, int mask) {
            // Bit 2 of mask discards the message: with mask 2 or 7 the stored message is null,
            // with mask 0 or 1 it is kept. The base receives the same result as this class.
            super(null, (mask & 2) != 0 ? null : message, null);
            if ((mask & 2) != 0) {
                message = null;
            }
            this.message = message;
            this.cause = null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SdpCreateFailure)) {
                return false;
            }
            SdpCreateFailure sdpCreateFailure = (SdpCreateFailure) obj;
            if (!Intrinsics.areEqual(this.code, sdpCreateFailure.code) || !Intrinsics.areEqual(this.message, sdpCreateFailure.message) || !Intrinsics.areEqual(this.cause, sdpCreateFailure.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public String getCause() {
            return this.cause;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int i = 0;
            // Since code is always null its term is 0, so the hash depends on message and cause
            // alone.
            int hashCode = ((num == null ? 0 : num.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
            String str = this.cause;
            if (str != null) {
                i = str.hashCode();
            }
            return (hashCode * 31) + i;
        }

        @Override
        public final String toString() {
            Integer code = this.code;
            String message = this.message;
            String cause = this.cause;
            // A failure with message "x" prints as SdpCreateFailure(code=null, message=x,
            // cause=null).
            return "SdpCreateFailure(code=" + code + ", message=" + message + ", cause=" + cause + ")";
        }

        public SdpCreateFailure() {
            // Mask 7 has bit 2 set, so every value is null.
            this(null, 7);
        }
    }

    /**
     * Message-only failure built like SdpCreateFailure; code and cause are always null.
     */
    public static final class SdpSetFailure extends IceFailure {
        public final String cause;
        public final Integer code = null;
        public final String message;

        public SdpSetFailure(String message) {
            this(message, 0);
        }

        public SdpSetFailure(String message, int mask) {
            // Same mask rule: bit 2 set means the given message is discarded.
            super(null, (mask & 2) != 0 ? null : message, null);
            if ((mask & 2) != 0) {
                message = null;
            }
            this.message = message;
            this.cause = null;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SdpSetFailure)) {
                return false;
            }
            SdpSetFailure sdpSetFailure = (SdpSetFailure) obj;
            // Only another SdpSetFailure can be equal, even when an SdpCreateFailure holds the
            // same message.
            if (!Intrinsics.areEqual(this.code, sdpSetFailure.code) || !Intrinsics.areEqual(this.message, sdpSetFailure.message) || !Intrinsics.areEqual(this.cause, sdpSetFailure.cause)) {
                return false;
            }
            return true;
        }

        @Override
        public String getCause() {
            return this.cause;
        }

        @Override
        public Integer getCode() {
            return this.code;
        }

        @Override
        public String getMessage() {
            return this.message;
        }

        @Override
        public final int hashCode() {
            Integer num = this.code;
            int i = 0;
            int hashCode = ((num == null ? 0 : num.hashCode()) * 31) + (this.message == null ? 0 : this.message.hashCode());
            String str = this.cause;
            if (str != null) {
                i = str.hashCode();
            }
            return (hashCode * 31) + i;
        }

        @Override
        public final String toString() {
            Integer code = this.code;
            String message = this.message;
            String cause = this.cause;
            return "SdpSetFailure(code=" + code + ", message=" + message + ", cause=" + cause + ")";
        }

        public SdpSetFailure() {
            // Mask 7 clears the message, giving an all-null failure.
            this(null, 7);
        }
    }

    /**
     * Stores the values read by both getter families; subclasses pass the same values they keep
     * themselves.
     */
    public IceFailure(Integer code, String message, String cause) {
        this.errorCode = code;
        this.errorMessage = message;
        this.errorCause = cause;
    }

    @Override
    public String getMessage() {
        // Subclasses override this getter and the next two; the base versions return the
        // constructor values.
        return this.errorMessage;
    }

    @Override
    public String getCause() {
        return this.errorCause;
    }

    @Override
    public Integer getCode() {
        return this.errorCode;
    }

    /** As a Labeled item: the cause is its title, the message its subtitle and the code its count. */
    @Override
    public String getTitle() {
        return this.errorCause;
    }

    @Override
    public String getSubtitle() {
        return this.errorMessage;
    }

    @Override
    public Integer getCount() {
        return this.errorCode;
    }
}
