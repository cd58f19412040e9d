/*
 * Holds one static method whose body is empty and does nothing.
 */
package app.files2;

public abstract class NoOpHelper {
  public static void noOp() {
  }
}
