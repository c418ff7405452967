/*
 * Immutable record of one criterion's outcome. DetectResponseParser builds it, mapping status 0 to
 * PASSED, 1 to FAILED and anything else to NOT_COMPUTED.
 */
package detection;

/**
 * How a face fared on one quality criterion: the measured value and whether it is in the range.
 */
public class QualityResult {
    /**
     * Whether the value is in the range, outside it, or could not be measured.
     */
    public enum Status {
        PASSED, FAILED, NOT_COMPUTED
    }

    private final String name;
    private final Double value;
    private final Status status;

    public QualityResult(String name, Double value, Status status) {
        this.name = name;
        this.value = value;
        this.status = status;
    }

    /**
     * The criterion's name, as sent.
     */
    public String getName() {
        return name;
    }

    /**
     * The measured value, or null when it could not be measured.
     */
    public Double getValue() {
        return value;
    }

    /**
     * Never null when built by DetectResponseParser, which always picks one of the three values.
     */
    public Status getStatus() {
        return status;
    }
}
