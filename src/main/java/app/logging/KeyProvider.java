/*
 * Contract for building a Key from a Logger, which may fail with InvalidKeyException.
 */
package app.logging;

import crypto.Key;

import java.security.InvalidKeyException;

public interface KeyProvider {
  Key createKey(Logger logger) throws InvalidKeyException;
}
