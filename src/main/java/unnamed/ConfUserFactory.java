/*
 * Creates a SubscriberPublisherInfo for a given ConfUserJson. The other six constructor arguments
 * are pulled from the providers in the shared ProviderBundle each time create runs, so whether
 * those objects are shared between instances depends on the providers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.zoho.showtime.viewer.conf.ConfUserJson;

public final class ConfUserFactory implements SubscriberPublisherInfo.Factory {
    public final ProviderBundle dependencies;

    public ConfUserFactory(ProviderBundle providerBundle) {
        this.dependencies = providerBundle;
    }

    @Override
    public final SubscriberPublisherInfo create(ConfUserJson confUserJson) {
        ProviderBundle providerBundle = this.dependencies;
        Context context = providerBundle.contextProvider.get();
        CoroutineScope coroutineScope2 = providerBundle.scopeProvider.get();
        MemberConnector localMemberConnector = providerBundle.connectorProvider.get();
        ZConfPublisher zConfPublisher = providerBundle.publisherProvider.get();
        DeviceStateHolder deviceStateHolder = providerBundle.deviceStateProvider.get();
        ZConfSessionManager zConfSessionManager = providerBundle.sessionManagerProvider.get();
        // The arguments follow the constructor's order: the JSON goes fourth, between the
        // connector and the publisher.
        return new SubscriberPublisherInfo(context, coroutineScope2, localMemberConnector, confUserJson, zConfPublisher, deviceStateHolder, zConfSessionManager);
    }
}
