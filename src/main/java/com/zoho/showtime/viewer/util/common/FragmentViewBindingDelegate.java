/*
 * Supplies a fragment's data binding lazily and drops it whenever the fragment's view goes away.
 * The constructor registers a fragment lifecycle observer whose onCreate starts observing the
 * fragment's view lifecycle owners. Each new owner gets a LifecycleBindingClearer, through
 * OwnerLifecycleAction, that nulls the cached binding when that view lifecycle is destroyed.
 * getValue returns the cached binding or builds one from requireView with the factory, so a
 * recreated view gets a fresh binding.
 */
package com.zoho.showtime.viewer.util.common;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentViewBindingDelegate<T extends ViewDataBinding> {

    public final Fragment fragment;

    public final Function1<View, T> bindingFactory;

    /**
     * Cached binding: null until the first getValue and again after the view lifecycle is
     * destroyed. LifecycleBindingClearer writes it directly.
     */
    public T binding;

    public FragmentViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBindingFactory) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        this.bindingFactory = (Function1<View, T>) (Function1) viewBindingFactory;
        fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public final void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter(owner, "owner");
                FragmentViewBindingDelegate<T> delegate = FragmentViewBindingDelegate.this;
                Fragment hostFragment = delegate.fragment;
                // Clears the binding whenever a new view lifecycle is destroyed
                hostFragment.getViewLifecycleOwnerLiveData().observe(hostFragment, new OwnerLifecycleAction(delegate)::invoke);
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

            @Override
            public final void onDestroy(LifecycleOwner owner) {
            }
        });
    }

    /**
     * getViewLifecycleOwner throws when the fragment has no view. The state check fails only for
     * DESTROYED, since every other state is at least INITIALIZED.
     */
    public final T getValue(Fragment thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        T current = this.binding;
        if (current != null) {
            return current;
        }
        LifecycleOwner viewLifecycleOwner = this.fragment.getViewLifecycleOwner();
        Lifecycle lifecycle = viewLifecycleOwner.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "fragment.viewLifecycleOwner.lifecycle");
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            Object created = this.bindingFactory.invoke(thisRef.requireView());
            this.binding = (T) ((ViewDataBinding) created);
            return (T) ((ViewDataBinding) created);
        }
        throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
    }
}
