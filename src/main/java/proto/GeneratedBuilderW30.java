/*
 * Builder started from GeneratedMessageY30's default instance; the PartOptionEight constructor
 * ignores its argument.
 */
package proto;

public final class GeneratedBuilderW30 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW30() {
        super(GeneratedMessageY30.getDefaultInstance());
    }

    public GeneratedBuilderW30(PartOptionEight partOptionEight) {
        this();
    }
}
