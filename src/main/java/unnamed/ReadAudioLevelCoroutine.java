package unnamed;

@hy0(c = "com.zoho.showtime.conference.util.webrtc.WebRtcStatsReportUtil$readAudioLevel$2$1$1$1", f = "WebRtcStatsReportUtil.kt", l = {}, m = "invokeSuspend")
public final class ReadAudioLevelCoroutine extends r06 implements e22 {
  public final float level;
  public final AudioLevelTrack statsSink;

  public ReadAudioLevelCoroutine(AudioLevelTrack sink, float level, ur0<? super ReadAudioLevelCoroutine> continuation) {
    super(2, (ur0) continuation);
    this.statsSink = sink;
    this.level = level;
  }

  @Override
  public final Object m(Object result) {
    i04.i(result);
    // Delivers the level captured when this instance was built; the block never suspends.
    this.statsSink.onAudioLevel(this.level);
    return em6.a;
  }

  @Override
  public final ur0<em6> i(Object value, ur0<?> next) {
    // Each new instance copies the sink and level, so a restarted call reports the same value.
    return (ur0<em6>) (ur0) new ReadAudioLevelCoroutine(this.statsSink, this.level, (ur0) next);
  }

  @Override
  public final Object m0(Object p1, Object arg2) {
    // Builds a fresh instance through i and runs it at once with em6.a.
    return ((ReadAudioLevelCoroutine)this.i(p1, (ur0) arg2)).m(em6.a);
  }
}
