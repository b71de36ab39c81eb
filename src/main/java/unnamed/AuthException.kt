package unnamed

/** A sign-in through the accounts SDK that failed, with the SDK's error code (user_cancelled when the user closed it). */
class AuthException(val errorCode: AuthErrorCode?) : Exception(errorCode?.message)
