/*
 * Turns signals from the channel into a stream of the global animator duration scale, with the
 * observer registered only while the loop runs.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Float>.AnimationScaleCollector(resolver: ContentResolver, uri: Uri, scaleObserver: ScaleObserver, scaleChannel: ReceiveChannel<Unit>, context: Context) {

    resolver.registerContentObserver(uri, false, scaleObserver)
    try {
        // Emits the current animator scale each time the observer signals a change
        for (change in scaleChannel) {
            // Falls back to 1f when the setting is absent.
            val value = Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
            emit(value)
        }
    } finally {
        // Runs when the channel closes, collection is cancelled or emit fails.
        resolver.unregisterContentObserver(scaleObserver)
    }
}
