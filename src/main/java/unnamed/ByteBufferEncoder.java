/*
 * Static helpers sit alongside a Glide encoder that writes a ByteBuffer to a file and reports an
 * IOException as false instead of throwing it. awaitTask blocks until a task completes, then
 * getTaskResult returns its value or wraps its stored exception. The other helpers build a
 * BoringLayout through v00 or w00, chosen by n30.b(), and format objects as a name or toString
 * joined to a hex identity hash.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import com.bumptech.glide.load.Options;

public final class ByteBufferEncoder implements gg1 {
    /**
     * Returns at once if the task's c flag, read under task.a, shows completion. Otherwise it adds
     * two listeners bound to the same mu7 wrapper on executor f46.b, calling task.f after each,
     * and waits on wrapper.o with no timeout before reading the result.
     */
    public static Object awaitTask(au7 task) throws ExecutionException, InterruptedException {
        Objects.requireNonNull(task, "Task must not be null");
        boolean isComplete;
        // The flag is read under the task's lock so that this thread sees the value published by
        // the completing thread.
        synchronized (task.a) {
            isComplete = task.c;
        }
        if (isComplete) {
            return getTaskResult(task);
        }
        mu7 wrapper = new mu7();
        ot7 executorService = f46.b;
        task.b.a(new us7(executorService, wrapper));
        task.f();
        task.b.a(new hr7(executorService, wrapper));
        task.f();
        wrapper.o.await();
        return getTaskResult(task);
    }

    /**
     * Rejects a negative width i or a negative i2 with IllegalArgumentException, then builds with
     * spacing multiplier 1.0 and extra spacing 0.0. Only the v00 path receives z2.
     */
    public static final BoringLayout createBoringLayout(CharSequence charSequence, TextPaint textPaint, int i, BoringLayout.Metrics metrics, Layout.Alignment alignment, boolean z, boolean z2, TextUtils.TruncateAt truncateAt, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(textPaint, "paint");
        Intrinsics.checkNotNullParameter(alignment, "alignment");
        if (!(i >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(i2 >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (n30.b()) {
            return v00.a(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, z2, truncateAt, i2);
        }
        return w00.a(charSequence, textPaint, i, alignment, 1.0f, 0.0f, metrics, z, truncateAt, i2);
    }

    /**
     * n61 continuations use their own toString. Otherwise it tries toString plus "@" plus the
     * hash; if that throws, the failure is captured by i04.c, detected by u05.a, and the class
     * name plus "@" plus the hash is returned instead.
     */
    public static final String describeContinuation(Continuation continuation) {
        Object result;
        if (continuation instanceof n61) {
            return continuation.toString();
        }
        try {
            result = continuation + "@" + getIdentityHash(continuation);
        } catch (Throwable th) {
            result = i04.c(th);
        }
        if (u05.a(result) != null) {
            return continuation.getClass().getName() + "@" + getIdentityHash(continuation);
        }
        return (String) result;
    }

    /**
     * Meant for a finished task. If task.c() is true it returns task.b(); otherwise it wraps the
     * exception stored in e, read under the lock, in ExecutionException.
     */
    public static Object getTaskResult(au7 task) throws ExecutionException {
        if (task.c()) {
            Object result = task.b();
            return result;
        } else {
            Exception exception;
            synchronized (task.a) {
                exception = task.e;
            }
            throw new ExecutionException(exception);
        }
    }

    /**
     * Returns true only when u40.d wrote the buffer without an IOException. Such a failure is
     * logged at DEBUG level (3) when enabled and reported as false, while other exceptions
     * propagate.
     */
    @Override
    public boolean c(Object data, File file, Options options) {
        boolean isSuccess = false;
        try {
            u40.d(((ByteBuffer) data), file);
            isSuccess = true;
        } catch (IOException e) {
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
        }
        return isSuccess;
    }

    public static final String getClassSimpleName(Object obj) {
        return obj.getClass().getSimpleName();
    }

    /**
     * Hex form of System.identityHashCode, which ignores any hashCode override.
     */
    public static final String getIdentityHash(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }
}
