/*
 * Holds a set of disposables for a lifecycle owner and disposes that set once the owner's
 * lifecycle reaches ON_DESTROY.
 */
package com.zoho.showtime.conference.config;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.DisposableSet;
import unnamed.LifecycleObserverMarker;

@SuppressWarnings("unused")
public final class DisposableContainer implements LifecycleObserverMarker {

    public final DisposableSet disposables = new DisposableSet(0);

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onActivityDestroy() {
        disposables.dispose();
    }

}
