/*
 * Collects view events and turns each into a UI side effect: a short snackbar with the given
 * message, or a back-press.
 */
package unnamed

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun AccountsViewEffect(
    flow: Flow<AccountsViewEvent>,
    scaffoldState: ScaffoldState,
    message: String,
    onBackPressedDispatcher: OnBackPressedDispatcher?,
) {
    // collectLatest cancels a still-running handler, such as a snackbar being shown, once a newer
    // event arrives.
    flow.collectLatest { event ->
        when (event) {
            AccountsViewEvent.ShowToast -> scaffoldState.snackbarHostState.showSnackbar(
                message,
                null,
                SnackbarDuration.Short
            )
            AccountsViewEvent.Back -> onBackPressedDispatcher?.onBackPressed()
        }
    }
}
