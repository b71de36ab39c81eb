/*
 * Draws the portal accounts list from an AccountsViewState and sends every tap back as a
 * TalkListAction through onEvent, so the list, the spinner and the confirmation dialog change only
 * when the caller passes a new state. One-off events from the flow are handled by
 * AccountsViewEffect, which runs in a coroutine tied to this screen and works on the same scaffold
 * state and back dispatcher the screen uses.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zoho.showtime.viewer.R
import kotlinx.coroutines.flow.Flow

/**
 * The organisation portals the user is signed in to, each with a remove action that asks for
 * confirmation first; the screen's one-off effects (a message, leaving) come from [contentData].
 */
@Composable
fun AccountsScreen(state: AccountsViewState, contentData: Flow<AccountsViewEvent>, onEvent: (TalkListAction) -> Unit) {
    // The same scaffold state goes to the Scaffold and to the effect, so the effect acts on the
    // scaffold shown here.
    val scaffoldState = rememberScaffoldState()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the effect's coroutine.
    val message = stringResource(R.string.accounts_remove_failed)
    // Null when no back-press owner is provided; the back arrow then does nothing and the effect
    // receives null.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    // Keyed on the flow, so collection restarts only when a different flow is passed, not on each
    // recomposition.
    LaunchedEffect(contentData) {
        AccountsViewEffect(contentData, scaffoldState, message, backDispatcher)
    }
    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.accounts)) },
                navigationIcon = {
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        // The back string serves as the icon's content description for
                        // accessibility services.
                        Icon(painterResource(R.drawable.ic_arrow_back), stringResource(R.string.back))
                    }
                },
            )
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            LazyColumn(Modifier.fillMaxSize()) {
                // Keying rows by zaid keeps each row's identity when the list changes; two
                // accounts with the same zaid would make LazyColumn throw.
                items(state.accounts, key = { it.zaid }) { account ->
                    Row(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Weight 1 gives the text column the width left after the button, so long
                        // names or emails don't push the remove button off the row.
                        Column(Modifier.weight(1f)) {
                            Text(account.orgName, style = MaterialTheme.typography.subtitle1)
                            Text(account.emailId, style = MaterialTheme.typography.body2)
                        }
                        // The tap only reports the account; the dialog appears once the caller's
                        // state sets showRemoveConfirmation.
                        TextButton(onClick = { onEvent(TalkListAction.RemoveClick(account)) }) {
                            Text(stringResource(R.string.remove))
                        }
                    }
                }
            }
            // Drawn in the same Box after the list, so the spinner sits centred on top of it.
            if (state.isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
    }
    // Confirm carries no account, so the handler of RemoveClick must keep the chosen account until
    // Confirm or Dismiss arrives.
    if (state.showRemoveConfirmation) {
        AlertDialog(
            onDismissRequest = { onEvent(TalkListAction.Dismiss) },
            title = { Text(stringResource(R.string.remove_account_title)) },
            text = { Text(stringResource(R.string.remove_account_description)) },
            confirmButton = {
                TextButton(onClick = { onEvent(TalkListAction.Confirm) }) { Text(stringResource(R.string.remove)) }
            },
            dismissButton = {
                TextButton(onClick = { onEvent(TalkListAction.Dismiss) }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}
