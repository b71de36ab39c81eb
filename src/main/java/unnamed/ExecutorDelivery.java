/*
 * Hands request results and errors to a handler thread. Each post wraps the request and response
 * in a runnable and posts it through a HandlerExecutor. That runnable later delivers the result,
 * then finishes or marks the request, then runs an optional follow-up.
 */
package unnamed;

import android.os.Handler;

public final class ExecutorDelivery implements ResponseDelivery {
    public final HandlerExecutor executor;

    public final void postError(Request<?> request, VolleyError error) {
        request.addMarker("post-error");
        Response<?> response = new Response<>(error);
        this.executor.execute(new ResponseDeliveryRunnable(request, response, null));
    }

    public final void postResponse(Request<?> request, Response<?> response, Runnable runnable) {
        // The delivered flag is set under the request's lock before the runnable is posted;
        // postError does not set it.
        synchronized (request.mutex) {
            request.hasHadResponseDelivered = true;
        }
        request.addMarker("post-response");
        this.executor.execute(new ResponseDeliveryRunnable(request, response, runnable));
    }

    public ExecutorDelivery(Handler handler) {
        this.executor = new HandlerExecutor(handler);
    }

    public static final class ResponseDeliveryRunnable implements Runnable {
        public final Request request;
        public final Response response;
        public final Runnable onDelivered;

        public ResponseDeliveryRunnable(Request request, Response response, Runnable runnable) {
            this.request = request;
            this.response = response;
            this.onDelivered = runnable;
        }

        @Override
        public final void run() {
            this.request.beginDelivery();
            Response response = this.response;
            VolleyError voError = response.error;
            boolean deliveredResponse = voError == null;
            if (deliveredResponse) {
                this.request.deliverResponse(response.result);
            } else {
                this.request.deliverError(voError);
            }
            // An intermediate response leaves the request open for a later response; any other
            // response finishes the request with "done" after delivery.
            if (this.response.intermediate) {
                this.request.addMarker("intermediate-response");
            } else {
                this.request.finish("done");
            }
            // The follow-up runs last, after delivery and finishing, on the same handler thread.
            Runnable runnable = this.onDelivered;
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
