/*
 * Gets a future's result by calling get() in a loop that retries after each InterruptedException.
 */
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class Uninterruptibles {
    // Keeps waiting through interrupts and restores the interrupt flag afterwards.
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        boolean interrupted = false;

        Object result;
        try {
            while(true) {
                try {
                    // ExecutionException and unchecked exceptions such as CancellationException
                    // leave the loop and propagate to the caller.
                    result = future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            // Sitting in finally, this restores the interrupt even when get() ends by throwing
            // rather than returning.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }

        }

        return result;
    }
}
