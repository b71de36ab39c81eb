/*
 * Stops and disposes the video capturer, then disposes the texture helper and the video and audio
 * sources, and lastly closes the peer connection through the factory provider. Each step is
 * skipped when its field is null.
 */
package unnamed

suspend fun WebRtcConnection.releaseWebRtcConnection() {
    videoCapturer?.let { capturerToDispose ->
        try {
            logThen(msg = "Local VideoCapturer Stopped..!") { capturerToDispose.stopCapture() }
        } catch (e: InterruptedException) {
            // An interrupted stop is reported, and the capturer is still disposed below.
            eventReporter.reportError(e.message, e.cause?.message)
        }

        logThen(msg = "Local VideoCapturer Disposed..!") { capturerToDispose.dispose() }
    }

    surfaceTextureHelper?.let { helper ->
        logThen(msg = "SurfaceTextureHelper Disposed..!") { helper.dispose() }
    }

    videoSource?.let { source ->
        logThen(msg = "Local VideoSource Disposed..!") { source.dispose() }
    }

    audioSource?.let { source ->
        logThen(msg = "Local AudioSource Disposed..!") { source.dispose() }
    }

    peerConnection?.let {
        factoryProvider.closePeerConnection(it.nativePeerConnection)
    }
}
