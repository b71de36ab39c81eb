/*
 * Provider whose get returns a new component holder on each call; the nested holder class keeps
 * one shared provider.
 */
package unnamed;

public final class DefaultStoreProvider implements mm1 {

  public static final class SingletonHolder {
    public static final DefaultStoreProvider INSTANCE = new DefaultStoreProvider();
  }

  @Override
  public final Object get() {
    return new ZConfComponentHolder<>();
  }
}
