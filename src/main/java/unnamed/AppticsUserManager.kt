package unnamed

import android.content.Context
import com.zoho.apptics.core.AppticsDB
import java.util.concurrent.atomic.AtomicInteger
import retrofit2.Retrofit

/**
 * The app's signed-in users in the analytics database (AppticsUserInfo): the app names the user
 * (setUser, removeUser), the server registers them (getCurrentUser), and reports carry the row id
 * of the current one. Nobody is signed in until the app sets a user.
 */
class AppticsUserManager(
    val context: Context,
    val database: AppticsDB,
    val retrofit: Retrofit,
    val tokenStore: AppticsJwtManager,
    val versionInfoSource: AppticsDeviceManager
) {
    /** The row id of the current user; -1 when there is none. */
    private val currentUserRowId = AtomicInteger(-1)

    fun getUserRowId(): AtomicInteger = currentUserRowId

    suspend fun fetchCurrentUser(): UserInfo2? = database.sessionRepository().loadCurrentProfile()

    suspend fun getUser(rowId: Int): UserInfo2? =
        if (rowId == -1) null else database.sessionRepository().findProfileById(rowId)

    /** The stored user with the app's user id (an account name). */
    suspend fun getAppUser(userId: String): UserInfo2? = database.sessionRepository().findProfileByToken(userId)

    /** The stored user with the id the analytics server gave. */
    suspend fun getUserInfo(appticsUserId: String): UserInfo2? =
        database.sessionRepository().findProfileByName(appticsUserId)

    /** Registers the user of the row with the server when it has no server id yet. */
    suspend fun getCurrentUser(rowId: Int): ApiResponse3 = syncUser(this, rowId, false)

    /** Makes userId the current user, stored once for this app version. */
    suspend fun setUser(userId: String) {
        val users = database.sessionRepository()
        users.deleteProfile(userId)
        val user = users.findProfileByToken(userId)
        if (user == null) {
            val newUser = UserInfo2(userId, context.getAppVersionId(), true)
            currentUserRowId.set(users.getProfileSize(newUser).toInt())
        } else {
            user.isCurrent = true
            users.saveProfile(user)
            currentUserRowId.set(user.rowId)
        }
    }

    /** The user signed out: the row stays (its reports may still be unsent) but is no longer current. */
    suspend fun removeUser(userId: String) {
        val user = database.sessionRepository().findProfileByToken(userId) ?: return
        user.isCurrent = false
        database.sessionRepository().saveProfile(user)
        currentUserRowId.compareAndSet(user.rowId, -1)
    }

    /** The server no longer knows this user id: the user is registered again on the next call. */
    suspend fun processUserId(appticsUserId: String) {
        val user = database.sessionRepository().findProfileByName(appticsUserId) ?: return
        user.setAppticsUserId("")
        database.sessionRepository().saveProfile(user)
    }
}
