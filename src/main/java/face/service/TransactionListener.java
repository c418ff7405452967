/*
 * One-method callback; an implementer gets the TransactionResponse through onResult.
 */
package face.service;

/**
 * Callback that receives the outcome of a transaction.
 */
public interface TransactionListener {
    void onResult(TransactionResponse arg);
}
