/*
 * Supplies the activity's default ViewModelProvider.Factory when it is asked for, so a
 * ViewModelLazy can fetch it only when the view model is first built; invoke returns the same
 * result as onComplete.
 */
package com.zoho.showtime.viewer.activity.guestRegister;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CompletionCallback;

public final class DefaultViewModelFactoryProvider extends Lambda implements CompletionCallback, kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public DefaultViewModelFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object onComplete() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with the property name in the error, instead of being handed
        // on to the lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    /** The same value under kotlin's name, as ViewModelLazy asks for it. */
    @Override
    public final Object invoke() {
        return onComplete();
    }
}
