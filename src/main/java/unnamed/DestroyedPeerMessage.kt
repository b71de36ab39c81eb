/*
 * Lazy message supplier saying the local peer connection for pluginId is destroyed; the text is
 * built only when invoked.
 */
package unnamed

internal class DestroyedPeerMessage(private val pluginId: Long) : (() -> String) {
    override fun invoke(): String {
        return provideMessage()
    }

    private fun provideMessage(): String {
        return "The local peer connection for the plugin id '$pluginId' is destroyed."
    }
}
