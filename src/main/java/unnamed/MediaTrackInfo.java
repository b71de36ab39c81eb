package unnamed;
import okhttp3.ResponseBody;
import okhttp3.MediaType;
import okio.BufferedSource;

/**
 * An immutable holder. All three getters return exactly the values given to the constructor.
 */
public final class MediaTrackInfo extends ResponseBody {

    public final long durationUs;

    public final MediaType source;

    public final BufferedSource stream;

    public MediaTrackInfo(MediaType mediaType, long j, BufferedSource bodySource) {
        this.source = mediaType;
        this.durationUs = j;
        this.stream = bodySource;
    }

    @Override
    public final long contentLength() {
        return this.durationUs;
    }

    @Override
    public final MediaType contentType() {
        return this.source;
    }

    @Override
    public final BufferedSource source() {
        return this.stream;
    }
}
