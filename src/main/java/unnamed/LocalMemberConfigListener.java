/*
 * Android component callback for the local member. On a configuration change it logs the new
 * orientation and launches ConfigurationChangeCoroutine in the member's scope, which reads the
 * current screen size and starts the screen update. On low memory it only logs a message.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

public final class LocalMemberConfigListener implements ComponentCallbacks {
    public final LocalMember localMember;

    public LocalMemberConfigListener(LocalMember localMember) {
        this.localMember = localMember;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // A null configuration throws here, before anything is logged or launched.
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        LoggingExtensionsKt.logDebug(this.localMember, new ConfigurationChangedMessage(newConfig));
        LocalMember localMember = this.localMember;
        CoroutineBuildersKt.launch(localMember.memberScope, null, 0, new ConfigurationChangeCoroutine(localMember, null), 3);
    }

    @Override
    public final void onLowMemory() {
        LoggingExtensionsKt.logDebug(this.localMember, LowMemoryMessage.INSTANCE);
    }
}
