/*
 * Supplies a random int from 0 to 99998, boxed as an Object; InstanceHolder keeps one shared
 * supplier.
 */
package unnamed;

import java.util.Random;

public final class RandomIdSupplier implements ValueSupplier {

    public RandomIdSupplier() {
        super();
    }

    /*
     * Returns next random id
     */
    @Override
    public final Object get() {
        // A new Random is created on every call instead of being kept.
        Random random = new Random();

        return random.nextInt(0x1869F);
    }


    public static final class InstanceHolder {

        public static final RandomIdSupplier INSTANCE = new RandomIdSupplier();
    }
}
