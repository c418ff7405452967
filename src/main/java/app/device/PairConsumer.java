package app.device;

/**
 * Accept two arguments and does not return any result.
 */
@FunctionalInterface
public interface PairConsumer {

    /**
     * Accepts two input arguments and returns no result.
     */
    void accept(String first, String second);

}
