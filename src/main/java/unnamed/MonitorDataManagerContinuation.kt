/*
 * Looks up the registered ConfigProvider in the shared holder's component list while holding its
 * mutex, and returns that provider's session.
 */
package unnamed
import unnamed.LogUtil.logDebug
import unnamed.ComponentHolder as DataHolder
import unnamed.LogUtil.logDebug as logDebugWithTag

import kotlinx.coroutines.sync.withLock

suspend fun monitorDataManager() = run {
    logDebug(DataHolder) { "component() called for the type=" + ConfigProvider::class.java.simpleName }
    val wrapper = DataHolder.wrapper
    val configProvider = wrapper.mutex.withLock {
        logDebugWithTag(wrapper, wrapper.name) { wrapper.name + " - component()" }
        // first() throws if no ConfigProvider is registered.
        wrapper.components.filterIsInstance<ConfigProvider>().first()
    }
    configProvider.session
}
