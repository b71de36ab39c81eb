/*
 * Turns a boolean field into a view visibility: INVISIBLE while true, VISIBLE while false; a null
 * value throws.
 */
package unnamed

import android.view.View
import androidx.databinding.ObservableField

class VisibilityLiveData(
    private val hasListener: ObservableField<Boolean>
) : ObservableField<Int>(hasListener) {
    override fun get(): Int {
        return if (hasListener.get()!!) View.INVISIBLE else View.VISIBLE
    }
}
