/*
 * Represents a connection's states as implementations of one interface: five stateless classes,
 * each exposing a shared INSTANCE, and Reconnecting, which carries a ReconnectionCause and
 * compares by that cause.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public interface ConnectionState2 {

    /**
     * The stateless states keep Object's identity equality, so a check against INSTANCE matches
     * only that shared object, not another instance built with new.
     */
    public static final class Closed implements ConnectionState2 {
        public static final Closed INSTANCE = new Closed();
    }

    public static final class Connected implements ConnectionState2 {
        public static final Connected INSTANCE = new Connected();
    }

    public static final class Connecting implements ConnectionState2 {
        public static final Connecting INSTANCE = new Connecting();
    }

    public static final class Disconnected implements ConnectionState2 {
        public static final Disconnected INSTANCE = new Disconnected();
    }

    public static final class Idle implements ConnectionState2 {
        public static final Idle INSTANCE = new Idle();
    }

    public static final class Reconnecting implements ConnectionState2 {
        public final ReconnectionCause cause;

        public Reconnecting(ReconnectionCause cause) {
            this.cause = cause;
        }

        /**
         * Two Reconnecting states are equal when their causes are equal, even as distinct objects;
         * areEqual also treats two null causes as equal.
         */
        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj instanceof Reconnecting) {
                return Intrinsics.areEqual(this.cause, ((Reconnecting) obj).cause);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            return this.cause.hashCode();
        }

        @Override
        public final String toString() {
            return "Reconnecting(cause=" + this.cause + ")";
        }
    }
}
