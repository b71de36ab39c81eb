package unnamed

/**
 * The app's analytics as a component of the conference's registry: ViewerApplication registers it
 * at the start, so the conference code finds the app's analytics among the components.
 */
class AnalyticsReporter(val analytics: Analytics) : ComponentInterface
