/*
 * Builds an audio bridge component for one job. The job is wrapped as an instance factory, an
 * AudioBridgeFactory is created from the engine, shared injector, job and settings factories, and
 * that factory is wrapped by ScopedProviders.provider.
 */
package unnamed;
import javax.inject.Provider;
import kotlinx.coroutines.CompletableJob;

public final class LazyRepositoryProvider implements AudioBridgeComponent {
    /**
     * Holds the factory made from the job passed in.
     */
    public InstanceFactory provider;

    public Provider<AudioBridge> mainStore;

    public LazyRepositoryProvider(SharedComponent sharedComponent, CompletableJob completableJob) {
        BindingFactory jobFactory = InstanceFactory.create(completableJob);
        this.provider = (InstanceFactory) jobFactory;
        EngineFactory engineFactory = EngineFactory.InstanceHolder.INSTANCE;
        InstanceFactory injector = sharedComponent.injector;
        SettingsFactory settingsFactory = SettingsFactory.InstanceHolder.INSTANCE;
        this.mainStore = ScopedProviders.provider(new AudioBridgeFactory(engineFactory, injector, jobFactory, settingsFactory));
    }

    @Override
    public final AudioBridge getAudioBridge() {
        // Each call goes through the provider built in the constructor.
        return this.mainStore.get();
    }
}
