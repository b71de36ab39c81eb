package unnamed;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

/**
 * Methods taking a Continuation are suspending and return their result as Object. The rest return
 * synchronously.
 */
public interface MediaSessionController {
   void close();

   /**
    * Outcomes are reported through the success and failure callbacks rather than a return value.
    */
   void connect(Flow<? extends ScreenSharer.ScreenShareAction> actions, CompletionCallback<UnitValue> onSuccess, CompletionCallback<UnitValue> onFailure);

   Object checkPermission(Continuation<? super Boolean> continuation);

   Object flush(Continuation<? super UnitValue> continuation);

   /**
    * May return null.
    */
   Long getStartTime();

   boolean isActive();

   boolean isConnected();

   Object isMuted(Continuation<? super Boolean> continuation);

   boolean isRecording();

   boolean isSharing();

   void observe(Function1<? super Boolean, UnitValue> listener, CompletionCallback<UnitValue> onComplete);

   Object pause(Continuation<? super UnitValue> continuation);

   Object resume(Continuation<? super UnitValue> continuation);

   void stop();

   Object updateAudio(boolean first, boolean second, Continuation<? super Boolean> continuation);

   void release();

   void reset();

   Object setAudioEnabled(boolean enabled, Continuation<? super Boolean> continuation);

   Object setVideoEnabled(boolean enabled, Continuation<? super Boolean> continuation);
}
