/*
 * Checked exception that carries an ErrorCode and uses its full message as the exception message.
 */
package unnamed;

public final class ResultException extends Exception {
    public final ErrorCode detail;

    public ResultException(ErrorCode errorCode) {
        super(errorCode.fullMessage());
        this.detail = errorCode;
    }
}
