package unnamed

import kotlinx.coroutines.runBlocking

/**
 * Loads the current user's account name.
 */
internal class CurrentUserCoroutine {
    /**
     * Blocks until the current user's account name is loaded.
     */
    operator fun invoke(): String? = runBlocking { CurrentUserLoader().invoke() }
}
