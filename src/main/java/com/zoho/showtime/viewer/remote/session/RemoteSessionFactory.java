/*
 * Builds a MicAndCamStateRestorer for each RemoteSessionData. The context, coroutine scope and
 * publish states are taken from the singleton component's providers.
 */
package com.zoho.showtime.viewer.remote.session;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import unnamed.PublishStates;
import unnamed.RemoteSessionData;
import unnamed.SingletonComponentImpl;

public final class RemoteSessionFactory implements MicAndCamStateRestorer.Factory {
    public final SingletonComponentImpl component;

    public RemoteSessionFactory(SingletonComponentImpl component) {
        this.component = component;
    }

    @Override
    public final MicAndCamStateRestorer create(RemoteSessionData remoteSessionData) {
        SingletonComponentImpl singletonComponent = this.component;
        // All three providers are queried on every create call, so the only per-call input is
        // remoteSessionData.
        Context context = (Context) singletonComponent.contextProvider.get();
        CoroutineScope scope = (CoroutineScope) singletonComponent.scopeProvider.get();
        PublishStates publishStates = (PublishStates) singletonComponent.publishStatesProvider.get();
        return new MicAndCamStateRestorer(context, scope, publishStates, remoteSessionData);
    }
}
