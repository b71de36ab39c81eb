/*
 * Supplies the module's preferences on demand: when invoked with no arguments, it opens the
 * private preferences file appticsAppUpdateFileName from the module's context, which
 * getPreferences then reads.
 */
package com.zoho.apptics.appupdates;

import kotlin.jvm.internal.Lambda;
import unnamed.CompletionCallback;
import android.content.Context;

public final class SharedPreferencesProvider extends Lambda implements CompletionCallback {
    public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();
    public SharedPreferencesProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return AppticsInAppUpdates.instance.getContext().getSharedPreferences("appticsAppUpdateFileName", Context.MODE_PRIVATE);
    }
}
