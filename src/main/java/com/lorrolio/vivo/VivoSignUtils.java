package com.lorrolio.vivo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * vivo's signing rule: the non-empty entries sorted by key and joined as key=value with &, then
 * & and the MD5 of the secret; the signature is the MD5 of that string, all in lowercase hex.
 */
public class VivoSignUtils {

    public static String getVivoSign(Map<String, String> params, String secret) {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                joined.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        return md5(joined + md5(secret));
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
