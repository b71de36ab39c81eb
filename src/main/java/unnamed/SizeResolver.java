package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Supplies a {@link Size} from a suspending call.
 */
public interface SizeResolver {
    /**
     * Suspending call whose continuation receives the Size.
     */
    Object size(Continuation<? super Size> continuation);
}
