/*
 * How a person database call hands back either its result or its error message.
 */
package callbacks;

/**
 * Receives the answer of a person database call: the result, or the error message.
 */
public interface ApiCallback<T> {
    void onSuccess(T result);

    void onError(String message);
}
