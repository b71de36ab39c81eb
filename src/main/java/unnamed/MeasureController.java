package unnamed;

/**
 * Type of CaptureController.Dependencies.controller.
 */
public interface MeasureController extends SignalingListener {
    void addChild(VideoSource2 videoSource);

    void setBrush(VideoSource2 videoSource, SourceError sourceError);

    void setStyle(VideoSource2 videoSource, MediaError mediaError);

    void setBounds(VideoSource2 videoSource, int i, int i2, int i3);

    void clearChildren();

    VideoSink2 getLayoutState();

    void setText(MediaTrack mediaTrack, String str);

    VideoSink2 getState();

    void setFont(MediaTrack mediaTrack, MediaEvent mediaEvent);
}
