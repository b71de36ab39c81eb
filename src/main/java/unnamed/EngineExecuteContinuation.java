/*
 * Holds the suspended state of wg1.c, with outer as the wg1 the call runs on. invokeSuspend stores
 * the value it is resumed with and sets the sign bit of label. It then calls wg1.c again with
 * outer, four null arguments and this same object.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "coil.intercept.EngineInterceptor",
    f = "EngineInterceptor.kt",
    l = {122, 126, 144},
    m = "execute"
)
public final class EngineExecuteContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public us4 stateC;

  public us4 stateD;

  public us4 stateE;

  public us4 stateF;

  public Object stateB;

  public Object stateA;

  public wg1 interceptor;

  public ve2 request;

  public final wg1 outer;


  public EngineExecuteContinuation(wg1 engine, Continuation<? super EngineExecuteContinuation> completion) {
    super((Continuation) completion);
    this.outer = engine;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return wg1.c(this.outer, null, null, null, null, this);
  }
}
