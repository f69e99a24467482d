/*
 * Holds one AES ciphertext together with the IV it was encrypted under, and converts between text
 * and the byte arrays the cipher takes. Messages and IVs travel as Base64 strings through
 * SecureAESPackage. Text is padded with spaces to a multiple of 16 bytes because the cipher runs
 * without padding. Java serialization writes the message fields by default, then the IV as raw
 * bytes.
 */
package com.fentavan.android.msexcelformula.utils.encrypt;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

public class EncryptedMessageSet implements Serializable {
    public static final String HeaderMessageEnabledEncrypt = "HeaderMessageEnabledEncrypt";
    public static final String HeaderSampleKey             = "HeaderSampleKey";
    public static final String HeaderIV                    = "HeaderIV";
    public static final String HeaderServerSideIVReceived  = "HeaderServerSideIVReceived";

    protected static final long serialVersionUID = 9981L;

    public static Charset defaultCharset = Charset.forName("UTF-8");
    public static byte[] defaultText2Bytes(String txt) {
        // Padding is counted in encoded bytes, not characters, and spaces are one byte each in
        // UTF-8. For example, 21 bytes gives remainder 5, so 11 spaces are added and the result is
        // 32 bytes. Empty text has remainder 0 and stays an empty array.
        int remainder = txt.getBytes(defaultCharset).length % 16;
        if(remainder != 0)
            txt = txt + paddingResource.substring(0, 16 - remainder);
        return txt.getBytes(defaultCharset);
    }

    public static String defaultBytes2Text(byte[] bytes) {
        // The decoded text still carries any padding spaces that defaultText2Bytes appended.
        return new String(bytes, defaultCharset);
    }

    protected byte[]                message;
    // IvParameterSpec is not Serializable: the IV goes into the stream as its bytes.
    protected transient IvParameterSpecAES ivParameterSpec;
    /**
     * Must hold at least 15 characters, the most padding defaultText2Bytes ever appends.
     */
    private static String paddingResource = "                    ";

    public EncryptedMessageSet(byte[] message, IvParameterSpecAES iv) {
        this.message = message;
        this.ivParameterSpec = iv;
    }

    public EncryptedMessageSet(byte[] message, byte[] iv) {
        this(message, new IvParameterSpecAES(iv));
    }

    public EncryptedMessageSet(String message, String iv) {
        this( SecureAESPackage.Base64String2Bytes(message)
            , SecureAESPackage.Base64String2Bytes(iv));
    }

    public EncryptedMessageSet(String message, IvParameterSpecAES iv) {
        this( SecureAESPackage.Base64String2Bytes(message)
            , iv);
    }

    public IvParameterSpecAES getIV() {
        return ivParameterSpec;
    }

    public String getIVString() {
        return ivParameterSpec.toString();
    }

    public byte[] getMessageBytes() {
        return message;
    }

    public void setIV(String iv) {
        this.ivParameterSpec = new IvParameterSpecAES(iv);
    }

    public void setIV(byte[] iv) {
        this.ivParameterSpec = new IvParameterSpecAES(iv);
    }

    /**
     * The IV is written after the default fields, and readObject reads it back in that same order;
     * changing one side without the other breaks reading.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(ivParameterSpec == null ? null : ivParameterSpec.getIV());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        byte[] iv = (byte[]) in.readObject();
        // A null written for a missing IV comes back as a null field rather than an empty IV.
        ivParameterSpec = iv == null ? null : new IvParameterSpecAES(iv);
    }

    @Override
    public String toString() {
        return SecureAESPackage.Bytes2Base64String(this.message);
    }
}
