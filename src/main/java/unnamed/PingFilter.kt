/*
 * Matches server events whose type is exactly "ping" for Rx filters.
 */
package unnamed

object PingFilter : (ServerEvent) -> Boolean {
    override fun invoke(event: ServerEvent): Boolean = (event.type == "ping")
}
