/*
 * A cancelable call for one Request, run by execute or enqueue; Factory makes calls from requests.
 */
package unnamed;

import okhttp3.Response;
import java.io.IOException;

public interface HttpCall extends Cloneable {

    public interface Factory {
        HttpCall newCall(Request request);
    }

    void cancel();

    Response execute() throws IOException;

    void enqueue(HttpCallback callback);

    boolean isCanceled();

    Request request();
}
