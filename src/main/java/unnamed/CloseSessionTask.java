/*
 * Runnable action whose kind picks its behavior. Kind 0 writes a session-end banner to the shared
 * file logger, then closes and clears its output stream; any other kind, including the NO_OP
 * instance, does nothing.
 */
package unnamed;

import java.io.FileOutputStream;

public final class CloseSessionTask implements RunAction {
    public static final CloseSessionTask NO_OP = new CloseSessionTask(1);
    public final int kind;

    public CloseSessionTask(int i) {
        this.kind = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Writes the session end marker and closes the log file.
                FileLogger.shared.write("\n\n################# Session End #################\n\n");
                FileOutputStream outputStream = FileLogger.logFile;
                if (outputStream != null) {
                    StreamCloser.close(outputStream);
                }
                // Nulling the field after closing means a second run skips the close instead of
                // closing the same stream twice.
                FileLogger.logFile = null;
                return;
            default:
                return;
        }
    }
}
