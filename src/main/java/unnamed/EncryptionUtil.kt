/*
 * Encrypts and decrypts short strings and returns Base64 text. On SDK 14–22 it uses plain "AES"
 * with a key derived from a constant password and salt. On other versions it uses an AES/GCM key
 * kept in the Android keystore under one alias, with a 12-byte IV that is created once and kept in
 * shared preferences. ensureKeyAndIv must run before keyStoreKey is read or the IV is loaded,
 * which is why encrypt and decrypt call it first. saveEncryptedPref passes the result to the
 * question database, or the plain value if encryption failed.
 */
package unnamed

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.Key
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class EncryptionUtil {
    companion object {
        @JvmField
        val SALT_BYTES = byteArrayOf(0, 0, 0)
        private const val PASS = "PBE_PASSWORD_PLACEHOLDER"

        private const val KEYSTORE_PROVIDER = "AndroidKeyStore"
        private const val IV_PREFERENCE = "encryption_preference"
        private const val IV_KEY = "PUBLIC_IV"
        private const val AES_KEY = "authToken_key"

        private const val TAB = "EncryptionUtil"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val IV_SIZE = 12
        private const val TAG_SIZE = 128

        /**
         * encrypt, decrypt and createEncryptionEntry compare this value, which is captured when
         * the companion is initialized; ensureKeyAndIv reads SDK_INT directly instead.
         */
        @JvmField
        val SDK_VERSION = Build.VERSION.SDK_INT

        @JvmStatic
        fun saveEncryptedPref(encryptedKey: String?, encryptedValue: String): Boolean {
            val encryptedData = createEncryptionEntry(encryptedKey, encryptedValue)
            DebugFlags.e(TAB, "addEncryption :: $encryptedKey")
            return QuestionDatabase.getInstance().postEncryptionData(encryptedData)
        }

        /**
         * Any failure other than CryptoDataException is wrapped in CryptoStateException, including
         * keystore, cipher and Base64 errors. Example: with a 128-bit tag, encrypting "abc" gives
         * 3 + 16 = 19 bytes, which Base64 turns into 28 characters plus the trailing line break
         * that Base64.DEFAULT adds.
         */
        @Throws(CryptoStateException::class, CryptoDataException::class)
        fun encrypt(context: Context, data: String): String {
            try {
                // AES algorithm is used instead
                if (
                    SDK_VERSION in 14..22
                ) {
                    return EncryptionUtil.encryptLegacy(data)
                }

                // This creates the keystore key and the IV on first use, so keyStoreKey and the
                // preference read below can find them.
                ensureKeyAndIv(context.applicationContext)

                // Create AES Cipher instance
                val cipher = Cipher.getInstance(TRANSFORMATION)

                // Read the stored IV
                val preferences =
                    context.applicationContext.getSharedPreferences(IV_PREFERENCE, Context.MODE_PRIVATE)
                val ivString = preferences.getString(IV_KEY, null)
                // Every call passes the same stored IV, which the keystore accepts only because
                // the key was built with randomized encryption not required.
                cipher.init(Cipher.ENCRYPT_MODE, keyStoreKey, GCMParameterSpec(TAG_SIZE, Base64.decode(ivString, Base64.DEFAULT)))

                val encryption = cipher.doFinal(data.toByteArray())

                return Base64.encodeToString(encryption, Base64.DEFAULT)
            } catch (e: CryptoDataException) {
                throw CryptoDataException(e.message)
            } catch (e: Exception) {
                throw CryptoStateException(e)
            }
        }

        /**
         * The SDK check comes first, so on 14–22 the legacy path is taken whatever legacy says. On
         * other versions, legacy = true still selects the derived key used by encryptLegacy.
         * IllegalStateException becomes CryptoStateException, and every other failure, a GCM tag
         * mismatch included, becomes CryptoException.
         */
        @Throws(CryptoStateException::class, CryptoException::class, CryptoDataException::class)
        @JvmStatic
        fun decrypt(context: Context, encryptedValue: String, legacy: Boolean): String {
            return try {
                // AES algorithm is used instead
                if (
                    SDK_VERSION in 14..22
                ) {
                    return decryptLegacy(encryptedValue)
                }

                if (legacy) {
                    return decryptLegacy(encryptedValue)
                }

                ensureKeyAndIv(context.applicationContext)

                val preferences = context.applicationContext.getSharedPreferences(IV_PREFERENCE, Context.MODE_PRIVATE)
                val ivString = preferences.getString(IV_KEY, null)

                // Create AES Cipher instance
                val cipher = Cipher.getInstance(TRANSFORMATION)

                // Set up the key and the stored IV
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    keyStoreKey,
                    GCMParameterSpec(TAG_SIZE, Base64.decode(ivString, Base64.DEFAULT))
                )
                // This undoes the Base64 step of encrypt. doFinal checks the tag before it returns
                // the plaintext, which is read as UTF-8 to match encrypt's toByteArray.
                val decryptBytes = Base64.decode(encryptedValue.toByteArray(), Base64.DEFAULT)
                String(cipher.doFinal(decryptBytes))
            } catch (e: IllegalStateException) {
                throw CryptoStateException(e)
            } catch (e: Exception) {
                throw CryptoException(e)
            }
        }

        /**
         * No IV is passed, so decryptLegacy needs only the same derived key to reverse this.
         */
        private fun encryptLegacy(text: String): String {
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.ENCRYPT_MODE, deriveLegacyKey())
            return Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.DEFAULT)
        }

        private fun decryptLegacy(text: String): String {
            val cipher = Cipher.getInstance("AES")
            cipher.init(Cipher.DECRYPT_MODE, deriveLegacyKey())
            return String(cipher.doFinal(Base64.decode(text.toByteArray(), Base64.DEFAULT)))
        }

        /**
         * The key is recomputed on every call from the constant password and salt, with 1000
         * iterations and a 256-bit length, using the "BC" provider. The resulting bytes are
         * wrapped under the same algorithm name.
         */
        private fun deriveLegacyKey(): SecretKey {
            val pbeKeySpec = PBEKeySpec(PASS.toCharArray(), SALT_BYTES, 1000, 256)
            val skf: SecretKeyFactory = SecretKeyFactory.getInstance("PBCQohuQJA076Ddo992UnhNDE-GGL-SY", "BC")
            val keyBytes = skf.generateSecret(pbeKeySpec).encoded
            return SecretKeySpec(keyBytes, "PBCQohuQJA076Ddo992UnhNDE-GGL-SY")
        }

        /**
         * This fails if ensureKeyAndIv has not created the alias yet: a missing entry comes back
         * as null and the cast to SecretKey throws.
         */
        @get:TargetApi(Build.VERSION_CODES.M)
        val keyStoreKey: Key
            get() {
                val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
                keyStore.load(null)
                return keyStore.getKey(
                    AES_KEY,
                    null
                ) as SecretKey
            }

        /**
         * This never throws. On any encryption failure it logs and keeps the plain value with
         * isEncrypted false. isEncryptedUsingDefaultKey is set from the SDK alone, so it is true
         * on 14–22 even when encryption failed.
         */
        private fun createEncryptionEntry(key: String?, pref: String): EncryptedData {
            val encryptedData = EncryptedData().also {
                it.prefKey = key
            }
            try {
                encryptedData.encryptedValue = encrypt(AppGlobals.getAppContext(), pref)
                encryptedData.isEncrypted = true
            } catch (e: Exception) {
                DebugFlags.e(TAB, "AddEncryption failure :: " + e.message)
                encryptedData.encryptedValue = pref
                encryptedData.isEncrypted = false
            }
            encryptedData.isEncryptedUsingDefaultKey = (SDK_VERSION in 14..22)
            return encryptedData
        }

        @TargetApi(Build.VERSION_CODES.M)
        private fun ensureKeyAndIv(context: Context) {
            // Below M the alias lookup is skipped and treated as absent, which leads straight to
            // key generation.
            val containsAlias = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Get the AndroidKeyStore instance
                val keyStore = KeyStore.getInstance(KEYSTORE_PROVIDER)
                keyStore.load(null)
                keyStore.containsAlias(AES_KEY)
            } else {
                false
            }

            // Generate AES key and store to KeyStore if not exists
            if (!containsAlias) {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEYSTORE_PROVIDER)
                // Randomized encryption is turned off so that encrypt can supply its own IV; with
                // it on, the keystore rejects a caller-provided IV for encryption.
                val spec = KeyGenParameterSpec.Builder(
                    AES_KEY,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()
                keyGenerator.init(spec)
                keyGenerator.generateKey()
            }

            // Generate IV if it's not exists in shared preferences
            val preferences =
                context.applicationContext.getSharedPreferences(IV_PREFERENCE, Context.MODE_PRIVATE)
            val ivString = preferences.getString(IV_KEY, null)
            // Only the first call writes an IV and later calls reuse it, so earlier ciphertexts
            // stay decryptable while this preference survives. Example: 12 random bytes encode to
            // 16 Base64 characters.
            if (ivString == null) {

                // Only 12-bytes IV is recommended in AESGCM
                val iv = SecureRandom().generateSeed(IV_SIZE)

                // Save the IV to shared preferences
                val editor = preferences.edit()
                editor.putString(
                    IV_KEY,
                    Base64.encodeToString(iv, Base64.DEFAULT)
                )
                // apply writes to disk later, but the in-memory preferences already hold the IV,
                // so the getString that follows in encrypt or decrypt sees it.
                editor.apply()
            }
        }
    }
}
