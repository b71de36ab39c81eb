package unnamed;
import kotlin.NoWhenBranchMatchedException;

public interface NamedEnum {

    final class NameResolver {
        /**
         * Only the three listed kinds resolve. Any other implementation throws
         * NoWhenBranchMatchedException, so a new kind must be added here.
         */
        public static String resolveName(NamedEnum namedEnum) {
            if (namedEnum instanceof PrimaryNamedEnum) {
                return ((PrimaryNamedEnum) namedEnum).name();
            }
            if (namedEnum instanceof SecondaryNamedEnum) {
                return ((SecondaryNamedEnum) namedEnum).name();
            }
            if (namedEnum instanceof TertiaryNamedEnum) {
                return ((TertiaryNamedEnum) namedEnum).name();
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    String getName();
}
