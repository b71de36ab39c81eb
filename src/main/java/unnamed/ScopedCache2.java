package unnamed;
import kotlin.jvm.functions.Function1;

public final class ScopedCache2<T> implements qd5<T> {
   public final Function1<sq2<?>, dr2<T>> factory;
   public final wd0 cache;

   public ScopedCache2(Function1<? super sq2<?>, ? extends dr2<T>> factory) {
      this.factory = (Function1<sq2<?>, dr2<T>>) (Function1) factory;
      this.cache = new wd0(this);
   }

   @Override
   public final dr2<T> a(sq2<Object> key) {
      // wd0 computes the j50 for vi2.n(key) with this cache's factory on the first lookup.
      return ((j50) this.cache.get(vi2.n(key))).a;
   }
}
