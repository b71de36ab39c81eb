/*
 * MessageException subtype whose message must be non-null; the check runs after the super
 * constructor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public class InvalidMessageException extends MessageException {
    public InvalidMessageException(String string) {
        super(string);
        Intrinsics.checkNotNullParameter((Object) string, "message");
    }
}
