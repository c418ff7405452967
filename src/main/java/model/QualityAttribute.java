/*
 * Request names are the constant names unchanged, with no case conversion.
 */
package model;

/**
 * A face attribute that a detect request asks the server to evaluate.
 */
public enum QualityAttribute {
    ;

    /**
     * The attribute's name in requests.
     */
    public String getName() {
        return name();
    }
}
