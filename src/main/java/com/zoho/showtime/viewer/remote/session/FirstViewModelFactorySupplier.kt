/*
 * Returns the activity's default ViewModelProvider.Factory, looked up on every invocation so the
 * factory comes from the activity at call time.
 */
package com.zoho.showtime.viewer.remote.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class FirstViewModelFactorySupplier(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
