package com.zoho.showtime.viewer.activity.accounts;

import unnamed.AccountsScreenKt;
import unnamed.AccountsUiState;
import unnamed.ComposeHelpers;
import unnamed.EmptyContext;
import unnamed.LambdaBase;
import unnamed.ObservedState;
import unnamed.StateHolder;
import unnamed.StateStream;
import unnamed.TwoArgFunction;
import unnamed.UnitValue;

public final class AccountsContentLambda extends LambdaBase implements TwoArgFunction {
    public final AccountsActivity activity;

    public AccountsContentLambda(AccountsActivity accountsActivity) {
        super(2);
        this.activity = accountsActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        // Skips only when the flags masked with 0xb equal exactly 2 and the holder allows
        // skipping. For example, flags 6 give 2 and can skip, but flags 3 give 3 and always
        // recompose.
        if ((((Number) obj2).intValue() & 0xb) != 2 || !stateHolder.isSkipping()) {
            StateStream stateStream = (StateStream) AccountsActivity.getViewModel(this.activity).uiState.getValue();
            stateHolder.startGroup(-1439883919);
            // The current value is the initial state, so the first frame shows it without waiting
            // for an emission.
            ObservedState observedState = ComposeHelpers.collectAsState(stateStream, stateStream.getValue(), EmptyContext.INSTANCE, stateHolder, 0);
            stateHolder.endGroup();
            AccountsUiState state = (AccountsUiState) observedState.getValue();
            // A new SetEventFunction is built on every recomposition, bound to the same view
            // model.
            AccountsScreenKt.AccountsScreen(state, AccountsActivity.getViewModel(this.activity).contentData, new SetEventFunction(AccountsActivity.getViewModel(this.activity)), stateHolder, 72);
        } else {
            stateHolder.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
