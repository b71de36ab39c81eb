/*
 * Declares callbacks that take media sources or tracks together with errors, bounds, text or
 * events, plus two getters returning WebRTC VideoSink objects, on top of SignalingListener's
 * methods.
 */
package unnamed;
import org.webrtc.VideoSink;

public interface MeasureController extends SignalingListener {
    void addChild(MediaSource2 videoSource);

    void setBrush(MediaSource2 videoSource, SourceError sourceError);

    void setStyle(MediaSource2 videoSource, MediaError mediaError);

    void setBounds(MediaSource2 videoSource, int i, int i2, int i3);

    void clearChildren();

    VideoSink getLayoutState();

    void setText(MediaTrack mediaTrack, String str);

    VideoSink getState();

    void setFont(MediaTrack mediaTrack, MediaEvent mediaEvent);
}
