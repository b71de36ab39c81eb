package unnamed

/** One person of the people list: a trainer or an attendee, isSelf for the viewer themself. */
data class ListItem(val id: String?, val name: String?, val isSelf: Boolean)
