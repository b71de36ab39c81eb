/*
 * Maps cache keys to SHA-256 hex strings. Results are kept in a BoundedCache created with 1000,
 * and digests are borrowed from a pool created with size 10. On a cache miss, safeKey feeds the
 * key into a pooled digest, hex-encodes the hash through the shared HexChars buffer, hands the
 * digest back and then stores the string.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Objects;

public final class HashKeyGenerator {
    public final BoundedCache<CacheKey, String> cache = new BoundedCache<>(1000L);
    public final ObjectPools.Pool digestPool = (ObjectPools.Pool) ObjectPools.create(10, new DigestFactory());

    public static final class PoolableDigest implements ObjectPools.Poolable {
        public final MessageDigest digest;
        public final ReleasableResource.ReleasableHolder poolState = new ReleasableResource.ReleasableHolder();

        public PoolableDigest(MessageDigest messageDigest) {
            this.digest = messageDigest;
        }

        @Override
        public final ReleasableResource getPoolState() {
            return this.poolState;
        }
    }

    public final String safeKey(CacheKey key) {
        String str;
        // Lookup and put take the cache lock separately, so two threads that miss at the same
        // moment can both hash the same key. Both produce the same string, so the second put
        // changes nothing.
        synchronized (this.cache) {
            str = this.cache.get(key);
        }
        if (str == null) {
            ObjectPools.Pool factoryPool = this.digestPool;
            Object b = factoryPool.acquire();
            Objects.requireNonNull(b, "Argument must not be null");
            PoolableDigest poolableDigest = (PoolableDigest) b;
            try {
                key.updateDigest(poolableDigest.digest);
                // digest() finishes the hash and resets the MessageDigest, which leaves it clean
                // for the next borrower from the pool.
                byte[] bytes = poolableDigest.digest.digest();
                char[] buffer = HexChars.BUFFER;
                // The shared buffer is reused, so hex encoding must hold its lock.
                synchronized (buffer) {
                    for (int i = 0; i < bytes.length; i++) {
                        // Masking with 0xff turns the signed byte into 0 to 255, for example -89
                        // becomes 167. That value then yields index 10 (167 >>> 4) and index 7
                        // (167 & 0xf) into DIGITS.
                        int value = bytes[i] & 0xff;
                        int index = i * 2;
                        char[] digits = HexChars.DIGITS;
                        buffer[index] = digits[value >>> 4];
                        buffer[index + 1] = digits[value & 0xf];
                    }
                    str = new String(buffer);
                }
            } finally {
                // The digest goes back to the pool even when updateDigest or encoding throws.
                factoryPool.release(poolableDigest);
            }
        }
        // The put also runs on a cache hit, where it rewrites the same value.
        synchronized (this.cache) {
            this.cache.put(key, str);
        }
        return str;
    }
}
