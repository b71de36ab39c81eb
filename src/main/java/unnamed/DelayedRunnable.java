/*
 * Defers one call that takes an int. Kind 0 casts target to RtcClient.Handler and calls
 * handle(value); any other kind passes target and value to SurfaceTextureHelper.e.
 */
package unnamed;

import org.webrtc.SurfaceTextureHelper;

public final class DelayedRunnable implements Runnable {

    public final Object target;
    public final int value;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((RtcClient.Handler) target).handle(value);
                return;
            }

            // A target of the wrong type for its kind fails with ClassCastException when run.
            default: {
                SurfaceTextureHelper.e((SurfaceTextureHelper) target, value);
            }
        }
    }

    public DelayedRunnable(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }
}
