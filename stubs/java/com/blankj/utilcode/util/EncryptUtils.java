package com.blankj.utilcode.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

// Stand-in for blankj utilcode's EncryptUtils (not served here): the digest as upper-case hex.
public final class EncryptUtils {
  public static String encryptMD5ToString(String text) {
    try {
      StringBuilder hex = new StringBuilder();
      // Null throws here; blankj's returns empty for null or empty.
      for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
        hex.append(String.format("%02X", b));
      }
      return hex.toString();
    } catch (NoSuchAlgorithmException ex) {
      throw new IllegalStateException(ex);
    }
  }
}
