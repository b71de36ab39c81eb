package unnamed

/** The accounts SDK's token result under the name its Kotlin callers use: a token, its expiry and status. */
typealias AccessTokenResponse = AuthToken
