package quality;

import model.CriterionAttribute;
import model.CriterionGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One check on an attribute within a group. range holds the allowed bounds and target holds
 * optional expected bounds.
 */
public class Criterion {


    @NonNull
    public final CriterionAttribute attribute;

    @Nullable
    public Range target;

    @NonNull
    public final CriterionGroup group;

    @Nullable
    public final Range range;

    /**
     * range is always a Range instance. With no rangeArgs its min and max are both null.
     */
    public Criterion(@NonNull CriterionAttribute attribute,
                     @NonNull CriterionGroup group,
                     double... rangeArgs) {
        this.attribute = attribute;
        this.group = group;
        this.range = new Range(rangeArgs);
    }

    @NonNull
    public CriterionAttribute getAttribute() {
        return attribute;
    }

    @Nullable
    public Range getTarget() {
        return target;
    }

    @NonNull
    public CriterionGroup getGroup() {
        return group;
    }

    @Nullable
    public Range getRange() {
        return range;
    }

    /**
     * Changes this instance in place and returns it, so a shared Criterion changes for every
     * holder. Bounds are ordered by Range, so lower > upper still works.
     */
    public Criterion withTargetRange(double lower, double upper) {
        target = new Range(lower, upper);
        return this;
    }

    /**
     * A single value gives min == max == v.
     */
    public Criterion withTarget(double v) {
        target = new Range(v);
        return this;
    }
}
