package unnamed;

/**
 * Extends Throwable directly, so catch (Exception) blocks will not catch it.
 */
public final class MessageException2 extends Exception {
    public String detail;

    public MessageException2(String message) {
        this.detail = message;
    }

    @Override
    public final String getMessage() {
        // Returns the current detail field, which is public and may be reassigned.
        return this.detail;
    }
}
