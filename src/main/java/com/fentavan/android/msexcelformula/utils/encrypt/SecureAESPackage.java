/*
 * Builds AES ciphers in CBC mode without padding around one key, handing each out as a
 * SimpleCipher paired with its IV. Encryption draws a fresh random IV unless one is given, while
 * decryption needs the IV that came with the message. Static helpers cover Base64 conversion,
 * random IVs and key creation, all sharing one SecureRandom. Because no padding is applied,
 * callers must supply whole 16-byte blocks, as EncryptedMessageSet.defaultText2Bytes produces.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import android.util.Base64;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SecureAESPackage {

    public static String AESAlgorithm = "AES";
    public static String AESAlgorithmAES_CBC_NOPADDING = "AES/CBC/NoPadding";
    /**
     * The mode used by both cipher factories below.
     */
    public static String AESAlgorithmParameterDefault = AESAlgorithmAES_CBC_NOPADDING;

    public static int defaultKeysize = 128;

    public static byte[] Base64String2Bytes(String base64String) {
        // NO_WRAP keeps the encoded form free of line breaks. Malformed input makes decode throw
        // IllegalArgumentException.
        return  Base64.decode(base64String, Base64.NO_WRAP);
    }

    public static String Bytes2Base64String(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    protected static SecureRandom secureRandom = new SecureRandom();

    protected static synchronized byte[] getNewIV() {
        // 128 / 8 gives 16 bytes, the AES block size that CBC needs for its IV. The IV length
        // follows defaultKeysize, so the two must stay consistent.
        int byteIV = SecureAESPackage.defaultKeysize / 8;
        byte[] iv = new byte[byteIV];
        secureRandom.nextBytes(iv);
        return iv;
    }

    protected static SecretKey getSecretKey(byte[] keyBytes, String algorithm) {
        return new SecretKeySpec(keyBytes, algorithm);
    }

    protected static SecretKey generatedKey(String algorithm) throws NoSuchAlgorithmException {
        KeyGenerator kgen = KeyGenerator.getInstance(algorithm);
        kgen.init(defaultKeysize, secureRandom);
        return kgen.generateKey();
    }

    private SecretKeyAES secretKey;

    public SecureAESPackage(String secretKeyBase64) {
        this(new SecretKeyAES(secretKeyBase64));
    }

    public SecureAESPackage(SecretKeyAES secretKey) {
        this.secretKey = secretKey;
        // The returned cipher is dropped. Building it initialises a cipher with the key, so a key
        // the cipher rejects fails here at construction with a RuntimeException.
        getNewENCRYPTInstance();
    }


    public SimpleCipher getNewDECRYPTInstance(IvParameterSpecAES ivParameterSpecAES) throws InvalidKeyException, InvalidAlgorithmParameterException {
        try {
            Cipher cipher = Cipher.getInstance(AESAlgorithmParameterDefault);
            // Key or IV problems, such as an IV that is not 16 bytes long, reach the caller as
            // checked exceptions; only algorithm lookup failures are wrapped.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpecAES);
            return new SimpleCipher(cipher, ivParameterSpecAES);
        }
        catch(NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Inpossible: NoSuchAlgorithmException, NoSuchPaddingException?", e);
        }
    }

    public SimpleCipher getNewENCRYPTInstance() {
        // Each call gets its own random IV, which the returned SimpleCipher carries so it can be
        // sent with the ciphertext.
        IvParameterSpecAES ivParameterSpecAES = new IvParameterSpecAES(getNewIV());
        return getNewENCRYPTInstance(ivParameterSpecAES);
    }

    public SimpleCipher getNewENCRYPTInstance(IvParameterSpecAES ivParameterSpecAES) {
        try {
            Cipher cipher = Cipher.getInstance(AESAlgorithmParameterDefault);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivParameterSpecAES);
            return new SimpleCipher(cipher,ivParameterSpecAES);
        }
        catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException("Inpossible: NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException?", e);
        }
    }
}
