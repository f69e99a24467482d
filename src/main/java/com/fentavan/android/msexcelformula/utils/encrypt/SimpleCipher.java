/*
 * Pairs an initialised Cipher with the IV it was set up with, so the IV can be read back alongside
 * the ciphertext.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public class SimpleCipher {
    protected Cipher cipher;
    protected IvParameterSpecAES ivParameterSpec;

    public SimpleCipher(Cipher simpleCipher, IvParameterSpecAES ivParameterSpec) {
        this.cipher = simpleCipher;
        this.ivParameterSpec = ivParameterSpec;
    }

    public byte[] doFinal(byte[] message) throws IllegalBlockSizeException, BadPaddingException  {
        // Processes the whole message in one call. With the no-padding mode used here, a length
        // that is not a multiple of 16 throws IllegalBlockSizeException.
        return cipher.doFinal(message);
    }

    public IvParameterSpecAES getIV() {
        return ivParameterSpec;
    }
}
