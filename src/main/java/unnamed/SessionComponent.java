/*
 * Wires one session's object graph from a parent component, a media component and the session's
 * connection id, client and view state. The constructor wraps the given values as providers, then
 * builds factories in dependency order. Playback, event and render factories feed the decoder
 * factory, which feeds the stream factory along with config and view state. A PlaybackController
 * built from the connection id feeds the presenter factory. The two getters return the instance
 * values of the stream and presenter providers, typed as the connection and member factories.
 */
package unnamed;

import org.webrtc.EglBase;

public final class SessionComponent implements SessionComponentApi {
    public Provider clientProvider;
    public Provider connectionProvider;
    /**
     * Kept as a ConfigFactory rather than wrapped with Provider.create, and passed as is into the
     * stream inputs.
     */
    public ConfigFactory configProvider;
    public Provider viewStateProvider;
    public Provider playbackProvider;
    public Provider eventProvider;
    public Provider renderProvider;
    public Provider decoderProvider;
    public Provider streamProvider;
    /**
     * Built directly, not through Provider.create, and shares configDefaults with configProvider.
     */
    public PlaybackController playbackController;
    public Provider presenterProvider;

    public SessionComponent(ParentComponent parent, MediaComponent media, Long connectionId, SessionClient client, ViewStateHolder viewState) {
        this.clientProvider = (Provider) Provider.create(client);
        Binding connectionBinding = Provider.create(connectionId);
        this.connectionProvider = (Provider) connectionBinding;
        Provider baseProvider = parent.baseProvider;
        ConfigDefaults configDefaults = ConfigDefaults.Holder.INSTANCE;
        // Uses the connection id binding with the parent's base provider and the shared config
        // defaults.
        this.configProvider = new ConfigFactory(connectionBinding, baseProvider, configDefaults, 0);
        this.viewStateProvider = (Provider) Provider.create(viewState);
        PlaybackInputs playbackInputs = new PlaybackInputs(parent.baseProvider, this.clientProvider);
        this.playbackProvider = (Provider) Provider.create(new PlaybackFactory(playbackInputs));
        InstanceProvider<EngineConfig> engineConfigProvider = parent.engineConfigProvider;
        EventInputs eventInputs = new EventInputs(parent.baseProvider, engineConfigProvider);
        this.eventProvider = (Provider) Provider.create(new EventFactory(eventInputs));
        InstanceProvider<EglBase> eglBaseProvider = media.eglBaseProvider;
        RenderInputs renderInputs = new RenderInputs(eglBaseProvider);
        Binding renderBinding = Provider.create(new RenderFactory(renderInputs));
        this.renderProvider = (Provider) renderBinding;
        // Needs the playback, event and render providers already assigned, so these lines cannot
        // be reordered ahead of them.
        DecoderInputs decoderInputs = new DecoderInputs(parent.baseProvider, media.eglBaseProvider, this.playbackProvider, this.eventProvider, renderBinding);
        Binding decoderBinding = Provider.create(new DecoderFactory(decoderInputs));
        this.decoderProvider = (Provider) decoderBinding;
        PresenterDefaults presenterDefaults = PresenterDefaults.Holder.INSTANCE;
        // Depends on configProvider, viewStateProvider and the decoder binding, so it must follow
        // all three.
        StreamInputs streamInputs = new StreamInputs(parent.baseProvider, this.clientProvider, this.configProvider, this.viewStateProvider, decoderBinding);
        this.streamProvider = (Provider) Provider.create(new StreamFactory(streamInputs));
        Provider sharedBaseProvider = parent.baseProvider;
        this.playbackController = new PlaybackController(this.connectionProvider, sharedBaseProvider, configDefaults);
        PresenterInputs presenterInputs = new PresenterInputs(sharedBaseProvider, this.playbackController, presenterDefaults);
        this.presenterProvider = (Provider) Provider.create(new PresenterFactory(presenterInputs));
    }

    @Override
    public final LocalConnection.Factory getConnectionFactory() {
        // Casts the provider's instance field; a value of another type fails here with
        // ClassCastException.
        return (LocalConnection.Factory) this.streamProvider.instance;
    }

    @Override
    public final LocalMember.Factory getMemberFactory() {
        return (LocalMember.Factory) this.presenterProvider.instance;
    }
}
