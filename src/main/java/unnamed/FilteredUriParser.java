package unnamed;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.ParsingLoadable;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * Wraps a parser and narrows what it parses to the given track positions.
 */
public final class FilteredUriParser<T extends FilterableManifest<T>> implements ParsingLoadable.Parser<T> {

  public final ParsingLoadable.Parser<? extends T> parser;

  public final List<StreamKey> trackPositions;

  public FilteredUriParser(
      ParsingLoadable.Parser<? extends T> parser, List<StreamKey> trackPositions) {
    this.parser = parser;
    this.trackPositions = trackPositions;
  }

  @Override
  public final T parse(Uri uri, InputStream stream) throws IOException {
    T manifest = parser.parse(uri, stream);
    // A null or empty list means no filtering, so the parsed result is returned unchanged.
    return (trackPositions != null && !trackPositions.isEmpty()) ?
        manifest.copy(trackPositions) : manifest;
  }
}
