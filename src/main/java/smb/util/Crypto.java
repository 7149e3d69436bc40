/*
 * Encrypts in one pass with a fresh AES cipher on each call. The padding rounds the output up to a
 * multiple of 16 bytes, so 20 bytes in give 32 out.
 */
package smb.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Crypto {

    /**
     * AES with the given key (16, 24 or 32 bytes).
     */
    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
