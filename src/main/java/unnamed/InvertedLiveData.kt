/*
 * Reads as the opposite of the given flag and notifies observers whenever that flag changes.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class InvertedLiveData(
    private val visible: ObservableBoolean
) : ObservableField<Boolean>(visible) {
    override fun get(): Boolean {
        return visible.get().not()
    }
}
