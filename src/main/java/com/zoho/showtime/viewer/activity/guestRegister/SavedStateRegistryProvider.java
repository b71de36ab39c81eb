/*
 * Supplies the activity's default view model creation extras to ViewModelLazy when the view model
 * is built; although named for a saved-state registry, it returns creation extras, and invoke
 * returns the same.
 */
package com.zoho.showtime.viewer.activity.guestRegister;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;
import unnamed.CompletionCallback;

public final class SavedStateRegistryProvider extends Lambda implements CompletionCallback, kotlin.jvm.functions.Function0 {
    public final ComponentActivity activity;

    public SavedStateRegistryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object onComplete() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    /** The same value under kotlin's name, as ViewModelLazy asks for it. */
    @Override
    public final Object invoke() {
        return onComplete();
    }
}
