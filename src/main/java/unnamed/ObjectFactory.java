/*
 * A factory whose get returns a new DeviceStateHolder on each call; the single factory instance
 * lives in InstanceHolder and is made when that nested class is first used.
 */
package unnamed;
import dagger.internal.Factory;

public final class ObjectFactory implements Factory {
        @Override
        public final Object get() {
            return new DeviceStateHolder();
        }

        public static final class InstanceHolder {
            public static final ObjectFactory INSTANCE = new ObjectFactory();
        }
}
