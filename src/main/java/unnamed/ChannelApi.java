package unnamed;

import io.reactivex.rxjava3.core.Flowable;
import kotlin.Pair;

/**
 * The signalling channel's own side of a request: an executor runs through the channel's message or
 * media events, and a handle's plugin events are read as (id, response) pairs.
 */
public interface ChannelApi {
    void execute(ApiRequest2 apiExecutor);

    Flowable<Pair<String, String>> observeEvents(String id);
}
