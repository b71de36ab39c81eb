/*
 * Lazily supplies the Play in-app update manager: when invoked with no arguments, it builds an
 * AppUpdateManager from the context held by the update module.
 */
package com.zoho.apptics.appupdates;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import kotlin.jvm.internal.Lambda;
import unnamed.CompletionCallback;

public final class AppUpdateManagerProvider extends Lambda implements CompletionCallback {

    public static final AppUpdateManagerProvider INSTANCE = new AppUpdateManagerProvider();

    public AppUpdateManagerProvider() {
        super(0);
    }

    @Override
    public final Object onComplete() {
        return AppUpdateManagerFactory.create(AppticsInAppUpdates.instance.getContext());
    }
}
