package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Every method takes a Continuation as its last parameter and returns Object, the Kotlin
 * suspend-function calling form.
 */
public interface StateRepository {
    Object fetchState(Continuation<? super EngagementStats> continuation);
    Object fetchCount(Continuation<? super Integer> continuation);
    Object saveState(EngagementStats engagementStats, Continuation<? super UnitValue> continuation);
    Object removeAt(int index, Continuation<? super UnitValue> continuation);
    Object getItem(int index, Continuation<? super EngagementStats> continuation);
    Object selectIndex(int index, Continuation<? super UnitValue> continuation);
    Object setTimeout(long timeoutMillis, Continuation<? super UnitValue> continuation);
    Object setVolume(int maxVolume, Continuation<? super UnitValue> continuation);
}
