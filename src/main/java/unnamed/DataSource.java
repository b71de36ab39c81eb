package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Supplies a {@link Size} from a suspending call.
 */
public interface DataSource {
    /**
     * Suspending fetch whose continuation receives the Size.
     */
    Object fetch(Continuation<? super Size> continuation);
}
