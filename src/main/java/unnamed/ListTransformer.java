package unnamed;

import java.util.List;

/**
 * Implementations get a track group and its tracks, and return the list to use.
 */
public interface ListTransformer {
  /**
   * Transforms the given track list.
   */
  List<MediaTrack> transform(MediaStream2 trackGroup, List<MediaTrack> result);
}
