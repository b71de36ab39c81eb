package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.RendererCommon
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoFrame

/**
 * The conference's video view: a SurfaceViewRenderer that follows the size of the incoming frames,
 * can be mirrored and shown as a screencast, and zooms with a pinch when zoom gestures are enabled.
 * Zooming in or back to the full view is reported to the toggle listener (zoomListener).
 */
open class MirrorableSurface(context: Context) : SurfaceViewRenderer(context) {

    @JvmField
    var videoWidth = 0

    @JvmField
    var videoHeight = 0

    /** Told true when the view is zoomed in and false when it is back to its full view. */
    @JvmField
    var toggleListener: ToggleListener? = null

    var zoomListener: ToggleListener?
        get() = toggleListener
        set(value) {
            toggleListener = value
        }

    var enableZoomGesture = false
        set(value) {
            field = value
            if (!value) zoomHelper.reset()
        }

    @set:JvmName("setScreencast\$zohoconference_release")
    var screencast = false

    /** Called when the renderer can't be set up on the given EGL context. */
    @set:JvmName("setErrorCallback\$zohoconference_release")
    var errorCallback: (() -> Unit)? = null

    /** The EGL renderer's error callback as VideoSinkHelper hands it (CallbackAdapter2 reports the stream's error). */
    @JvmName("setErrorCallback\$zohoconference_release")
    fun setErrorCallback(callback: EglRenderer.ErrorCallback?) {
        errorCallback = callback?.let { { it.onGlOutOfMemory() } }
    }

    val zoomHelper = ZoomHelper(this)

    override fun init(sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
        try {
            super.init(sharedContext, rendererEvents)
        } catch (e: RuntimeException) {
            errorCallback?.invoke()
        }
    }

    override fun onFrame(frame: VideoFrame) {
        super.onFrame(frame)
        val rotated = frame.rotation % 180 != 0
        val width = if (rotated) frame.buffer.height else frame.buffer.width
        val height = if (rotated) frame.buffer.width else frame.buffer.height
        if (width != videoWidth || height != videoHeight) post(ApplyMeasureTask(this, width, height))
    }

    /** Keeps the frames' aspect ratio inside the space the parent offers. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val height = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0) {
            setMeasuredDimension(width, height)
            return
        }
        val scale = minOf(width.toFloat() / videoWidth, height.toFloat() / videoHeight)
        setMeasuredDimension((videoWidth * scale).toInt(), (videoHeight * scale).toInt())
    }

    /** Applies a new frame size: the surface buffer follows the frames. */
    fun updateSize() {
        if (videoWidth > 0 && videoHeight > 0) holder.setFixedSize(videoWidth, videoHeight)
    }

    fun onStateChanged(zoomed: Boolean) {
        toggleListener?.onToggled(zoomed)
    }

    /** Stops showing the mirrored (local) stream and releases the renderer. */
    fun stopMirroring() {
        setMirror(false)
        zoomHelper.reset()
        release()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enableZoomGesture) return super.onTouchEvent(event)
        return zoomHelper.onTouchEvent(event)
    }

    /** Pinch zoom of the view, from its full size up to four times. */
    class ZoomHelper(private val view: MirrorableSurface) {
        private var scale = 1f
        private val detector = ScaleGestureDetector(view.context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                zoomTo(scale * detector.scaleFactor)
                return true
            }
        })

        fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

        fun zoomTo(value: Float) {
            val wasZoomed = scale > 1f
            scale = value.coerceIn(1f, 4f)
            view.scaleX = scale
            view.scaleY = scale
            if (wasZoomed != scale > 1f) view.onStateChanged(scale > 1f)
        }

        fun reset() = zoomTo(1f)
    }

    companion object {
        @JvmStatic
        fun init(surface: MirrorableSurface, sharedContext: EglBase.Context?, rendererEvents: RendererCommon.RendererEvents?) {
            surface.init(sharedContext, rendererEvents)
        }
    }
}
