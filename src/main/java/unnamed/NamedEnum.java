package unnamed;
import kotlin.NoWhenBranchMatchedException;

public interface NamedEnum {

    final class NameResolver {
        /**
         * The event kinds are enums (the message's module, the room action) and resolve to their
         * constant's name. Any other implementation throws NoWhenBranchMatchedException.
         */
        public static String resolveName(NamedEnum namedEnum) {
            if (namedEnum instanceof ModuleEventType) {
                return ((ModuleEventType) namedEnum).name();
            }
            if (namedEnum instanceof RoomEventType) {
                return ((RoomEventType) namedEnum).name();
            }
            if (namedEnum instanceof Enum) {
                return ((Enum<?>) namedEnum).name();
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    String getName();
}
