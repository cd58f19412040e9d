/*
 * Attaches callbacks to ListenableFutures. addCallback registers a CallbackRunnable as a listener
 * on the given executor. Once the future completes, the runnable reads the result through getDone
 * and passes it to onSuccess, or passes the failure to onFailure.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class Futures extends FuturesBase{
    public static Object getDone(Future future) throws ExecutionException {
        // Throws IllegalStateException if the future has not finished, so the uninterruptible get
        // below never has to wait.
        Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", (Object)future);
        return Uninterruptibles.getUninterruptibly(future);
    }
    private static final class CallbackRunnable implements Runnable {
        final Future future;
        final Callback callback;


        CallbackRunnable(Future future, Callback callback) {
            this.future = future;
            this.callback = callback;
        }

        public void run() {
            Future localFuture = this.future;
            Object result=null;

            try {
                result=getDone(localFuture);
            } catch (ExecutionException e) {
                this.callback.onFailure(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                this.callback.onFailure(e);
                return;
            }
            // onSuccess is called outside the try block, so an exception thrown by the callback
            // itself is not reported back through onFailure.
            this.callback.onSuccess(result);

        }

        public String toString() {
            return MoreObjects.toStringHelper((Object)this).addValue(this.callback).toString();
        }
    }
    public static void addCallback(ListenableFuture future, Callback callback, Executor executor) {
        // Rejects a null callback before any listener is registered.
        Preconditions.checkNotNull(callback);
        future.addListener(new Futures.CallbackRunnable(future, callback), executor);
    }
}
