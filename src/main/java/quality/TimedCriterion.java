package quality;

import androidx.annotation.NonNull;

import model.CriterionAttribute;
import model.CriterionGroup;

/**
 * Criterion with an extra duration in milliseconds.
 */
public class TimedCriterion extends Criterion {

    public final Long duration;

    /**
     * durationMs comes before the varargs and never becomes part of the range.
     */
    public TimedCriterion(@NonNull CriterionAttribute attribute,
                          @NonNull CriterionGroup group,
                          long durationMs, double... rangeArgs) {

        super(attribute, group, rangeArgs);
        this.duration = durationMs;
    }

    public Long getDuration() {
        return duration;
    }
}
