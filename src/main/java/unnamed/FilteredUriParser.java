/*
 * Wraps another parser and, when track positions are given, narrows the parsed result to them
 * through the result's own filter method.
 */
package unnamed;
import android.widget.Filterable;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class FilteredUriParser<T extends Filterable<T>> implements ParserSource.Parser<T> {

  public final ParserSource.Parser<? extends T> parser;

  public final List<TrackPosition> trackPositions;

  public FilteredUriParser(
      ParserSource.Parser<? extends T> parser, List<TrackPosition> trackPositions) {
    this.parser = parser;
    this.trackPositions = trackPositions;
  }

  @Override
  public final T parse(Uri uri, InputStream stream) throws IOException {
    T manifest = parser.parse(uri, stream);
    // A null or empty position list means no filtering, so the parsed result is returned
    // unchanged.
    return (trackPositions != null && !trackPositions.isEmpty()) ?
        manifest.filter(trackPositions) : manifest;
  }
}
