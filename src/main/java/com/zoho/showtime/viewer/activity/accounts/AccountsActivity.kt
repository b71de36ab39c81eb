/*
 * Runs the accounts screen. A view model is built lazily from the login-data DAO, the analytics
 * object and a suspend callback that confirms removing an account. The Compose content, drawn
 * inside the app theme, reaches that view model through the companion getter.
 */
package com.zoho.showtime.viewer.activity.accounts

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.zoho.showtime.viewer.room.ViewerDataBase
import kotlin.coroutines.Continuation
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zoho.showtime.viewer.util.api.ApiUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AccountsViewModel
import unnamed.AppGlobals
import unnamed.AppTheme
import unnamed.ClientLoginData
import unnamed.ClientPortalAuth
import unnamed.SessionBaseActivity
import unnamed.ViewerSessionManager

internal class AccountsActivity : SessionBaseActivity() {

    /**
     * The factory runs only when the view model is first read. While the activity's view-model
     * store keeps the instance, later reads reuse it and the factory does not run again.
     */
    private val viewModel: AccountsViewModel by viewModels {
        viewModelFactory {
            initializer {
                // Removal is confirmed with whatever Boolean the sign-out call returns. The data
                // center is saved before that, because withContext suspends until the IO work
                // finishes.
                val confirmRemoval: suspend (ClientLoginData) -> Boolean = { clientLoginData ->
                    // Store the data center matching the account's domain before signing out
                    withContext(Dispatchers.IO) {
                        // The data center is chosen from the account's own domain suffix, not from
                        // the current selection.
                        val selectedDataCenter = ApiUrls.DataCenter.fromDomain(clientLoginData.urlSuffix)
                        ViewerSessionManager.INSTANCE.saveDomainSelection(selectedDataCenter)
                    }
                    ClientPortalAuth.signOut(clientLoginData.zaid)
                }
                // The suspend lambda is passed typed as a function that takes an explicit
                // Continuation.
                AccountsViewModel(ViewerDataBase.getInstance().getClientLoginDataDao(), AppGlobals.analytics, confirmRemoval as (ClientLoginData, Continuation<Boolean>) -> Any?)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                // The content lambda gets this activity and the current composer, and from them
                // reads the view model.
                AccountsContentLambda(this).invoke(currentComposer, 0)
            }
        }
    }

    companion object {
        /** The screen's view model, as its content lambda reads it. */
        @JvmStatic
        fun getViewModel(activity: AccountsActivity) = activity.viewModel
    }
}
