/*
 * Reacts to a check box or switch changing by kind, reading first and second as the two objects
 * that kind needs. Kind 1 is a selection list row: a check sends the adapter's item picked by
 * holder.f() into the adapter's sink, and an uncheck does nothing. Every other kind is the media
 * permission dialog's camera switch. A check either enables the secondary button or is refused and
 * runs the camera switch flow, and an uncheck lets canSwitchCamera set the button.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

/**
 * The kinds of CheckedChangeListener that nothing in the app hands out any more: a selection
list's check and the media permission dialog's camera switch (MediaPermissionDialog sets its own).
Left out of the build (README).
 */
public final class CheckedChangeListenerCopies implements CompoundButton.OnCheckedChangeListener {

    /**
     * Only 1 selects the list branch; any other value, 0 included, takes the camera switch branch.
     */
    public final int kind;

    /**
     * Cast by kind: SelectionAdapter for 1, MediaPermissionDialog otherwise; second is the
     * matching item holder or SettingsItemBinding.
     */
    public final Object first;

    public final Object second;

    public CheckedChangeListenerCopies(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int type = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (type) {
            case 1:
                SelectionAdapter adapter = (SelectionAdapter) firstValue;
                RecyclerView.ViewHolder holder = (SelectionAdapter.ItemViewHolder) secondValue;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                if (isChecked) {
                    adapter.sink.accept(adapter.items.get(holder.f()));
                    return;
                }
                return;

            default:
                MediaPermissionDialog dialog = (MediaPermissionDialog) firstValue;
                SettingsItemBinding binding = (SettingsItemBinding) secondValue;
                MediaPermissionDialog.Companion companion = MediaPermissionDialog.INSTANCE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_with");
                if (isChecked) {
                    if (dialog.isCameraAvailable()) {
                        binding.secondaryButton.setEnabled(true);
                        return;
                    }
                    // The check is refused before the camera flow starts. If this listener is the
                    // switch's own, this call re-enters onCheckedChanged with false, which sets
                    // the button from canSwitchCamera first.
                    compoundButton.setChecked(false);
                    if (LogConfig.enabled) {
                        try {
                            Analytics analytics = AppGlobals.analytics;
                            // A missing analytics object throws here, but the catch below takes
                            // it, so only the log is skipped and the camera flow still runs.
                            if (analytics == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                                throw null;
                            }
                            analytics.log(MediaPermissionDialog.class.getSimpleName() + ":" + System.identityHashCode(dialog),
                                    "cameraSwitch setOnCheckedChangeListener called with: buttonView = ["
                                    + compoundButton + "], isChecked = [" + isChecked + "]");
                        } catch (Exception e) {
                            // logging failures are ignored
                        }
                    }
                    dialog.runCameraSwitch(new MediaPermissionDialog.switchCameraStatus(dialog, binding, compoundButton, null));
                    return;
                }
                binding.secondaryButton.setEnabled(dialog.canSwitchCamera(binding));
                return;

        }
    }
}
