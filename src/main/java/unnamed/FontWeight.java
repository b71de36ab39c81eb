/*
 * Value type for a font weight from 1 to 1000, with named constants at each hundred from 100 to
 * 900. Equality, hashing and ordering use only the numeric weight, so two separately built
 * instances of the same weight are equal and sort together. Each DEFAULT_ name refers to the same
 * instance as its plain counterpart. DEFAULT_WEIGHTS lists all nine constants in ascending order.
 */
package unnamed;
import kotlin.collections.CollectionsKt__CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class FontWeight implements Comparable<FontWeight> {
    public static final Companion Companion = new Companion();
    public final int weight;
    public static final FontWeight THIN = new FontWeight(100);
    public static final FontWeight EXTRA_LIGHT = new FontWeight(200);
    public static final FontWeight LIGHT = new FontWeight(300);
    public static final FontWeight NORMAL = new FontWeight(400);
    public static final FontWeight MEDIUM = new FontWeight(500);
    public static final FontWeight SEMI_BOLD = new FontWeight(600);
    public static final FontWeight BOLD = new FontWeight(700);
    public static final FontWeight EXTRA_BOLD = new FontWeight(800);
    public static final FontWeight BLACK = new FontWeight(900);
    public static final FontWeight DEFAULT_THIN = THIN;
    public static final FontWeight DEFAULT_LIGHT = LIGHT;
    public static final FontWeight DEFAULT_NORMAL = NORMAL;
    public static final FontWeight DEFAULT_MEDIUM = MEDIUM;
    public static final FontWeight DEFAULT_BOLD = BOLD;
    public static final FontWeight DEFAULT_BLACK = BLACK;
    public static final List<FontWeight> DEFAULT_WEIGHTS = CollectionsKt__CollectionsKt.listOf(DEFAULT_THIN, EXTRA_LIGHT, DEFAULT_LIGHT,
            DEFAULT_NORMAL, DEFAULT_MEDIUM, SEMI_BOLD, DEFAULT_BOLD, EXTRA_BOLD, DEFAULT_BLACK);

    public FontWeight(int i) {
        this.weight = i;
        // Accepts 1 through 1000 inclusive: 1000 passes, while 0 or 1001 throws
        // IllegalArgumentException, so no out-of-range instance is ever returned.
        if (!(1 <= i && i < 1001)) {
            throw new IllegalArgumentException(("Font weight can be in range [1, 1000]. Current value: " + i).toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof FontWeight && this.weight == ((FontWeight) obj).weight;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returning the weight keeps hash codes consistent with equals, which also compares only
        // the weight.
        return this.weight;
    }

    @Override
    public final String toString() {
        return "FontWeight(weight=" + this.weight + ')';
    }

    @Override
    public final int compareTo(FontWeight fontWeight) {
        FontWeight fontWeight2 = fontWeight;
        // A null argument throws here rather than failing on the field access. For example, NORMAL
        // compared with BOLD is negative because 400 < 700.
        Intrinsics.checkNotNullParameter(fontWeight2, "other");
        return Intrinsics.compare(this.weight, fontWeight2.weight);
    }

    public static final class Companion {
    }
}
