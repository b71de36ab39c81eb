package unnamed;

/**
 * A status and what goes with it: a channel member's status code and message, or a result and its
 * error.
 */
public final class MemberStatusEvent {
    public final Object first;
    public final Object second;

    public MemberStatusEvent(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
