package unnamed;

public final class EmitterAction extends it2 implements q12 {
    public final rv3<String> emitter;

    public EmitterAction(rv3<String> emitter) {
        this.emitter = emitter;
        super(1);
    }

    @Override
    public final Object l(Object o) {
        ApiRequest p0 = (ApiRequest) o;
        nk2.f(p0, "it");
        rv3<String> emitter2 = this.emitter;
        nk2.e(emitter2, "emitter");
        // Every request goes to the same emitter through completeOnce, wrapped in
        // ApiRequestCallback.
        ConferenceFlowKt.completeOnce(emitter2, new ApiRequestCallback(p0));
        return em6.a;
    }
}
