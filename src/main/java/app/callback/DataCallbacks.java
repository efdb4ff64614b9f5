/*
 * Two-way result callback: onSuccess carries the data, onError a message.
 */
package app.callback;

public interface DataCallbacks<T> {

    void onSuccess(T data);

    void onError(String message);
}
