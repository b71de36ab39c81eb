/*
 * Composable content lambda run inside an animated-visibility scope for one key. When the change
 * flags allow skipping and the composer can skip, it calls A on the composer and does nothing
 * else. Otherwise it registers a disposable effect built from the transition, key and state, and
 * records the scope's value in the state's map under the key. It then invokes the wrapped content
 * with the scope, the key, the composer and flags combined from the incoming and stored bits.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AnimatedVisibilityContent extends Lambda implements g22 {
  public final ld<Object> state;
  public final Object key;

  public final i22<qd, Object, hm0, Integer, Unit> content;
  public final int flags;
  public final rp5<Object> transition;

  public AnimatedVisibilityContent(ld<Object> state, Object key, i22<? super qd, Object, ? super hm0, ? super Integer, Unit> content, int flags, rp5<Object> transition) {
    super(3);
    this.state = state;
    this.key = key;
    this.content = (i22<qd, Object, hm0, Integer, Unit>) content;
    this.flags = flags;
    this.transition = transition;
  }

  @Override
  public final Object J(Object obj, Object obj2, Object obj3) {
    qd AnimatedVisibility = (qd) obj;
    hm0 composer = (hm0) obj2;
    int changed = ((Number) obj3).intValue();
    Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
    // The low bits are computed from O on the composer only when the caller left them all unset.
    if ((changed & 14) == 0) {
      changed |= composer.O(AnimatedVisibility) ? 4 : 2;
    }
    if ((changed & 91) == 18 && composer.t()) {
      composer.A();
    } else {
      me1.a(AnimatedVisibility, new DisposableEffectLambda(this.transition, this.key, this.state), composer);
      ld<Object> lazyLayoutChildrenScope = this.state;
      // The entry is written before content runs, so content sees it; a repeated key overwrites
      // the earlier value.
      lazyLayoutChildrenScope.d.put(this.key, ((rd) AnimatedVisibility).a);
      this.content.S(AnimatedVisibility, this.key, composer, Integer.valueOf((changed & 14) | ((this.flags >> 9) & 896)));
    }
    return Unit.INSTANCE;
  }
}
