/*
 * Supplies the activity's ViewModelStore on each call. The lazily created view model is therefore
 * kept in, and reused from, that activity's store.
 */
package com.zoho.showtime.viewer.modules.home.handouts;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelStore;

public final class HandoutsStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public HandoutsStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        // Throws at once, naming viewModelStore, if the activity returned null.
        Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
        return store;
    }
}
