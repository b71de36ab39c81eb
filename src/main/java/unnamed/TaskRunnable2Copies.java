/*
 * Runs one of four deferred calls picked by caseIndex, each reading its arguments by casting the
 * three Object fields to the types that case needs. The constructor stores all four values and
 * run() switches once on caseIndex. A caseIndex that does not match the types held in the fields
 * fails with a ClassCastException only when run() is called. There is no branch for 2, so index 2,
 * like any value other than 0, 1 and 3, takes the default branch.
 */
package unnamed;
import androidx.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;

import androidx.emoji2.text.EmojiCompatInitializer;

import com.zoho.showtime.viewer.application.activity.settings.SettingsActivity;

import java.util.Objects;
import java.util.concurrent.ThreadPoolExecutor;

import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;

/**
 * The cases of TaskRunnable2 that nothing in the app constructs: copies of library lambdas
 * (emoji2's font loading, Room's query callback, the WebRTC file renderer, an observer's error
 * forwarding). Left out of the build (README).
 */
public final class TaskRunnable2Copies implements Runnable {

    public final Object first;

    public final Object second;

    public final Object third;

    public final int caseIndex;

    @Override
    public final void run() {
        switch (caseIndex) {
            case 0: {
                EmojiCompatInitializer.b bVar = (EmojiCompatInitializer.b) first;
                androidx.emoji2.text.b.h hVar = (androidx.emoji2.text.b.h) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                Objects.requireNonNull(bVar);
                // Any failure from looking up the provider or handing on the executor is passed to
                // hVar.a, and the executor is shut down so its threads do not stay alive after the
                // failure.
                try {
                    androidx.emoji2.text.b.c cVar = androidx.emoji2.text.a.a(bVar.a);
                    // A null result is turned into an exception so that it takes the same catch
                    // path as every other failure.
                    if (cVar == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.e.b bVar2 = (androidx.emoji2.text.e.b) cVar.a;
                    // The executor is assigned while holding the lock on bVar2.d, so code that
                    // synchronizes on that same object sees the new value.
                    synchronized (bVar2.d) {
                        bVar2.f = threadPoolExecutor;
                    }
                    cVar.a.a(new androidx.emoji2.text.c(hVar, threadPoolExecutor));
                } catch (Throwable th2) {
                    hVar.a(th2);
                    threadPoolExecutor.shutdown();
                }
                break;
            }

            case 1: {
                final ym4 database = (ym4) first;
                final d06 query = (d06) second;
                final zm4 program = (zm4) third;
                // These checks throw with the captured name before any call is made if one of the
                // three arguments is null.
                Intrinsics.checkNotNullParameter(database, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                Intrinsics.checkNotNullParameter(program, "$queryInterceptorProgram");
                RoomDatabase.d queryCallback = database.o;
                query.b();
                queryCallback.a();
                break;
            }

            case 3: {
                VideoFileRenderer.d((VideoFileRenderer)this.first, (VideoFrame.I420Buffer)this.second, (VideoFrame)this.third);
                break;
            }

            default: {
                ObserverWrapper wrapper = (ObserverWrapper)this.first;
                ErrorCallback callback = (ErrorCallback) this.second;
                Throwable throwable = (Throwable)this.third;
                // The error goes out together with wrapper.outer rather than the wrapper itself.
                callback.onError(wrapper.outer, throwable);
                break;
            }

        }
    }

    public TaskRunnable2Copies(Object first, Object second, Object third, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
