/*
 * Factory for ConferenceSessionManager. It stores eleven kl4 providers and, on each get() call,
 * pulls one value from every provider and passes them to a new ConferenceSessionManager. No
 * provider is queried at construction time, only when get() runs, and each get() call builds a
 * separate manager.
 */
package unnamed;

import android.content.Context;

public final class ConferenceSessionManagerProvider implements mm1 {
    /**
     * Each field holds a provider, not a value. Its position in the get() argument list fixes
     * which ConferenceSessionManager parameter it feeds.
     */
    public final kl4<Context> contextProvider;
    public final kl4<tt0> scopeProvider;
    public final kl4<Analytics> analyticsProvider;
    public final kl4<DeviceStateHolder> deviceStateProvider;
    public final kl4<ConferenceMonitor> monitorProvider;
    public final kl4<ConfStates> confStatesProvider;
    public final kl4<StreamViewManager> streamViewManagerProvider;
    public final kl4<AudioDevice> audioDeviceProvider;
    public final kl4<ConferenceEngine.Factory> engineFactoryProvider;
    public final kl4<ComponentHolder<ConferenceEngineListener>> listenerHolderProvider;
    public final kl4<ComponentHolder<ConferenceEngine>> engineHolderProvider;


    /**
     * Parameters are stored without checks, so a null provider only fails later, when get() calls
     * it.
     */
    public ConferenceSessionManagerProvider (final kl4<Context> contextProvider, final kl4<tt0> scopeProvider, final kl4<Analytics> analyticsProvider,
                                             final kl4<DeviceStateHolder> deviceStateProvider, final kl4<ConferenceMonitor> monitorProvider,
                                             final kl4<ConfStates> confStatesProvider, final kl4<StreamViewManager> streamViewManagerProvider,
                                             final kl4<AudioDevice> audioDeviceProvider, final kl4<ConferenceEngine.Factory> engineFactoryProvider,
                                             final kl4<ComponentHolder<ConferenceEngineListener>> listenerHolderProvider,
                                             final kl4<ComponentHolder<ConferenceEngine>> engineHolderProvider) {
        this.contextProvider = contextProvider;
        this.scopeProvider = scopeProvider;
        this.analyticsProvider = analyticsProvider;
        this.deviceStateProvider = deviceStateProvider;
        this.monitorProvider = monitorProvider;
        this.confStatesProvider = confStatesProvider;
        this.streamViewManagerProvider = streamViewManagerProvider;
        this.audioDeviceProvider = audioDeviceProvider;
        this.engineFactoryProvider = engineFactoryProvider;
        this.listenerHolderProvider = listenerHolderProvider;
        this.engineHolderProvider = engineHolderProvider;
    }


    @Override
    public final Object get () {
        // Java evaluates arguments left to right, so providers are queried in field order, from
        // context to engine holder. If one throws, the later ones are not queried and no manager
        // is built.
        return new ConferenceSessionManager(this.contextProvider.get(), this.scopeProvider.get(), this.analyticsProvider.get(), this.deviceStateProvider.get(),
                                            this.monitorProvider.get(), this.confStatesProvider.get(), this.streamViewManagerProvider.get(), this.audioDeviceProvider.get(),
                                            this.engineFactoryProvider.get(), this.listenerHolderProvider.get(), this.engineHolderProvider.get());
    }
}
