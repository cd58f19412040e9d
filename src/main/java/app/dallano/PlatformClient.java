/*
 * Declares PlatformClient, an interface with no methods of its own.
 */
package app.dallano;

public interface PlatformClient {
}
