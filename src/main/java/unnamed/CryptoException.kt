package unnamed

/** Encrypting or decrypting a stored value failed (EncryptionUtil). */
open class CryptoException(cause: Throwable?) : Exception(cause)

/** The key store or the cipher was not in a state to do the work. */
class CryptoStateException(cause: Throwable?) : CryptoException(cause)

/** The data to encrypt or decrypt was not usable. */
class CryptoDataException(message: String?) : Exception(message)
