package com.zoho.accounts.clientframework;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Security;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import unnamed.KeyValueStore;

/**
 * This class is used to perform encryption and decryption when needed by {@link AccountsManager}.
 */
class CryptoUtil
{
    /**
     * This method is used to encrypt the given text with AES, using the key of the native library.
     *
     * @param params the text to be encrypted.
     * @param context the context to be used.
     * @return the encrypted data in base64 format, or null on failure.
     */
    public static String encryptAes(String params, Context context)
    {
        try
        {
            byte[] key = getkey().getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");

            AccountsManager manager = AccountsManager.getInstance(context);

            String ivstring = manager.accessToken!=null?URLEncoder.encode(manager.accessToken,"UTF-8"):null;    //No I18N
            byte[] ivvalue  = ivstring.substring(0,16).getBytes();

            IvParameterSpec initializationVector = new IvParameterSpec(ivvalue);
            Key keyValue = secretKeySpec;
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");                                  //NO I18N
            cipher.init(Cipher.ENCRYPT_MODE, keyValue, initializationVector);
            byte[] lally = cipher.doFinal(params.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(lally, Base64.URL_SAFE | Base64.NO_WRAP);
        }
        catch(Exception e)
        {

        }
        return null;
    }

    /**
     * This method is used to decrypt the message with stored private key.
     *
     * @param context the context to be used.
     * @param encryptedMessage the message to be decrypted.
     * @return decrypted the message in plaintext format.
     */
    public static String decryptWithPrivateKey(Context context , String encryptedMessage)
            throws Exception {
        PrivateKey Key = KeyFactory.getInstance("RSA").generatePrivate(
                new PKCS8EncodedKeySpec(Base64.decode(KeyValueStore.get(context, "privatekey"), Base64.URL_SAFE | Base64.NO_WRAP)));
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding", Security.getProvider("BC"));   //NO I18N
        rsa.init(Cipher.DECRYPT_MODE, Key);
        byte[] decryptedByteData = rsa.doFinal(Base64.decode(encryptedMessage, Base64.NO_WRAP));
        return new String(decryptedByteData);
    }

    /**
     * This method is used to generate the key pair and store it in the shared preferences when either key is missing.
     * @param context {@link Context} to be used.
     * @throws Exception
     */
    public static void generateKeyPairIfMissing(Context context) throws Exception
    {
        if(KeyValueStore.get(context,"publickey")==null || KeyValueStore.get(context,"privatekey")==null){
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");                 //NO I18N

            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            PublicKey publicKey = pair.getPublic();
            PrivateKey privateKey = pair.getPrivate();
            String publickey=Base64.encodeToString(publicKey.getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP);
            String privatekey=Base64.encodeToString(privateKey.getEncoded(), Base64.URL_SAFE | Base64.NO_WRAP);
            try{
                SharedPreferences.Editor private_key=context.getSharedPreferences("iam-internal-client-portal-oauthlib.properties", 0).edit();
                private_key.putString("publickey",publickey);
                private_key.apply();
            }catch (Exception e){
                //no implementation
            }
            try{
                SharedPreferences.Editor private_key=context.getSharedPreferences("iam-internal-client-portal-oauthlib.properties", 0).edit();
                private_key.putString("privatekey",privatekey);
                private_key.apply();
            }catch (Exception e){
                //no implementation
            }
        }

    }

    /**
     * This method is used to get the AES key from the native library.
     * @return the AES key {@link String}.
     */
    private static native String getkey();

    /**
     * Always 0; reading it loads the native library.
     */
    public static final int nativeVersion;
    static
    {
        nativeVersion = 0;
        System.loadLibrary("native-clientportal-lib");
    }
}
