/*
 * Continuation object for the suspending initTakeTestButton2 of the listing activity.
 * invokeSuspend records the resumed value, sets bit 31 of label, and calls that function again
 * with this object, which carries the label and result between suspensions.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;

@DebugMetadata(c = "com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity", f = "OnDemandListingActivity.kt", l = 227, m = "initTakeTestButton")
public final class InitTakeTestButtonContinuation extends ContinuationImpl {
    public OnDemandListingActivity listingActivity;
    public Object result;
    public int label;

    public final OnDemandListingActivity activity;

    public InitTakeTestButtonContinuation(OnDemandListingActivity activity, Continuation<? super InitTakeTestButtonContinuation> continuation) {
        super((Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        label |= 0x80000000;
        return OnDemandListingActivity.initTakeTestButton2(activity, this);
    }
}
