/*
 * Supplies the activity's ViewModelStore to ViewModelLazy, so the view model is kept in and reused
 * from that store; onComplete fetches and null-checks it, and invoke returns the same result.
 */
package com.zoho.showtime.viewer.activity.guestRegister;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import unnamed.CompletionCallback;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelStoreProvider extends Lambda implements CompletionCallback, kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object onComplete() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // A null store fails here with the property name in the error.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    /** The same value under kotlin's name, as ViewModelLazy asks for it. */
    @Override
    public final Object invoke() {
        return onComplete();
    }
}
