package unnamed

/** The analytics start's registration of the app's event ids (AnalyticsEventMap), which events are tracked by. */
class ModuleInitializer {
    fun initialize() = AnalyticsEventMap().run {
        initEventMap()
        register()
    }
}
