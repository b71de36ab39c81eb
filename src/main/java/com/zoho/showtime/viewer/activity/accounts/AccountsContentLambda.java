/*
 * Compose content for the accounts activity. It reads the view model's state flow, collects it as
 * Compose state so that new values trigger recomposition, and draws the accounts screen with that
 * state, the view model's content data and a callback that sends events back to the view model.
 */
package com.zoho.showtime.viewer.activity.accounts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.AccountsScreenKt;
import unnamed.AccountsViewState;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class AccountsContentLambda extends Lambda implements Function2 {
    public final AccountsActivity activity;

    public AccountsContentLambda(AccountsActivity accountsActivity) {
        super(2);
        this.activity = accountsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer stateHolder = (Composer) obj;
        // When the changed flags masked with 0xb equal 2 and the composer allows skipping, nothing
        // is recomposed and the composer jumps to the group's end. In every other case the screen
        // is composed again.
        if ((((Number) obj2).intValue() & 0xb) != 2 || !stateHolder.getSkipping()) {
            StateFlow stateStream = (StateFlow) AccountsActivity.getViewModel(this.activity).state.getValue();
            stateHolder.startReplaceableGroup(-1439883919);
            // The flow's current value is the initial state, so the first frame already shows real
            // data. Later emissions replace it.
            State observedState = SnapshotStateKt.collectAsState(stateStream, stateStream.getValue(), EmptyCoroutineContext.INSTANCE, stateHolder, 0, 0);
            stateHolder.endReplaceableGroup();
            AccountsViewState state = (AccountsViewState) observedState.getValue();
            // The view model is looked up again for each argument, and the event callback wraps
            // that view model so that screen actions reach its setEvent.
            AccountsScreenKt.AccountsScreen(state, AccountsActivity.getViewModel(this.activity).contentData, new SetEventFunction(AccountsActivity.getViewModel(this.activity)), stateHolder, 72);
        } else {
            stateHolder.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
