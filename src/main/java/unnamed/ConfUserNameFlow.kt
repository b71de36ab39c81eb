/*
 * Turns one audience member's display name into a cold Flow. Collecting it registers a listener
 * under audienceId in PexManager.audienceCallbacks and then emits the current name. Each later
 * audience update emits the new displayName. When the collector stops, awaitClose removes the
 * listener.
 */
package unnamed

import com.zoho.showtime.viewer.BuildConfig

import com.zoho.showtime.viewer.conf.ConfUserJson
import com.zoho.showtime.viewer.model.Audience
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class ConfUserNameFlow(private val audienceId: Long, private val json: ConfUserJson) {

	fun flow(): Flow<String> = callbackFlow {
		PexManager.Controller.getInstance()
		val audienceMap = PexManager.audiencesById
		val audienceCallbacks = PexManager.audienceCallbacks

		val listener = object : AudienceListener {
			override fun onAudienceChanged(audience: Audience) {
				if (BuildConfig.DEBUG) {
					// Logging failures are ignored
					try {
						AppAnalytics.analytics.log(
							json::class.java.simpleName + ":" + System.identityHashCode(json),
							"Audience info updated, sending new name: " + audience.displayName
						)
					} catch (e: Exception) {
					}
				}
				// trySend never suspends, so if the channel is full or closed the name is dropped
				// silently.
				trySend(audience.displayName)
			}
		}

		// Only one slot exists per audienceId, so a second collector for the same id replaces this
		// listener.
		audienceCallbacks[audienceId] = listener

		// Falls back to json.userName when the map has no entry for the id or its displayName is
		// null.
		val name = (audienceMap[audienceId] as Audience?)?.displayName ?: json.userName
		if (BuildConfig.DEBUG) {
			// Logging failures are ignored
			try {
				AppAnalytics.analytics.log(
					json::class.java.simpleName + ":" + System.identityHashCode(json),
					"Sending current name: $name"
				)
			} catch (e: Exception) {
			}
		}
		trySend(name)

		// The two-argument remove deletes the entry only while it still holds this listener, so a
		// newer collector's listener is kept.
		awaitClose { audienceCallbacks.remove(audienceId, listener) }
	}
}
