/*
 * Dagger factory that builds a new AVPermissionHelper on every get, with one shared factory
 * created when InstanceHolder is first used.
 */
package unnamed;
import dagger.internal.Factory;

public final class ObjectProvider implements Factory
{
    @Override
    public final Object get() {
        return new AVPermissionHelper();
    }
    
    public static final class InstanceHolder
    {
        public static final ObjectProvider INSTANCE;
        
        static {
            INSTANCE = new ObjectProvider();
        }
    }
}
