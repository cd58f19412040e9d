package app.pool;

import java.io.Closeable;

/**
 * Closing a pool disposes it. Borrowed instances go back through recycle.
 */
public interface ObjectPool extends Closeable {
  void dispose();

  Object borrow();

  void recycle(Object instance);

  abstract class ObjectPoolDefaults {
    // Default body of close(): releases the pool.
    public static void close(ObjectPool pool) {
      pool.dispose();
    }
  }
}
