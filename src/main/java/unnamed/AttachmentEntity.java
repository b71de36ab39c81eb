package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class AttachmentEntity {

    public int level;

    public int key;

    public String label;

    public boolean flagOne;

    public boolean flagTwo;

    public boolean flagThree;

    public int count;

    public AttachmentEntity(int key) {
        this.key = key;
        // label starts as an empty string, not null; setLabel passes its argument to Intrinsics.f first.
        this.label = "";
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }

    /** The file's path (logs, diagnostics) or URI (images): the row's fileUri. */
    public final String getFilePath() {
        return label;
    }

    public final void setFilePath(String filePath) {
        setLabel(filePath);
    }

    /** isLogFile, isDiagnosticsFile and isImageFile are flagOne, flagTwo and flagThree. */
    public final boolean isLogFile() {
        return flagOne;
    }

    public final void setLogFile(boolean logFile) {
        flagOne = logFile;
    }

    public final boolean isDiagnosticsFile() {
        return flagTwo;
    }

    public final void setDiagnosticsFile(boolean diagnosticsFile) {
        flagTwo = diagnosticsFile;
    }

    public final boolean isImage() {
        return flagThree;
    }

    /** A screenshot or picture that the user attached (an image file). */
    public final boolean isAttachment() {
        return flagThree;
    }

    public final void setAttachment(boolean attachment) {
        flagThree = attachment;
    }
}
