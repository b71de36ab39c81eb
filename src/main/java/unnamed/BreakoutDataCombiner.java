/*
 * Combiner for an RxJava combineLatest of three sources that passes the first input, a Pair,
 * through unchanged. The Boolean and Unit inputs only affect when a value is emitted, and they
 * appear in an optional debug log tagged with the view model's class name and identity hash.
 */
package unnamed;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.zoho.showtime.viewer.modules.home.presentation.view.ViewPresentationViewModel;

public final class BreakoutDataCombiner<T1, T2, T3, R> implements io.reactivex.rxjava3.functions.Function3 {
    public final ViewPresentationViewModel owner;

    public BreakoutDataCombiner(ViewPresentationViewModel viewPresentationViewModel) {
        this.owner = viewPresentationViewModel;
    }

    @Override
    public final Object apply(Object first, Object second, Object third) {
        // These casts run outside the try, so an input of the wrong type throws ClassCastException
        // out of apply.
        Unit breakoutRoomChanged = (Unit) third;
        Boolean isBreakoutMemberAdded = (Boolean) second;
        Pair talkResourceMap = (Pair) first;
        ViewPresentationViewModel owner = this.owner;
        if (DebugFlags.enabled) {
            try {
                Analytics analytics = AppGlobals.analytics;
                if (analytics == null) {
                    // The exception thrown here for unset analytics is a RuntimeException, so the
                    // catch below swallows it as well.
                    Intrinsics.throwUninitializedPropertyAccessException("analytics");
                    throw null;
                }
                analytics.logDebug(owner.getClass().getSimpleName() + ":" + System.identityHashCode(owner), "getBreakoutData() combineLatest called with: talkResourceMap = [" + talkResourceMap + "], isBreakoutMemberAdded = [" + isBreakoutMemberAdded + "], breakoutRoomChanged = [" + breakoutRoomChanged + ']');
            } catch (Exception e) {
                // Debug logging failures are ignored.
            }
        }
        return talkResourceMap;
    }
}
