/*
 * Callback that, for each id string it receives, launches a coroutine on the connection's scope to
 * apply it with the stored pluginId. It returns without waiting.
 */
package unnamed

import kotlinx.coroutines.launch

class PluginIdLambda(private val localConnection: LocalConnectionImpl, private val pluginId: Long) :
    (String) -> Unit {
    override fun invoke(mId: String) {
        localConnection.coroutineScope.launch {
            localConnection.ApplyPluginIdCoroutine(pluginId, mId)
        }
    }
}
