package unnamed;
import kotlin.Pair;
import kotlin.coroutines.Continuation;

/**
 * Suspending loaders. Each result arrives through its continuation.
 */
public interface DataSource2 {
    Object loadAccount(Continuation<? super UnitValue> continuation);
    Object loadPair(Continuation<? super Pair<String, String>> continuation);
    Object loadTriple(Continuation<? super StreamRequest<String, String, Integer>> continuation);
}
