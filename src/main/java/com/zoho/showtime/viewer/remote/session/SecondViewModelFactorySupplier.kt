/*
 * Supplies the activity's default ViewModelProvider.Factory, fetched from the activity each time
 * this supplier is called.
 */
package com.zoho.showtime.viewer.remote.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SecondViewModelFactorySupplier(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
