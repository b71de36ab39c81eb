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
}
