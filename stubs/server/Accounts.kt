// Stands in for the backend's side of the user's own sign-in (the accounts SDK's OAuth, which
// stubs/java stands in for): the accounts that the backend knows by their OAuth access token, and
// the sessions that only signed-in users may join. The running talk of such a session answers
// LOGIN_REQUIRED until the app sends a known account's token (its Authorization header's OAuth token, as the app's requests carry it).
package stubs.server

import java.util.concurrent.ConcurrentHashMap

class AccountStore {
    /** An account's OAuth access token -> its zuid. */
    val tokens = ConcurrentHashMap<String, String>()

    /** An account's zuid -> its name. */
    val names = ConcurrentHashMap<String, String>()

    /** The sessions that ask the audience to sign in. */
    val loginRequired: MutableSet<String> = ConcurrentHashMap.newKeySet()
}

private val accountStores = java.util.WeakHashMap<Backend, AccountStore>()
val Backend.accounts: AccountStore get() = synchronized(accountStores) { accountStores.getOrPut(this) { AccountStore() } }

/** The accounts server knows the account zuid, named [name], by its access token. */
fun Backend.addAccount(zuid: String, token: String, name: String) {
    accounts.tokens[token] = zuid
    accounts.names[zuid] = name
}

/** Only signed-in users may join the session. */
fun Backend.requireLogin(session: Session) {
    accounts.loginRequired += session.sessionId
}

/** The zuid of the account whose token the call carries, or null. */
val Call.signedInZuid: String?
    get() = header("Authorization")?.takeIf { it.startsWith("Zoho-oauthtoken ") }
        ?.let { backend.accounts.tokens[it.removePrefix("Zoho-oauthtoken ")] }

/** The name of the account whose token the call carries, or null. */
val Call.signedInName: String? get() = signedInZuid?.let { backend.accounts.names[it] }

fun Call.checkLogin(session: Session) {
    if (session.sessionId in backend.accounts.loginRequired && signedInZuid == null) {
        throw fail(401, "ST_154", "LOGIN_REQUIRED", "Sign in to join this session")
    }
}
