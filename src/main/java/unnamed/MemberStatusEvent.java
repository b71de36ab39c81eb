package unnamed;

/**
 * A value and what went wrong with it: a channel member's status code and message, or a result and
 * its error.
 */
public final class MemberStatusEvent {
    public final Object value;
    public final Object error;

    public MemberStatusEvent(Object value, Object error) {
        this.value = value;
        this.error = error;
    }
}
