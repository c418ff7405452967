/*
 * Callback that receives an InitResult when onResult is invoked.
 */
package face.service;

public interface ResultListener {
    void onResult(InitResult result);
}
