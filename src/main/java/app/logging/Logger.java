/*
 * Combines info and error logging with access to a Key, a KeyInfo and an SdkInstance, and derives
 * a Key from a KeyInfo. The nested defaults class gives errorLog an omittable throwable.
 */
package app.logging;

import app.analytics4.SdkInstance;

import crypto.Key;
import crypto.KeyInfo;

import java.security.InvalidKeyException;

public interface Logger {
  void errorLog(String tag, String message, Throwable throwable);

  Key getConfig();

  SdkInstance getSettings();

  KeyInfo getKeyInfo();

  void infoLog(String tag, String message);

  Key deriveKey(KeyInfo keyInfo) throws InvalidKeyException;

  abstract class LoggerDefaults {
    // Default-argument bridge: bit 4 of the mask means the throwable was omitted.
    public static void errorLog(Logger logger, String tag, String message,
        Throwable throwable, int mask, Object handler) {
      // A non-null handler asks for a super call, which this bridge refuses.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: errorLog");
      }

      // With mask 4 the throwable becomes null even if one was passed, and with mask 0 it is
      // forwarded unchanged.
      if ((mask & 4) != 0) {
        throwable = null;
      }

      logger.errorLog(tag, message, throwable);
    }
  }
}
