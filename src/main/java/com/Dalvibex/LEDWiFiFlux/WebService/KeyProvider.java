/*
 * Returns the bytes of a fixed string as the AES key, built anew on each call.
 */
package com.Dalvibex.LEDWiFiFlux.WebService;

final class KeyProvider {

    /**
     * The app key that encrypts the CheckCode. The real key is not part of this source: a
     * placeholder of AES's 16 bytes stands in its place.
     */
    static byte[] getKey() {
        return "YOUR_AES_KEY_128".getBytes();
    }
}
