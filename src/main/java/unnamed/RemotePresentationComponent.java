/*
 * Builds the object graph for a remote presentation session in its constructor and serves parts of
 * it through getters. Caller-supplied values such as the activity, session id, name, token and
 * visibility flow are wrapped in InstanceProvider. Most services are created through
 * Providers.cached over a factory. Later factories take earlier providers as arguments, so the
 * assignment order in the constructor is also the dependency order. The getters call get on the
 * matching provider each time; whether that returns one shared object depends on Providers.cached.
 */
package unnamed;
import com.google.firebase.components.EventBus;
import io.jsonwebtoken.impl.security.Providers;

import com.zoho.showtime.viewer.remote.session.RemotePresentationHomeActivity;
import com.zoho.showtime.viewer.remote.session.RemoteSessionFactory;

public final class RemotePresentationComponent implements Component {
    public Provider<AVPermissionHelper> permissionHelperProvider;
    public InstanceProvider activityInstance;
    public Provider<ZConfSessionManager> sessionManagerProvider;
    public Provider<ConfStates> confStatesProvider;
    public EventBus eventBus;
    public Provider<LifecycleStateHolder> lifecycleStateProvider;
    public final Dependencies dependencies;
    public Provider<ZConfComponentHolder<ZConfSessionDb>> sessionDbHolderProvider;
    public Provider<ZConfComponentHolder<ZConfConfiguration>> configurationHolderProvider;
    public Provider<StreamViewManager> streamViewManagerProvider;
    public JoinUseCase joinUseCase;
    public InstanceProvider nameProvider;
    public Provider<AccessRequestManager> accessRequestManagerProvider;
    public Provider<DeviceStateHolder> deviceStateProvider;
    public Provider<ZConfMonitor> monitorProvider;
    /**
     * Reference to this component itself.
     */
    public final RemotePresentationComponent self = this;
    public RemoteController remoteController;
    public RoomGateway roomGateway;
    public InstanceProvider sessionIdProvider;
    public ServiceFactory sessionGuard;
    public ContextProvider presenter;
    public InstanceProvider visibilityProvider;

    public Provider<ZConfSessionMembers> sessionMembersProvider;

    public Provider<TalkAccessApi> talkAccessApiProvider;

    public InstanceProvider remoteSessionFactoryProvider;

    public StateMachine stateMachine;

    public InstanceProvider tokenProvider;

    public InstanceProvider remoteModuleProvider;

    public ComponentProvider moduleHelper;

    public InstanceProvider optionalProvider;

    /**
     * Passed in by the caller and returned unchanged by getVisibility. The same flow is also
     * wrapped in visibilityProvider, so both paths reach one object.
     */
    public final MutableStateFlow<Boolean> visibility;

    @Override
    public final ZConfSessionMembers getSessionMembers() {
        return this.sessionMembersProvider.get();
    }

    @Override
    public final ConfStates getConfStates() {
        return this.confStatesProvider.get();
    }

    @Override
    public final MutableStateFlow<Boolean> getVisibility() {
        return this.visibility;
    }

    @Override
    public final DeviceStateHolder getDeviceState() {
        return this.deviceStateProvider.get();
    }

    @Override
    public final StreamViewManager getStreamViewManager() {
        return this.streamViewManagerProvider.get();
    }

    @Override
    public final ZConfComponentHolder<ZConfSessionDb> getSessionDbHolder() {
        return this.sessionDbHolderProvider.get();
    }

    @Override
    public final ZConfComponentHolder<ZConfConfiguration> getConfigurationHolder() {
        return this.configurationHolderProvider.get();
    }

    /**
     * Each provider is stored before the next factory is built, because factories capture whatever
     * field value exists at that moment. Moving a line above the assignment of a provider it uses
     * would pass null instead.
     */
    public RemotePresentationComponent(Dependencies dependencies, RemotePresentationHomeActivity remotePresentationHomeActivity, MutableStateFlow visibility, AudioDevice audioDevice, String sessionId, String name, String token, DrawableResolver drawableResolver) {
        this.dependencies = dependencies;
        this.visibility = visibility;
        this.confStatesProvider = Providers.cached(ConfStatesModule.Holder.INSTANCE);
        BindingFactory activityFactory = InstanceProvider.create(remotePresentationHomeActivity);
        this.activityInstance = (InstanceProvider) activityFactory;
        // The presenter wraps the same activity factory as activityInstance, so both bindings
        // resolve to the one activity passed in.
        this.presenter = new ContextProvider(activityFactory);
        this.deviceStateProvider = Providers.cached(ObjectFactory.SingletonHolder.INSTANCE);
        this.sessionIdProvider = (InstanceProvider) InstanceProvider.create(sessionId);
        this.talkAccessApiProvider = Providers.cached(TalkAccessApiModule.Holder.INSTANCE);
        Provider<ZConfComponentHolder<ZConfConfiguration>> configurationHolder = Providers.cached(DefaultStoreProvider.SingletonHolder.INSTANCE);
        this.configurationHolderProvider = configurationHolder;
        // The monitor needs the session id, the application provider from dependencies, the
        // talk-access API and the configuration holder, so all four are created above it.
        this.monitorProvider = Providers.cached(new ZConfMonitorProvider(this.sessionIdProvider, dependencies.applicationProvider, this.talkAccessApiProvider, configurationHolder));
        this.streamViewManagerProvider = Providers.cached(StreamViewManagerModule.Holder.INSTANCE);
        // A null audio device becomes InstanceProvider.EMPTY rather than a provider holding null.
        this.optionalProvider = audioDevice == null ? InstanceProvider.EMPTY : new InstanceProvider<>(audioDevice);
        // ComponentProvider is given this component before the fields from the session manager
        // onward are assigned.
        this.moduleHelper = new ComponentProvider(this);
        Provider<ZConfComponentHolder<ZConfSessionDb>> sessionDbHolder = Providers.cached(ProviderFactory2.Holder.INSTANCE);
        this.sessionDbHolderProvider = sessionDbHolder;
        // The session manager depends on eleven providers, including the local sessionDbHolder
        // created just above.
        Provider<ZConfSessionManager> sessionManager = Providers.cached(new SessionManagerFactory(
                this.activityInstance,
                this.presenter,
                dependencies.applicationProvider,
                this.deviceStateProvider,
                this.monitorProvider,
                this.confStatesProvider,
                this.streamViewManagerProvider,
                this.optionalProvider,
                this.moduleHelper,
                this.configurationHolderProvider,
                sessionDbHolder
        ));
        this.sessionManagerProvider = sessionManager;
        // One token factory is shared by the event bus, RoomGateway, JoinUseCase and
        // RemoteController, so they all see the same token binding.
        BindingFactory tokenFactory = InstanceProvider.create(token);
        this.tokenProvider = (InstanceProvider) tokenFactory;
        EventBus eventBusLocal = new EventBus(tokenFactory);
        this.eventBus = eventBusLocal;
        this.roomGateway = new RoomGateway(this.deviceStateProvider, tokenFactory, eventBusLocal);
        // Order matters here: JoinUseCase needs the session manager, RemoteController needs
        // JoinUseCase, and the access request manager below needs all four of these objects.
        this.joinUseCase = new JoinUseCase(this.deviceStateProvider, tokenFactory, eventBusLocal, sessionManager);
        this.remoteController = new RemoteController(this.deviceStateProvider, tokenFactory, sessionManager, eventBusLocal, this.joinUseCase);
        this.stateMachine = new StateMachine(this.deviceStateProvider, eventBusLocal);
        this.accessRequestManagerProvider = Providers.cached(new ViewModelProviderFactory(this.deviceStateProvider, this.roomGateway, this.joinUseCase, this.remoteController, this.stateMachine, sessionManager));
        this.nameProvider = (InstanceProvider) InstanceProvider.create(name);
        this.lifecycleStateProvider = Providers.cached(LifecycleStateModule.Holder.INSTANCE);
        ServiceFactory sessionGuardLocal = new ServiceFactory(this.tokenProvider, this.talkAccessApiProvider, 1);
        this.sessionGuard = sessionGuardLocal;
        this.permissionHelperProvider = Providers.cached(PermissionModule.Holder.INSTANCE);
        // The remote module gets fourteen dependencies, including sessionGuard and the access
        // request manager, so it must stay after both of them.
        this.remoteModuleProvider = (InstanceProvider) InstanceProvider.create(new RemoteModule(new RemoteDependencies(
                this.tokenProvider,
                this.nameProvider,
                this.sessionIdProvider,
                dependencies.applicationProvider,
                this.lifecycleStateProvider,
                this.deviceStateProvider,
                this.sessionManagerProvider,
                this.confStatesProvider,
                this.streamViewManagerProvider,
                sessionGuardLocal,
                this.talkAccessApiProvider,
                this.sessionDbHolderProvider,
                this.permissionHelperProvider,
                this.accessRequestManagerProvider
        )));
        // Both this factory and the session members provider below use ProviderFactory; the
        // trailing int is passed unchanged to ProviderFactory.
        this.remoteSessionFactoryProvider = (InstanceProvider) InstanceProvider.create(
                new RemoteSessionFactory(new ProviderFactory(
                this.activityInstance,
                this.presenter,
                this.deviceStateProvider,
                2
        )));
        this.sessionMembersProvider = Providers.cached(new ProviderFactory(this.activityInstance, this.confStatesProvider, this.sessionDbHolderProvider, 3));
        this.visibilityProvider = (InstanceProvider) InstanceProvider.create(visibility);
    }
}
