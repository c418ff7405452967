package quality;

import androidx.annotation.NonNull;

import model.CriterionAttribute;
import model.CriterionGroup;

/**
 * Criterion with an extra colour: the background colour to match, an ARGB int sent as
 * "backgroundMatchColor".
 */
public class TimedCriterion extends Criterion {

    /**
     * The background colour to match, an ARGB int.
     */
    public final Long duration;

    /**
     * backgroundMatchColor comes before the varargs and never becomes part of the range.
     */
    public TimedCriterion(@NonNull CriterionAttribute attribute,
                          @NonNull CriterionGroup group,
                          long backgroundMatchColor, double... rangeArgs) {

        super(attribute, group, rangeArgs);
        this.duration = backgroundMatchColor;
    }

    public Long getDuration() {
        return duration;
    }
}
