package unnamed;

/**
 * The media streams of a conference, as the signalling component hands out their factory
 * (PeerSignalingComponent.getMediaFactory).
 */
public interface MediaStreamManager {
    interface Factory {
    }
}
