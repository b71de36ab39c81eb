/*
 * True only while both given flags are false, as !(a || b); refreshed when either changes.
 */
package unnamed

import androidx.databinding.ObservableBoolean

class NoneActiveLiveData(
    private val muted: ObservableBoolean,
    private val enabled: ObservableBoolean
) : ObservableBoolean(muted, enabled) {
    override fun get(): Boolean {
        return !muted.get().or(enabled.get())
    }
}
