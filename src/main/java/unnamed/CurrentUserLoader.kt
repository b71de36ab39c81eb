package unnamed

/**
 * Null when the repository returns no user info.
 */
suspend fun getCurrentUser(): MeetUser? {
    return UserModule.getUserInfoRepository().getUserInfo()?.user
}
