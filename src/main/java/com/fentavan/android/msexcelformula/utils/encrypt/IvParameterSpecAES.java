/*
 * Extends the standard IV holder with Base64 string input and Base64 string output, so an IV can
 * be passed around as text.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import javax.crypto.spec.IvParameterSpec;

public class IvParameterSpecAES extends IvParameterSpec {

    public IvParameterSpecAES(String iv) {
        super(SecureAESPackage.Base64String2Bytes(iv));
    }

    public IvParameterSpecAES(byte[] iv) {
        super(iv);
    }

    public IvParameterSpecAES(byte[] iv, int offset, int len) {
        super(iv, offset, len);
    }

    @Override
    public String toString() {
        // Gives the same Base64 form that the string constructor accepts, so an IV round-trips
        // through text.
        return SecureAESPackage.Bytes2Base64String(this.getIV());
    }
}
