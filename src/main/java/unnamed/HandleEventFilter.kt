package unnamed

import io.reactivex.rxjava3.disposables.Disposable

/**
 * When a publisher subscribes to its plugin handle's events again, ends its earlier subscription,
 * so one stays live per publisher.
 */
class HandleEventFilter(private val publisher: VideoRoomPublisher) : (Disposable) -> Unit {
    override fun invoke(disposable: Disposable) {
        publisher.disposableAudio?.dispose()
    }
}
