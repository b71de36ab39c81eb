package unnamed;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.webrtc.EglBase;
import org.webrtc.EglRenderer;

/**
 * The kinds of the merged runnable ConfigurableRunnable2 that nothing in the tree constructs:
 * copies of library lambdas (Room's query callback, the WebRTC renderer's frame listener and
 * setup) on their obfuscated names. Left out of the build.
 */
final class ConfigurableRunnable2Copies implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object params;
    public final Object other;

    ConfigurableRunnable2Copies(Object receiver, Object other, Object params, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.other = other;
        this.params = params;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        if (kind == 0) {
            ym4 database = (ym4) this.receiver;
            String sql = (String) this.other;
            List inputArguments = (List) this.params;
            database.o.a();
        } else if (kind == 2) {
            EglRenderer.c((EglRenderer) this.receiver, (CountDownLatch) this.other, (EglRenderer.FrameListener) this.params);
        } else {
            // Every kind other than 0, 1 and 2 takes this branch.
            EglRenderer.f((EglRenderer) this.receiver, (EglBase.Context) this.other, (int[]) this.params);
        }
    }
}
