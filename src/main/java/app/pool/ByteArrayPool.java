package app.pool;

import java.util.ArrayDeque;

/**
 * Keeps up to capacity recycled byte arrays; borrow hands out one of them, or a new one from
 * create() when none is left.
 */
public abstract class ByteArrayPool implements ObjectPool {
  private final int capacity;
  private final ArrayDeque<byte[]> instances = new ArrayDeque<>();

  protected ByteArrayPool(int capacity) {
    this.capacity = capacity;
  }

  protected abstract byte[] create();

  @Override
  public synchronized Object borrow() {
    byte[] instance = instances.pollFirst();
    return instance != null ? instance : create();
  }

  @Override
  public synchronized void recycle(Object instance) {
    if (instances.size() < capacity) {
      instances.addFirst((byte[]) instance);
    }
  }

  @Override
  public synchronized void dispose() {
    instances.clear();
  }

  @Override
  public void close() {
    ObjectPoolDefaults.close(this);
  }
}
