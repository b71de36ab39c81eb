/*
 * Coroutine body that reports a fallback audio optimization to the audio bridge's listener. It
 * logs an event named FALLBACK_AUDIO_OPTIMIZATION whose detail is the event's bitrate. Both create
 * and invoke build a fresh instance that carries the same bridge and event. invoke runs that body
 * at once, and the body has no suspension points.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   f = "AudioBridge.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.zoho.showtime.conference.media.audiobridge.AudioBridge$onAudioFallbackOptimization$2"
)
public final class AudioFallbackOptimizationContinuation extends SuspendLambda implements Function2 {
   public final AudioBridge audioBridge;
   public final FallbackAudioOptimizationEvent bitrateConfig;

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The listener is read once into a local, so the null check and the logEvent call see the
      // same object.
      final AudioEventListener listener = this.audioBridge.listener;
      Unit unit;
      // With no listener nothing is logged and the body returns null instead of Unit.
      if (listener != null) {
         listener.logEvent("FALLBACK_AUDIO_OPTIMIZATION", "Bitrate: " + this.bitrateConfig.bitrate);
         unit = Unit.INSTANCE;
      } else {
         unit = null;
      }
      return unit;
   }

   @Override
   public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
      // Copies the captured bridge and event into a new instance bound to the given completion;
      // the value argument is ignored.
      final AudioFallbackOptimizationContinuation continuation = new AudioFallbackOptimizationContinuation(this.audioBridge, this.bitrateConfig, (Continuation) completion);
      return (Continuation) continuation;
   }

   @Override
   public final Object invoke(final Object scope, final Object completion) {
      // The scope argument is not used.
      return new AudioFallbackOptimizationContinuation(this.audioBridge, this.bitrateConfig, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
   }

   public AudioFallbackOptimizationContinuation(final AudioBridge audioBridge, final FallbackAudioOptimizationEvent bitrateConfig, final Continuation<? super AudioFallbackOptimizationContinuation> completion) {
      super(2, (Continuation) completion);
      this.audioBridge = audioBridge;
      this.bitrateConfig = bitrateConfig;
   }
}
