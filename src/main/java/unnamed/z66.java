package unnamed;

public final class z66 {
    public final int a;

    public z66(int a) {
        this.a = a;
    }

    @Override
    public final boolean equals(Object obj) {
        int i = this.a;
        if (!(obj instanceof z66) || i != ((z66) obj).a) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a itself, consistent with equals comparing only a.
        return this.a;
    }

    @Override
    public final String toString() {
        // Only 1 to 5 have names; any other value, including 0, prints "Invalid".
        int i = this.a;
        if (i == 1) {
            return "Ltr";
        }
        if (i == 2) {
            return "Rtl";
        }
        if (i == 3) {
            return "Content";
        }
        if (i == 4) {
            return "ContentOrLtr";
        }
        if (i == 5) {
            return "ContentOrRtl";
        }
        return "Invalid";
    }
}
