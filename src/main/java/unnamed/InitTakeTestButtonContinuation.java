package unnamed;

import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;

@hy0(c = "com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity", f = "OnDemandListingActivity.kt", l = 227, m = "initTakeTestButton")
public final class InitTakeTestButtonContinuation extends wr0 {
    public OnDemandListingActivity listingActivity;
    public Object result;
    public int label;

    public final OnDemandListingActivity activity;

    public InitTakeTestButtonContinuation(OnDemandListingActivity activity, ur0<? super InitTakeTestButtonContinuation> continuation) {
        super((ur0) continuation);
        this.activity = activity;
    }

    @Override
    public final Object m(Object $result) {
        this.result = $result;
        // Setting the sign bit of label marks a resumption before initTakeTestButton2 is
        // re-entered with the stored result.
        label |= 0x80000000;
        return OnDemandListingActivity.initTakeTestButton2(activity, this);
    }
}
