/*
 * Zero-argument callback that opens the test form for a started test. It uses the fragment's home
 * view model and the testUniqueId carried by the state.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.Func0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FormGSelectHandler extends Lambda implements Func0 {
    public final ChangeSlideLikeStatusCoroutine fragment;
    public final RunningTalkResourceState state;

    public FormGSelectHandler(ChangeSlideLikeStatusCoroutine fragment, RunningTalkResourceState state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ChangeSlideLikeStatusCoroutine fragment = this.fragment;
        ChangeSlideLikeStatusCoroutine.Companion companion = ChangeSlideLikeStatusCoroutine.Companion;
        // The state is cast to TestStarted, so this handler must only be built for that state. Any
        // other state throws ClassCastException when the handler is invoked.
        fragment.getHomeViewModel().openTestForm(((RunningTalkResourceState.TestStarted) this.state).testUniqueId);
        return Unit.INSTANCE;
    }
}
