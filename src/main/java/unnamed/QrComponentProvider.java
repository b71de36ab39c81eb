/*
 * Dependency-injection component that assembles one provider of AudioConfManager from pieces of
 * several other components and hands out results through get. The constructor wraps the IO and
 * main dependencies. It then passes them, together with fields of the conference component, the
 * dialog fragment's instance and the remote presentation component, into an
 * AudioConfManagerFactory whose result goes through Providers.provide.
 */
package unnamed;
import io.jsonwebtoken.impl.security.Providers;

public final class QrComponentProvider implements AudioConfManagerComponent {
    public ProviderWrapper ioProvider$delegate;
    public ProviderWrapper mainProvider$delegate;
    public Provider<AudioConfManager> provider$delegate;

    public QrComponentProvider(BaseBindingDialogFragment baseBindingDialogFragment, RemotePresentationComponent remotePresentationComponent, ConfComponent confComponent, MainDependency mainDependency, IoDependency ioDependency, ComponentDependency componentDependency) {
        this.ioProvider$delegate = (ProviderWrapper) ProviderWrapper.wrap(ioDependency);
        // The same wrapped main dependency is both stored in the field and given to the factory,
        // so both refer to one wrapper object.
        Factory mainFactory = ProviderWrapper.wrap(mainDependency);
        this.mainProvider$delegate = (ProviderWrapper) mainFactory;
        // The provider is built once, in the constructor; every later get call goes through this
        // single field.
        this.provider$delegate =
                Providers.provide(new AudioConfManagerFactory(
                        confComponent.appInstance,
                        confComponent.roomProvider,
                        confComponent.audioProvider,
                        this.ioProvider$delegate,
                        mainFactory,
                        baseBindingDialogFragment.fragmentInstance,
                        remotePresentationComponent.presentationProvider,
                        confComponent.userProvider,
                        confComponent.mediaFactory,
                        remotePresentationComponent.stateProvider,
                        remotePresentationComponent.eventsProvider,
                        remotePresentationComponent.viewerProvider,
                        confComponent.configInstance,
                        confComponent.signalingFactory));
    }

    @Override
    public final AudioConfManager get() {
        // Delegates to the stored provider, so whether each call yields a new or a shared
        // AudioConfManager is decided by that provider.
        return this.provider$delegate.get();
    }
}
