/*
 * Holds one shared ByteArrayPool, built with 128, whose create() returns fresh 4096-byte arrays.
 */
package app.pool;

public abstract class BufferPools {
  private static final ObjectPool defaultPool = (ObjectPool) (new ByteArrayPool(128) {
    @Override
    protected byte[] create() {
      return new byte[4096];
    }
  });

  public static final ObjectPool getDefaultPool() {
    return defaultPool;
  }
}
