/*
 * Runs by taking the owner's current session and dispatching it to that session's handler, passing
 * the session twice and null.
 */
package unnamed;

public final class ShutdownAction implements Callback3 {

    public final RoomOwner owner;

    public ShutdownAction(RoomOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Session session = this.owner.state.session;
        session.handler.dispatch(session, session, null);
    }
}
