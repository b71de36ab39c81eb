/*
 * Contract for a media session that connects with a flow of ScreenSharer.ScreenShareAction values
 * and reports outcomes through paired CompletionCallback arguments. Methods that take a
 * Continuation follow Kotlin's suspend calling convention when called from Java. The plain boolean
 * getters report state synchronously.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

public interface MediaSessionController {
   void close();

   void connect(Flow<? extends ScreenSharer.ScreenShareAction> actions, CompletionCallback<Unit> onSuccess, CompletionCallback<Unit> onFailure);

   Object checkPermission(Continuation<? super Boolean> continuation);

   Object flush(Continuation<? super Unit> continuation);

   /**
    * The start time is a boxed Long, so callers should allow for null.
    */
   Long getStartTime();

   boolean isActive();

   boolean isConnected();

   Object isMuted(Continuation<? super Boolean> continuation);

   boolean isRecording();

   boolean isSharing();

   void observe(Function1<? super Boolean, Unit> listener, CompletionCallback<Unit> onComplete);

   Object pause(Continuation<? super Unit> continuation);

   Object resume(Continuation<? super Unit> continuation);

   void stop();

   Object updateAudio(boolean first, boolean second, Continuation<? super Boolean> continuation);

   void release();

   void reset();

   Object setAudioEnabled(boolean enabled, Continuation<? super Boolean> continuation);

   Object setVideoEnabled(boolean enabled, Continuation<? super Boolean> continuation);
}
