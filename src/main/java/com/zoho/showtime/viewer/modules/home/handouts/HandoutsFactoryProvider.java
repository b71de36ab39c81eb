/*
 * A no-argument function that returns the activity's default ViewModelProvider.Factory at the
 * moment it is called. The lazy view model in HandoutsActivity uses it to build
 * PresentationViewModel.
 */
package com.zoho.showtime.viewer.modules.home.handouts;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandoutsFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public HandoutsFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // Throws at once, naming defaultViewModelProviderFactory, if the activity returned null.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }
}
