package com.zoho.apptics.common

import unnamed.AppDependencies

/**
 * The app's user as the analytics reports name them: the app sets the signed-in user's id
 * (an email) and removes it at sign-out (removeUser, in RemoveUserContinuation.kt); the users are
 * kept by the user manager of AppDependencies.
 */
object AppticsUser {

    suspend fun addUser(userId: String) {
        AppDependencies.INSTANCE.cacheManager.setUser(userId)
    }

    /** The id of the current user, or null when nobody is set. */
    suspend fun getCurrentUserId(): String? = AppDependencies.INSTANCE.cacheManager.fetchCurrentUser()?.userId
}
