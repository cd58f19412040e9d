/*
 * An abstract, package-private class with no members, so only classes in futures can extend it.
 */
package futures;

abstract class FuturesBase {
}
