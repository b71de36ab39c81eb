package unnamed

/** The AppticsJwtInfo table of the analytics database: the token fetched for each device id. */
interface JwtInfoDao {
    suspend fun getByKey(deviceId: String?): AppticsJwtInfo?

    suspend fun update(info: AppticsJwtInfo)

    suspend fun insert(info: AppticsJwtInfo)
}
