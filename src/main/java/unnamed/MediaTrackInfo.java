/*
 * ResponseBody that carries a media type, a duration and a body source, each set once in the
 * constructor and returned unchanged by its matching getter; nothing is computed or read on
 * demand.
 */
package unnamed;
import okhttp3.ResponseBody;
import okhttp3.MediaType;

public final class MediaTrackInfo extends ResponseBody {

    public final long durationUs;

    public final MediaType source;

    public final BodySource stream;

    public MediaTrackInfo(MediaType mediaType, long j, BodySource bodySource) {
        this.source = mediaType;
        this.durationUs = j;
        this.stream = bodySource;
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    @Override
    public final MediaType getSource() {
        return this.source;
    }

    @Override
    public final BodySource getStream() {
        return this.stream;
    }
}
