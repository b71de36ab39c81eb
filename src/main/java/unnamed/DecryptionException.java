/*
 * Checked exception with a fixed message, wrapping the decryption failure's cause.
 */
package unnamed;

public final class DecryptionException extends Exception {
    public DecryptionException(Throwable th) {
        super(" not an encrypted text, or key not same as encryption", th);
    }
}
