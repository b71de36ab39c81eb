package unnamed
import unnamed.LogUtil.logDebug
import com.google.android.gms.common.data.DataHolder

import kotlinx.coroutines.sync.withLock

suspend fun monitorDataManager() = run {
    logDebug(DataHolder) { "component() called for the type=" + ConfigProvider::class.java.simpleName }
    val wrapper = DataHolder.wrapper
    val configProvider = wrapper.mutex.withLock {
        logDebugWithTag(wrapper, wrapper.name) { wrapper.name + " - component()" }
        // Picks the first registered ConfigProvider; with none, first() throws
        // NoSuchElementException.
        wrapper.components.filterIsInstance<ConfigProvider>().first()
    }
    configProvider.dataManager()
}
