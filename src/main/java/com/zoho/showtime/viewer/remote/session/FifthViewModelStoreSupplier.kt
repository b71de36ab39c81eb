/*
 * Returns the activity's ViewModelStore on each call; reading it before the activity is attached
 * to its application throws.
 */
package com.zoho.showtime.viewer.remote.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class FifthViewModelStoreSupplier(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
