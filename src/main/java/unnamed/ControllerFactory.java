/*
 * Builds AudioLevelSender instances from the caller's coroutine scope, audio output state flow and
 * completion callback, taking the configuration and message handler from the injected
 * SenderDependencies providers.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import com.zoho.showtime.viewer.conf.AudioOutputState;

public final class ControllerFactory implements AudioLevelSender.Factory {
    public final SenderDependencies providers;

    public ControllerFactory(SenderDependencies dependencies) {
        this.providers = dependencies;
    }

    @Override
    public final AudioLevelSender create(CoroutineScope coroutineScope2, StateFlow2<? extends AudioOutputState> stateFlow2, CompletionCallback<Long> completionCallback) {
        // Both providers are queried on every create call.
        return new AudioLevelSender(coroutineScope2, stateFlow2, completionCallback, (ZConfConfiguration) this.providers.configurationProvider.get(), (ZConfMessageHandler) this.providers.messageHandlerProvider.get());
    }
}
