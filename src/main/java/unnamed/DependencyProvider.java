/*
 * Supplies a new CameraToAllHandler on every get() call, taking one value from each of seven kl4
 * providers stored at construction. The values are passed by position, so the two String providers
 * must stay sixth and seventh to reach the matching constructor arguments.
 */
package unnamed;

public final class DependencyProvider implements mm1 {
    public final kl4<tt0> scopeProvider;
    public final kl4<ConfConfiguration> configurationProvider;
    public final kl4<ConferencePublisher> publisherProvider;
    public final kl4<PublishStates> publishStatesProvider;
    public final kl4<Analytics> analyticsProvider;
    public final kl4<String> firstStringProvider;
    public final kl4<String> secondStringProvider;

    public DependencyProvider(
            kl4<tt0> scopeProvider,
            kl4<ConfConfiguration> configurationProvider,
            kl4<ConferencePublisher> publisherProvider,
            kl4<PublishStates> publishStatesProvider,
            kl4<Analytics> analyticsProvider,
            kl4<String> firstStringProvider,
            kl4<String> secondStringProvider) {
        this.scopeProvider = scopeProvider;
        this.configurationProvider = configurationProvider;
        this.publisherProvider = publisherProvider;
        this.publishStatesProvider = publishStatesProvider;
        this.analyticsProvider = analyticsProvider;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
    }

    /**
     * Nothing is cached: each call queries all seven providers again and builds a fresh handler
     * from their results.
     */
    @Override
    public final Object get() {
        tt0 scope = this.scopeProvider.get();
        ConfConfiguration configuration = this.configurationProvider.get();
        ConferencePublisher publisher = this.publisherProvider.get();
        PublishStates publishStates = this.publishStatesProvider.get();
        Analytics analytics = this.analyticsProvider.get();
        String firstString = this.firstStringProvider.get();
        String secondString = this.secondStringProvider.get();
        return new CameraToAllHandler(scope, configuration, publisher, publishStates, analytics, firstString, secondString);
    }
}
