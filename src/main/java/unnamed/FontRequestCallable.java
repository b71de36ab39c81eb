/*
 * Callable that holds an id, context, fx1 request and style, and on call() passes them unchanged
 * to hx1.b and returns its result, so that the lookup can be deferred or submitted to an executor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class FontRequestCallable implements Callable {
    public final String id;
    public final Context context;
    public final fx1 request;
    public final int style;

    public FontRequestCallable(String id, Context context, fx1 request, int style) {
        this.id = id;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() throws Exception {
        Object result = hx1.b(this.id, this.context, this.request, this.style);
        return result;
    }
}
