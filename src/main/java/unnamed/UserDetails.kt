package unnamed

/** The conference's user: their id, the name they show and the token their requests carry. */
class UserDetails(@JvmField val userId: Long, @JvmField val name: String, @JvmField val token: String) {
    @JvmField val value: String = name
    @JvmField val id: Long = userId

    override fun toString(): String = "UserDetails(userId=$userId, name=$name)"
}
