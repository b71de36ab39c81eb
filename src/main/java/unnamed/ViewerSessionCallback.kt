package unnamed

/** The session callback that the app registers in AppGlobals. */
class ViewerSessionCallback : AppGlobals.SessionCallback()
