/*
 * True while the flag is false and the view model has a role label; only flag changes trigger
 * updates.
 */
package unnamed

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class ShowRoleLabelLiveData(
    private val muted: ObservableBoolean,
    private val viewModel: PublisherFeedViewModel
) : ObservableField<Boolean>(muted) {
    override fun get(): Boolean {
        return muted.get().not().and(viewModel.roleLabel != null)
    }
}
