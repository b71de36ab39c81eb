package unnamed;

import java.security.SecureRandom;

/**
 * The shared source of secure random numbers.
 */
public final class SecureRandoms {
    public static final SecureRandom RANDOM = new SecureRandom();
}
