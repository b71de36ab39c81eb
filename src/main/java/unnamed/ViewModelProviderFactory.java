package unnamed;

/**
 * Each get() builds a new AccessRequestManager, pulling every dependency from its provider at that
 * moment. Nothing is cached here.
 */
public final class ViewModelProviderFactory implements Supplier {
   public final DependencyProvider2<AccessCallback> accessCallbackProvider;
   public final DependencyProvider2<UserRepository> userRepositoryProvider;
   public final DependencyProvider2<NetworkClient> networkClientProvider;
   public final DependencyProvider2<DeviceStateHolder> deviceStateHolderProvider;
   public final DependencyProvider2<ResourceRepository> resourceRepositoryProvider;
   public final DependencyProvider2<ToggleState> toggleStateProvider;

   public ViewModelProviderFactory(DependencyProvider2<DeviceStateHolder> deviceStateHolderProvider, DependencyProvider2<AccessCallback> accessCallbackProvider, DependencyProvider2<UserRepository> userRepositoryProvider, DependencyProvider2<ResourceRepository> resourceRepositoryProvider, DependencyProvider2<NetworkClient> networkClientProvider, DependencyProvider2<ToggleState> toggleStateProvider) {
      this.deviceStateHolderProvider = deviceStateHolderProvider;
      this.accessCallbackProvider = accessCallbackProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.resourceRepositoryProvider = resourceRepositoryProvider;
      this.networkClientProvider = networkClientProvider;
      this.toggleStateProvider = toggleStateProvider;
   }

   @Override
   public final Object get() {
      // Argument order must match the AccessRequestManager constructor, not the order in which the
      // fields are declared.
      return new AccessRequestManager(
         this.deviceStateHolderProvider.get(),
         this.accessCallbackProvider.get(),
         this.userRepositoryProvider.get(),
         this.resourceRepositoryProvider.get(),
         this.networkClientProvider.get(),
         this.toggleStateProvider.get()
      );
   }
}
