/*
 * Wraps an AES key, either freshly generated or decoded from Base64, and forwards the SecretKey
 * methods to it. toString gives the Base64 of the raw key bytes, which can be passed back into the
 * string constructor.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class SecretKeyAES implements SecretKey {
    protected SecretKey key;

    public SecretKeyAES() {
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(SecureAESPackage.AESAlgorithm);
            // Uses the package's key size, 128 bits by default, and its shared SecureRandom.
            kgen.init(SecureAESPackage.defaultKeysize, SecureAESPackage.secureRandom);
            key = kgen.generateKey();
        }
        catch (NoSuchAlgorithmException e) {
            throw new UnsupportedOperationException("Platform not supported? NoSuchAlgorithmException @SecretKeyAdvance contructor.", e);
        }
    }

    public SecretKeyAES(String key) {
        // The key length is not checked here; a wrong length only shows up when a cipher is
        // initialised with this key.
        this.key = new SecretKeySpec( SecureAESPackage.Base64String2Bytes(key), SecureAESPackage.AESAlgorithm );
    }

    @Override
    public String getAlgorithm() {
        return key.getAlgorithm();
    }

    @Override
    public byte[] getEncoded() {
        return key.getEncoded();
    }

    @Override
    public String getFormat() {
        return key.getFormat();
    }

    @Override
    public String toString() {
        return SecureAESPackage.Bytes2Base64String( this.getEncoded() );
    }
}
