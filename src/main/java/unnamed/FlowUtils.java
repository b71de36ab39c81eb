package unnamed;

import java.util.logging.Logger;

/**
 * The push library's log switch: the logger that the push socket (WmsConnection) writes the frames
 * it receives and its failures to. Null, the default, logs nothing; PexManager sets it in debug
 * builds.
 */
public final class FlowUtils {
    public static Logger logger;

    private FlowUtils() {
    }

    static void log(String message) {
        Logger current = logger;
        if (current != null) {
            current.info(message);
        }
    }
}
