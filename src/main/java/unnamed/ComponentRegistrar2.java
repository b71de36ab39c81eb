/*
 * Resolver singleton that builds an Engine from a Container. It passes four inputs: the Context,
 * the value held by the Dependency entry, the set of registered Listeners, and a deferred Factory.
 * It also has a small string helper.
 */
package unnamed;
import com.bumptech.glide.load.engine.Engine;

import android.content.Context;

public final class ComponentRegistrar2 implements Resolver {
    public static final ComponentRegistrar2 INSTANCE = new ComponentRegistrar2();

    @Override
    public Object resolve(ComponentContainer container) {
        Container container2 = (Container) container;
        return new Engine(container2.get2(Context.class),
                container2.get2(Dependency.class).get(),
                container2.getSet(Listener.class),
                container2.getDeferred(Factory.class));
    }

    /**
     * The result is the builder's entire contents, not only the float and char just appended.
     */
    public static String appendFloatAndChar(StringBuilder builder, float number, char c) {
        builder.append(number);
        builder.append(c);
        return builder.toString();
    }
}
