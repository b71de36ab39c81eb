package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EncryptionUpdateTask extends Lambda implements Function0 {

    public final String encryptionKey;
    public final EncryptedData keyHolder;


    public EncryptionUpdateTask (final EncryptedData keyHolder, final String encryptionKey) {
        super(0);
        this.keyHolder = keyHolder;
        this.encryptionKey = encryptionKey;
    }


    /**
     * Saves the decrypted value again under the holder's key, now encrypted with the key store's
     * key.
     */
    @Override
    public final Object invoke () {
        final byte[] saltBytes = EncryptionUtil.SALT_BYTES;

        DebugFlags.log("EncryptionUtil", StringBuilderFactory.create("updateDefaultEncryptionInDb :: ").append(this.keyHolder.prefKey).toString());

        final String str = this.keyHolder.prefKey;
        // The holder's key is expected to be non-null at this point.
        Intrinsics.checkNotNull(str);

        EncryptionUtil.saveEncryptedPref(str, this.encryptionKey);

        return Unit.INSTANCE;
    }
}
