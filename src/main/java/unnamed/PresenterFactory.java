/*
 * Factory that builds MediaChannelImpl instances. The caller supplies the audio device and both
 * listeners, and on each create call the session host and coroutine scope are fetched from
 * providers held by the MemberStatusEvent.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;

public final class PresenterFactory implements MediaChannelImpl.Factory {

    public final MemberStatusEvent memberStatusEvent;

    public PresenterFactory(MemberStatusEvent memberStatusEvent) {
        this.memberStatusEvent = memberStatusEvent;
    }

    @Override // unnamed.MediaChannelImpl.Factory
    public final MediaChannelImpl create(AudioDevice audioDevice, AudioRouteListener audioRouteListener, MediaChannelListener mediaChannelListener) {
        MemberStatusEvent memberStatusEvent = this.memberStatusEvent;
        // Both providers are cast to CachedProvider, so a provider of any other type fails here
        // with ClassCastException.
        SessionHost sessionHost = (SessionHost) ((CachedProvider) memberStatusEvent.sessionHostProvider).get();
        CoroutineScope coroutineScope = (CoroutineScope) ((CachedProvider) memberStatusEvent.coroutineScopeProvider).get();
        return new MediaChannelImpl(sessionHost, audioDevice, audioRouteListener, mediaChannelListener, coroutineScope);
    }
}
