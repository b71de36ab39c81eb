/*
 * Bundles an Android Context with later-assigned room config, presenter controls and lifecycle
 * slots.
 */
package unnamed;

import android.content.Context;

public final class ContextBundle {

    /**
     * The only value fixed at construction; the other three fields start null.
     */
    public final Context context;
    public RoomConfig serviceHandle;
    public PresenterControls dispatcher;
    public androidx.lifecycle.Lifecycle lifecycle;

    public ContextBundle(Context context) {
        this.context = context;
    }
}
