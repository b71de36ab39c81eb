/*
 * Adapts a response call into a reactive type. It starts with an observable over the call and
 * wraps it to emit response or result objects when one of those flags is set. It then applies
 * subscribeOn if a scheduler is given and converts the result to the shape chosen by the first
 * matching flag.
 */
package unnamed;
import retrofit2.adapter.rxjava3.ResultObservable;

import java.lang.reflect.Type;

public final class RxCallAdapter<R> implements CallAdapter<R, Object> {
    public final Type responseType;
    public final Scheduler scheduler;
    public final boolean isAsync;
    public final boolean isResult;
    public final boolean isBody;
    public final boolean isFlowable;
    public final boolean isSingle;
    public final boolean isCompletable;

    public RxCallAdapter(Type type, Scheduler scheduler, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6) {
        this.responseType = type;
        this.scheduler = scheduler;
        this.isAsync = z;
        this.isResult = z2;
        this.isBody = z3;
        this.isFlowable = z4;
        this.isSingle = z5;
        this.isCompletable = z6;
    }

    @Override
    public final Object adapt(ResponseCall<R> responseCall) {
        Observable observable = new ObservableCallAdapter<>(responseCall);
        // isAsync takes priority over isResult; if both are set, only the response wrapper is
        // applied.
        if (this.isAsync) {
            observable = new ResponseObservable<>(observable);
        } else if (this.isResult) {
            observable = new ResultObservable<>(observable);
        }
        Scheduler scheduler = this.scheduler;
        // Without a scheduler, the observable is passed on without subscribeOn.
        if (scheduler != null) {
            observable = observable.subscribeOn(scheduler);
        }
        // The order of these checks picks the shape: isBody first, then isFlowable, isSingle and
        // isCompletable. If none is set, the plain observable is returned.
        if (this.isBody) {
            return observable.withBackpressure(5);
        }
        if (this.isFlowable) {
            return new FlowableFromObservable<>(observable);
        }
        if (this.isSingle) {
            return new SingleFromObservable<>(observable);
        }
        if (this.isCompletable) {
            return new CompletableFromObservable<>(observable);
        }
        return observable;
    }

    @Override
    public final Type getResponseType() {
        return this.responseType;
    }
}
