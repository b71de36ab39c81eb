/*
 * A no-argument function that returns the activity's default view-model creation extras when
 * invoked. HandoutsActivity passes it to ViewModelLazy, so the extras are read at call time, not
 * when this object is built.
 */
package com.zoho.showtime.viewer.modules.home.handouts;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HandoutsExtrasProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public HandoutsExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
