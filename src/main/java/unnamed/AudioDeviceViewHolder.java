/*
 * Holds one row of an audio-device list: the row's checked text view shows the device label with
 * an icon on its left, and a click anywhere on the row goes to a click handler built from the
 * adapter's listener and this holder.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.showtime.viewer.R;

public final class AudioDeviceViewHolder extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion();
    public AudioDevice device;
    public final AppCompatCheckedTextView label;

    public static final class Companion {
    }

    public AudioDeviceViewHolder(View view, AudioDeviceAdapter.Listener listener) {
        super(view);
        this.label = (AppCompatCheckedTextView) view.findViewById(R.id.acctv_audio_device);
        view.setOnClickListener(new ClickHandler2(listener, this, 2));
    }

    /**
     * Only the left slot gets the resource; the zeros leave the top, right and bottom slots empty.
     */
    public final void setIcon(int iconRes) {
        this.label.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
    }

    public final void setLabel(String str) {
        this.label.setText(str);
    }
}
