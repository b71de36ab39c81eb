/*
 * Brings a LifecycleCallback up to the stage its host has already reached by replaying the missed
 * calls in order.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.Objects;

public final class LifecycleCallbackRunnable implements Runnable {
   public final LifecycleCallback callback;
   public final String key;
   public final CallbackHost state;

   public LifecycleCallbackRunnable(CallbackHost state, LifecycleCallback callback, String key) {
      this.state = state;
      this.callback = callback;
      this.key = key;
   }

   @Override
   public final void run() {
      CallbackHost host = this.state;
      // Each threshold is checked on its own, so a higher state also runs every earlier call:
      // lifecycleState 3 calls e, then h, then f, but not i.
      if(host.lifecycleState > 0) {
         LifecycleCallback target = this.callback;
         Bundle savedState = host.savedState;
         Bundle callbackState;
         if(savedState != null) {
            // The callback gets only its own bundle, stored under key; with no saved state it gets
            // null.
            callbackState = savedState.getBundle(this.key);
         } else {
            callbackState = null;
         }

         target.e(callbackState);
      }

      if(this.state.lifecycleState >= 2) {
         this.callback.h();
      }

      if(this.state.lifecycleState >= 3) {
         this.callback.f();
      }

      if(this.state.lifecycleState >= 4) {
         this.callback.i();
      }

      if(this.state.lifecycleState >= 5) {
         Objects.requireNonNull(this.callback);
      }

   }
}
