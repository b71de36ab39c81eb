/*
 * Acts as both an androidx.lifecycle Observer and an EGL renderer error callback. primary and
 * secondary hold the objects each path casts to: an ObjectRef and an OnDemandListingActivity for
 * onChanged, and a VideoSinkHelper and an optional Triple for onGlOutOfMemory. kind is stored, but
 * the switch has only a default branch, so every instance runs the same onChanged code.
 */
package unnamed;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;

import org.webrtc.EglRenderer;
import androidx.lifecycle.Observer;

public final class CallbackAdapter2 implements EglRenderer.ErrorCallback, Observer {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public CallbackAdapter2(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onChanged(Object obj) {
        // Kind 7 (the materials count); kind 6 stands in CallbackAdapter2Copies.
        switch (this.kind) {
            default: {
                ObjectRef materialListCount = (ObjectRef) this.primary;
                OnDemandListingActivity activity = (OnDemandListingActivity) this.secondary;
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(materialListCount, "$materialListCount");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(count, "count");
                materialListCount.element = count;
                // checkNotNull throws if the tab layout has no tab at position 0, so the layout
                // must hold at least one tab before the first count arrives.
                TabLayout.Tab tab = activity.getBinding().tabLayout.getTabAt(0);
                Intrinsics.checkNotNull(tab);
                tab.setText(activity.getString(R.string.materials_count, count));
                return;
            }
        }
    }

    @Override // org.webrtc.EglRenderer.ErrorCallback
    public final void onGlOutOfMemory() {
        VideoSinkHelper helper = (VideoSinkHelper) this.primary;
        Triple streamRequest = (Triple) this.secondary;
        DeviceError.Info info = new DeviceError.Info("GLES20.GL_OUT_OF_MEMORY encountered during rendering of video frame on an EGL Surface.", 5);
        // Local streams report through toStateFlag of the screencast flag. Remote streams need the
        // Triple, whose first two values are read as longs from any Number, and with no Triple
        // nothing is reported.
        boolean complete = helper.isLocal;
        if (complete) {
            helper.connectionOutput.reportError(helper.toStateFlag(helper.isScreencast), info);
        } else if (streamRequest != null) {
            helper.connectionOutput.reportStreamError(((Number) streamRequest.getFirst()).longValue(), ((Number) streamRequest.getSecond()).longValue(), (String) streamRequest.getThird(), info);
        }
    }
}
