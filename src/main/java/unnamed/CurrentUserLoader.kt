package unnamed

import com.zoho.apptics.feedback.AppticsFeedback

/**
 * The account that the feedback screen offers first: the signed-in user the app named (a blank
 * email is nobody), else the analytics library's current user.
 */
internal class CurrentUserLoader {
    suspend operator fun invoke(): String? =
        AppticsFeedback.s?.takeIf { it.isNotBlank() } ?: AppDependencies.INSTANCE.cacheManager.fetchCurrentUser()?.userId
}
