package face.service;

/**
 * Callback that receives the outcome of a transaction.
 */
public interface ResultListener2 {
    void onResult(TransactionResponse arg);
}
