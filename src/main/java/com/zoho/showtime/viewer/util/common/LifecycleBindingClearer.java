/*
 * Lifecycle observer attached to one view lifecycle owner. It clears the delegate's cached binding
 * when that owner is destroyed, so the next getValue builds a binding for the new view; its other
 * callbacks do nothing.
 */
package com.zoho.showtime.viewer.util.common;

import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleBindingClearer implements DefaultLifecycleObserver {

    public final FragmentViewBindingDelegate<ViewDataBinding> delegate;

    public LifecycleBindingClearer(FragmentViewBindingDelegate<ViewDataBinding> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.delegate.binding = null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
