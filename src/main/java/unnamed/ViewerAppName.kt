package unnamed

/** The apps built from these sources; BuildConfig.APP_TYPE names the one this build is. */
enum class ViewerAppName {
    TrainerCentral,
    Viewer
}
