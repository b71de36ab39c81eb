/*
 * IOException carrying the error code of a reset stream.
 */
package unnamed;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode reason;

    public StreamResetException(ErrorCode reason) {
        // The message embeds the reason's string form, so a reason of null reads "stream was
        // reset: null".
        super("stream was reset: " + reason);
        this.reason = reason;
    }
}
