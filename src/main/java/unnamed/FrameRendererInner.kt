package unnamed

import org.webrtc.RendererCommon

/** The renderer events of a connection's video view, logged under the view's tag. */
abstract class FrameRendererInner(private val tag: String) : RendererCommon.RendererEvents {
    override fun onFirstFrameRendered() {
        DebugLogger.logWithTag(this, tag) { "onFirstFrameRendered" }
    }

    override fun onFrameResolutionChanged(videoWidth: Int, videoHeight: Int, rotation: Int) {
        DebugLogger.logWithTag(this, tag) { "onFrameResolutionChanged :: $videoWidth x $videoHeight, rotation $rotation" }
    }
}
