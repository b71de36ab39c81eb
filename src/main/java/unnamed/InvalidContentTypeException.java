/*
 * Error for a bad content type: the message appends the given type, and the code passed to ua2 is
 * 2003.
 */
package unnamed;

public final class InvalidContentTypeException extends ua2 {
    public InvalidContentTypeException(String str, sx0 spec) {
        // String.valueOf turns a null type into "null", so the message is never just the bare
        // prefix.
        super(String.valueOf(str).length() != 0 ? "Invalid content type: ".concat(String.valueOf(str)) : new String("Invalid content type: "), 2003);
    }
}
