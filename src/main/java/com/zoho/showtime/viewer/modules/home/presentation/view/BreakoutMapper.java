/*
 * Maps a fetched BreakoutResponse to a successful BreakoutOpened state for the presentation view
 * model. It logs the response when debug flags are on and records a breakout fetch success
 * analytics event.
 */
package com.zoho.showtime.viewer.modules.home.presentation.view;

import com.zoho.showtime.viewer.model.breakout.BreakoutResponse;

import unnamed.Analytics;
import unnamed.AppGlobals;
import unnamed.DebugFlags;
import unnamed.Func1;
import kotlin.jvm.internal.Lambda;
import unnamed.Success;

public final class BreakoutMapper extends Lambda implements Func1 {
    public final ViewPresentationViewModel viewModel;

    public BreakoutMapper(ViewPresentationViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BreakoutResponse breakoutResponse = (BreakoutResponse) obj;
        ViewPresentationViewModel viewPresentationViewModel = this.viewModel;
        if (DebugFlags.enabled) {
            try {
                AppGlobals.analytics.logDebug(viewPresentationViewModel.getClass().getSimpleName() + ":" + System.identityHashCode(viewPresentationViewModel), "getBreakoutData() map called with: breakoutResponse = [" + breakoutResponse + "]");
            } catch (Exception unused) {
            }
        }
        // The event is sent on every mapping, before the state is built. The trailing arguments
        // select the default-argument variant, which leaves the second parameter at its default.
        Analytics.logEvent$default(AppGlobals.analytics, "Breakout-BreakoutFetchSuccess", null, 2, null);
        return new Success<>(new RunningTalkResourceState.BreakoutOpened(breakoutResponse));
    }
}
