package unnamed;

/**
 * Receives the server's answer to a ticket renewal.
 */
public class TicketCallback {
    public boolean accepted;

    public void onResponse(Object response) {
        accepted = response != null;
    }
}
