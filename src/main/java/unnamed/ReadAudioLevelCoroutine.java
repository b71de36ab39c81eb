/*
 * Kotlin suspend lambda that delivers one audio level to an AudioLevelTrack. create copies the
 * captured sink and level into a fresh instance tied to the given continuation. invokeSuspend
 * rethrows a failed result and otherwise calls onAudioLevel. It has no suspension points, so each
 * run finishes in a single step and returns Unit.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zoho.showtime.conference.util.webrtc.WebRtcStatsReportUtil$readAudioLevel$2$1$1$1", f = "WebRtcStatsReportUtil.kt", l = {}, m = "invokeSuspend")
public final class ReadAudioLevelCoroutine extends SuspendLambda implements Function2 {
  public final float level;
  public final AudioLevelTrack statsSink;

  public ReadAudioLevelCoroutine(AudioLevelTrack sink, float level, Continuation<? super ReadAudioLevelCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.statsSink = sink;
    this.level = level;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed resume result is rethrown here, and onAudioLevel is then skipped.
    ResultKt.throwOnFailure(result);
    this.statsSink.onAudioLevel(this.level);
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> next) {
    // The copy shares the sink and level but carries the new continuation, so each invoke runs on
    // its own instance.
    return (Continuation<Unit>) (Continuation) new ReadAudioLevelCoroutine(this.statsSink, this.level, (Continuation) next);
  }

  @Override
  public final Object invoke(Object p1, Object arg2) {
    // Builds a fresh instance through i and runs it at once with Unit.INSTANCE.
    return ((ReadAudioLevelCoroutine)this.create(p1, (Continuation) arg2)).invokeSuspend(Unit.INSTANCE);
  }
}
