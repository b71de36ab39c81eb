/*
 * One Random instance, shared through a static field with any caller.
 */
package unnamed;

import java.util.Random;

public final class SharedRandom {

    public static final Random RANDOM = new Random();
}
