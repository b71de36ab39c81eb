/*
 * Hands back the activity's default view-model creation extras, fetched from the activity each
 * time the supplier is invoked.
 */
package com.zoho.showtime.viewer.remote.session

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class FirstCreationExtrasSupplier(private val activity: ComponentActivity) : () -> CreationExtras {
    override fun invoke(): CreationExtras = activity.defaultViewModelCreationExtras
}
