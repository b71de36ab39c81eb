/*
 * Checked exception that carries only an int status, with no message or cause.
 */
package unnamed;

public final class StatusException extends Exception {
    public final int status;

    public StatusException(int i) {
        this.status = i;
    }
}
