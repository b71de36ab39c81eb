package unnamed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import org.webrtc.EglBase;

/**
 * What SurfaceRendererFactory builds each PeerConnectionManager from: the session host, the
 * shared EGL context and the coroutine scope of the connections.
 */
public final class SurfaceRendererComponent {
    public final Provider<SessionHost> mediatorProvider;
    public final Provider<EglBase> eglBaseProvider;
    public final Provider<CoroutineScope> coroutineScopeProvider;

    public SurfaceRendererComponent(Provider<SessionHost> mediatorProvider, Provider<EglBase> eglBaseProvider, Provider<CoroutineScope> coroutineScopeProvider) {
        this.mediatorProvider = mediatorProvider;
        this.eglBaseProvider = eglBaseProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }
}
