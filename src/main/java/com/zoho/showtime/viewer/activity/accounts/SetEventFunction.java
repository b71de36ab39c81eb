/*
 * Function reference to a view model's setEvent, used as a one-argument callback. Invoking it with
 * an action launches a coroutine in the view model's scope that delivers the action, so the caller
 * returns at once.
 */
package com.zoho.showtime.viewer.activity.accounts;
import kotlin.jvm.internal.FunctionReferenceImpl;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import unnamed.AccountsViewModel;
import unnamed.BaseComposeViewModel;
import unnamed.BaseComposeViewModelSetEventCoroutine;
import unnamed.CoroutineBuildersKt;
import kotlin.jvm.functions.Function1;
import unnamed.TalkListAction;
import kotlin.Unit;

public final class SetEventFunction extends FunctionReferenceImpl implements Function1 {
    public SetEventFunction(Object receiver) {
        super(1, receiver, AccountsViewModel.class, "setEvent", "setEvent(Lcom/zoho/showtime/viewer/util/common/ViewEvent;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        TalkListAction talkListAction = (TalkListAction) obj;
        AccountsViewModel accountsViewModel = (AccountsViewModel) this.receiver;
        // Fails at once with a NullPointerException if the bound receiver is null, before any
        // coroutine is started.
        Objects.requireNonNull(accountsViewModel);
        // The coroutine runs in viewModelScope, so it is cancelled when the view model is cleared
        // rather than outliving it.
        CoroutineBuildersKt.launchWithDefaults(ViewModelKt.getViewModelScope(accountsViewModel), null, 0, new BaseComposeViewModelSetEventCoroutine((BaseComposeViewModel) accountsViewModel, talkListAction, null), 3);
        return Unit.INSTANCE;
    }

}
