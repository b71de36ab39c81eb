package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigState {

    public final int level;

    public int key;

    public String label;

    public boolean flagOne;

    public boolean flagTwo;

    public boolean flagThree;

    public int count;

    public ConfigState(int level) {
        this.level = level;
        // label starts as an empty string, not null; setLabel passes its argument to Intrinsics.f first.
        this.label = "";
    }

    public final void setLabel(String label) {
        Intrinsics.checkNotNullParameter(label, "<set-?>");
        this.label = label;
    }
}
