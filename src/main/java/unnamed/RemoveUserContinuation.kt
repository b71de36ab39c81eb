/*
 * Removes a user by id through the shared cache manager, suspending.
 */
package unnamed

import com.zoho.apptics.common.AppticsUser

suspend fun AppticsUser.removeUser(userId: String) {
    AppDependencies.instance.cacheManager.removeUser(userId)
}
