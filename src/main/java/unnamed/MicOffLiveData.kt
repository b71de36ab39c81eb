/*
 * True when the first flag is false and either the icon is mic_off or the last flag is false; e.g.
 * false, mic_on, true reads false.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.zoho.showtime.viewer.R

class MicOffLiveData(
    private val muted: ObservableBoolean,
    private val icon: ObservableInt,
    private val enabled: ObservableBoolean
) : ObservableBoolean(muted, icon, enabled) {
    override fun get(): Boolean {
        return muted.get().not()
            .and(icon.get() == R.drawable.mic_off || enabled.get().not())
    }
}
