/*
 * Zero-argument callback that opens the test form for a stopped test. It uses the fragment's home
 * view model and the testUniqueId carried by the state.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import unnamed.Func0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FormHSelectHandler extends Lambda implements Func0 {
    public final ChangeSlideLikeStatusCoroutine fragment;
    public final RunningTalkResourceState state;

    public FormHSelectHandler(ChangeSlideLikeStatusCoroutine fragment, RunningTalkResourceState state) {
        super(0);
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ChangeSlideLikeStatusCoroutine fragment = this.fragment;
        ChangeSlideLikeStatusCoroutine.Companion companion = ChangeSlideLikeStatusCoroutine.Companion;
        // The state is cast to TestStopped, so this handler must only be built for that state. Any
        // other state throws ClassCastException when the handler is invoked.
        fragment.getHomeViewModel().openTestForm(((RunningTalkResourceState.TestStopped) this.state).testUniqueId);
        return Unit.INSTANCE;
    }
}
