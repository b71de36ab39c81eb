/*
 * Default value of completeUpdateAction: when invoked with no arguments, it asks the module's lazy
 * Play update manager to complete the pending update, then returns Unit.
 */
package com.zoho.apptics.appupdates;

import unnamed.CompletionCallback;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class CompleteUpdateAction extends Lambda implements CompletionCallback {
    public static final CompleteUpdateAction INSTANCE = new CompleteUpdateAction();
    public CompleteUpdateAction() {
        super(0);
    }
    @Override
    public final Object onComplete() {
        AppticsInAppUpdates.instance.getAppUpdateManager().completeUpdate();
        return Unit.INSTANCE;
    }
}
