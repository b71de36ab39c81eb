/*
 * Pool factory that makes SHA-256 digest wrappers for HashKeyGenerator and rethrows a
 * missing-algorithm error as an unchecked RuntimeException.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestFactory implements ObjectPools.Factory {
    @Override
    public final Object create() {
        try {
            return new HashKeyGenerator.PoolableDigest(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
