package unnamed;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.tabs.TabLayout;
import com.zoho.showtime.viewer.R;
import com.zoho.showtime.viewer.ondemand.listing.OnDemandListingActivity;

import org.webrtc.EglRenderer;
import androidx.lifecycle.Observer;

/**
 * One adapter serves several callback interfaces. The kind value picks the behaviour, and the
 * types of primary and secondary depend on it.
 */
public final class CallbackAdapter2 implements ListenerList.Event, EglRenderer.ErrorCallback, Observer {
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
        // Kind 6 pushes form data; every other kind takes the materials-count branch and its
        // casts.
        switch (this.kind) {
            case 6: {
                DataFragment fragment = (DataFragment) this.primary;
                FormLayoutBinding binding = (FormLayoutBinding) this.secondary;
                String value = (String) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_setData");
                Intrinsics.checkNotNullExpressionValue(value, "it");
                // The update waits until the fragment's lifecycle is at least STARTED.
                LifecycleExtensions.lifecycleScope(fragment).launchWhenStarted(new SetDataBlock(fragment, binding, value, null));
                return;
            }
            default: {
                ObjectRef materialListCount = (ObjectRef) this.primary;
                OnDemandListingActivity activity = (OnDemandListingActivity) this.secondary;
                Integer count = (Integer) obj;
                Intrinsics.checkNotNullParameter(materialListCount, "$materialListCount");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(count, "count");
                // The shared ref is updated before the tab label, so readers of the ref see the
                // new count even if the tab lookup fails.
                materialListCount.element = count;
                TabLayout.Tab tab = activity.getBinding().tabLayout.getTabAt(0);
                Intrinsics.checkNotNull(tab);
                tab.setText(activity.getString(R.string.materials_count, count));
                return;
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kinds 0 to 3 map to fixed calls; any other kind, 6 included, calls onEnd.
        switch (this.kind) {
            case 0:
                ((ActionTarget)obj).onRelease();
                return;
            case 1:
                ((ActionTarget)obj).onStart();
                return;
            case 2:
                ((ActionTarget)obj).onStop();
                return;
            case 3:
                ActionTarget actionTarget = (ActionTarget)obj;
                actionTarget.onReset();
                // Reset runs before restart.
                actionTarget.onRestart();
                return;
            default:
                ((ActionTarget)obj).onEnd();
                return;
        }
    }

    @Override // org.webrtc.EglRenderer.ErrorCallback
    public final void onGlOutOfMemory() {
        VideoSinkHelper helper = (VideoSinkHelper) this.primary;
        Triple streamRequest = (Triple) this.secondary;
        DeviceError.Info info = new DeviceError.Info("GLES20.GL_OUT_OF_MEMORY encountered during rendering of video frame on an EGL Surface.", 5);
        boolean complete = helper.isLocal;
        // Local streams report by state flag. Remote streams need a request whose first and second
        // are numbers and whose third is a String; with a null request the error is not reported.
        if (complete) {
            helper.connectionOutput.reportError(helper.toStateFlag(helper.isScreencast), info);
        } else if (streamRequest != null) {
            helper.connectionOutput.reportStreamError(((Number) streamRequest.first).longValue(), ((Number) streamRequest.second).longValue(), (String) streamRequest.third, info);
        }
    }
}
