/*
 * Receives either a completed future's result through onSuccess or its failure cause through
 * onFailure.
 */
package futures;

public interface Callback {
    void onSuccess(Object data);
    void onFailure(Throwable data);
}
