/*
 * Builds a PeerConnectionManager for each create call. The caller supplies the connection listener
 * and error callback, and the mediator, EGL base and coroutine scope are fetched from the
 * component's providers at that moment.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SurfaceRendererFactory implements PeerConnectionManager.PeerConnectionManagerFactory {
  public final SurfaceRendererComponent component;

  @Override
  public final PeerConnectionManager create(PeerConnectionManager.ConnectionListener listener, Function1<? super AudioFailure, Unit> onError) {
    final SurfaceRendererComponent surfaceRendererComponent = this.component;

    return new PeerConnectionManager(surfaceRendererComponent.mediatorProvider.get(),
                                     surfaceRendererComponent.eglBaseProvider.get(),
                                     listener, onError, surfaceRendererComponent.coroutineScopeProvider.get()
    );
  }

  public SurfaceRendererFactory(SurfaceRendererComponent component) {
    this.component = component;
  }
}
