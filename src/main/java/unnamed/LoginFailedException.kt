package unnamed

/** A client-portal sign-in that failed, with the accounts SDK's error code (user_cancelled when the user closed it). */
class LoginFailedException(val errorCode: AuthErrorCode) : Exception(errorCode.message)
