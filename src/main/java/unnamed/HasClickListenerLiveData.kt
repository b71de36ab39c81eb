/*
 * True while the field holds a click listener and false while it is null; refreshed whenever that
 * field changes.
 */
package unnamed

import android.view.View
import androidx.databinding.ObservableField

class HasClickListenerLiveData(
    private val listener: ObservableField<View.OnClickListener>
) : ObservableField<Boolean>(listener) {
    override fun get(): Boolean {
        return listener.get() != null
    }
}
