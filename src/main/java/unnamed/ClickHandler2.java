/*
 * Click listener that ignores its id. On click it treats target as an audio device selection
 * listener and owner as an audio device holder, then passes the holder's device to the listener.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ClickHandler2 implements android.view.View.OnClickListener {

    public final int id;
    public final Object target;
    public final Object owner;

    public ClickHandler2(Object target, Object owner, int id) {
        super();

        this.id = id;
        this.target = target;
        this.owner = owner;
    }

    @Override //  View.OnClickListener
    public final void onClick(View view) {

        switch (this.id) {
            default:
                // Either cast throws ClassCastException when target or owner has a different type.
                AudioDeviceAdapter.OnAudioDeviceSelectListener listener = (AudioDeviceAdapter.OnAudioDeviceSelectListener) this.target;
                AudioDeviceHolder holder = (AudioDeviceHolder) this.owner;
                Intrinsics.checkNotNullParameter(listener, "$onAudioDeviceSelectListener");
                Intrinsics.checkNotNullParameter(holder, "this$0");
                listener.onAudioDeviceSelected(holder.device);
        }

    }
}
