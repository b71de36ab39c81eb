/*
 * Declares observe, which maps a StateFlow of integer counts to a flow of SharingCommand values.
 * Defaults holds a StartedEagerly instance as constant and a StartedLazily one as reactive.
 */
package unnamed;
import kotlinx.coroutines.flow.SharingCommand;
import kotlinx.coroutines.flow.StartedEagerly;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

public interface ValueSource {
    final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final StartedEagerly constant = new StartedEagerly();
        public static final StartedLazily reactive = new StartedLazily();
    }

    Flow<SharingCommand> observe(StateFlow<Integer> count);
}
