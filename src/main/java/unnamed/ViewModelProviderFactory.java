/*
 * Dagger-style provider that builds a new AccessRequestManager on each get call. It calls get on
 * each of its six injected providers once per build. Whether the dependencies are shared or fresh
 * depends on those providers.
 */
package unnamed;
import javax.inject.Provider;

public final class ViewModelProviderFactory implements Supplier {
   public final Provider<AccessCallback> accessCallbackProvider;
   public final Provider<UserRepository> userRepositoryProvider;
   public final Provider<NetworkClient> networkClientProvider;
   public final Provider<DeviceStateHolder> deviceStateHolderProvider;
   public final Provider<ResourceRepository> resourceRepositoryProvider;
   public final Provider<ToggleState> toggleStateProvider;

   /**
    * Parameter order differs from the field declaration order. get follows the parameter order,
    * which is the order AccessRequestManager takes them.
    */
   public ViewModelProviderFactory(Provider<DeviceStateHolder> deviceStateHolderProvider, Provider<AccessCallback> accessCallbackProvider, Provider<UserRepository> userRepositoryProvider, Provider<ResourceRepository> resourceRepositoryProvider, Provider<NetworkClient> networkClientProvider, Provider<ToggleState> toggleStateProvider) {
      this.deviceStateHolderProvider = deviceStateHolderProvider;
      this.accessCallbackProvider = accessCallbackProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.resourceRepositoryProvider = resourceRepositoryProvider;
      this.networkClientProvider = networkClientProvider;
      this.toggleStateProvider = toggleStateProvider;
   }

   @Override
   public final Object get() {
      // Providers are resolved at call time, not at construction, so each build sees whatever the
      // providers return at that moment.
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
