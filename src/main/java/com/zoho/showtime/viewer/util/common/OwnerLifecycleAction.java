/*
 * One-argument function called with each view lifecycle owner from the fragment's LiveData; it
 * attaches a new LifecycleBindingClearer for the shared delegate and returns Unit.
 */
package com.zoho.showtime.viewer.util.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwner;
import kotlin.Unit;

public final class OwnerLifecycleAction extends Lambda implements Function1 {

    public final FragmentViewBindingDelegate delegate;

    public OwnerLifecycleAction(FragmentViewBindingDelegate delegate) {
        // Arity 1 matches the single owner argument.
        super(1);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object owner) {
        ((LifecycleOwner) owner).getLifecycle().addObserver(new LifecycleBindingClearer(this.delegate));
        return Unit.INSTANCE;
    }
}
