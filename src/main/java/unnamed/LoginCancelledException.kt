package unnamed

/** The client-portal sign-in that a session login waited for was cancelled by the user. */
class LoginCancelledException : Exception()
