/*
 * Closed set of four singleton unit kinds, each a subclass with one shared INSTANCE, so kinds can
 * be compared by reference. The shared constructor passes null to TypeTag.
 */
package unnamed;

public abstract class TextUnitType extends TypeTag {
    public static final class Auto extends TextUnitType {
        public static final Auto INSTANCE = new Auto();
    }

    public static final class Fixed extends TextUnitType {
        public static final Fixed INSTANCE = new Fixed();
    }

    public static final class Inherit extends TextUnitType {
        public static final Inherit INSTANCE = new Inherit();
    }

    public static final class Relative extends TextUnitType {
        public static final Relative INSTANCE = new Relative();
    }

    public TextUnitType() {
        super(null);
    }
}
