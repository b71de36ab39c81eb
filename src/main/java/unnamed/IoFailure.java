/*
 * IOException that carries only a message, with no cause attached.
 */
package unnamed;

import java.io.IOException;

public final class IoFailure extends IOException {
    public IoFailure(String message) {
        super(message);
    }
}
