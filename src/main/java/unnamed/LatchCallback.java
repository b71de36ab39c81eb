/*
 * Releases a single-count latch on either the success callback d or the failure callback a,
 * ignoring the result and the exception.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LatchCallback implements jz3, ry3 {
    public final CountDownLatch latch = new CountDownLatch(1);

    @Override
    public final void d(Object result) {
        this.latch.countDown();
    }

    @Override
    public final void a(Exception e) {
        this.latch.countDown();
    }
}
