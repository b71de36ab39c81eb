/*
 * Suspending helper that passes the user id to AppticsCore's user manager.
 */
package unnamed

suspend fun setUser(userId: String) {
        AppticsCore.getUserManager().setUser(userId)
    }
