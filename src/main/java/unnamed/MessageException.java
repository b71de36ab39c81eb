/*
 * Exception that also keeps its message string in the mutable detail field.
 */
package unnamed;

public class MessageException extends BaseException {
    public String detail;

    public MessageException(String str) {
        super(str);
        this.detail = str;
    }
}
