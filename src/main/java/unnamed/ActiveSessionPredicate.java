package unnamed;

public final class ActiveSessionPredicate extends it2 implements o12 {
    public final AudioBridge this$0;

    @Override
    public final Object B() {
        // True only while activeSessionCount is positive; zero or a negative count gives false.
        return Boolean.valueOf(this.this$0.activeSessionCount > 0L);
    }

    public ActiveSessionPredicate(AudioBridge audioBridge) {
        super(0);
        this.this$0 = audioBridge;
    }
}
