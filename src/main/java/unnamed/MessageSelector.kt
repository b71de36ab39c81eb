/*
 * Maps a server event to its response text for Rx map calls.
 */
package unnamed

object MessageSelector : (ServerEvent) -> String {
    override fun invoke(event: ServerEvent): String = event.response
}
