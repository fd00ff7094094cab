// Stand-in for the app's missing Encrypt class (its algorithm is not in the code): Base64 of UTF-8.
package com.vallerio.box.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Text encoding of the encrypted API channel (GetDataImpl.doRequest / unzip, and the server
 * stand-in, which uses this same class). The real algorithm is not in the code, so this is the
 * plainest reversible encoding: Base64 of the UTF-8 bytes. Plain Java so the server can run it.
 */
public class Encrypt {

    public static String encode(String src) {
        if (src == null) {
            return null;
        }
        return Base64.getEncoder().encodeToString(src.getBytes(StandardCharsets.UTF_8));
    }

    /** Line breaks and other non-Base64 characters in src are skipped. */
    public static String decode(String src) {
        if (src == null) {
            return null;
        }
        return new String(Base64.getMimeDecoder().decode(src), StandardCharsets.UTF_8);
    }
}
