/*
 * Pairs a criterion attribute and group with a range built once from the constructor's numbers,
 * plus an optional target that starts null. withTarget and withTargetRange overwrite that target
 * in place and return the same object, so they chain straight after a factory call.
 */
package quality;

import model.CriterionAttribute;
import model.CriterionGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Criterion {


    @NonNull
    public final CriterionAttribute attribute;

    @Nullable
    public Range2 target;

    @NonNull
    public final CriterionGroup group;

    @Nullable
    public final Range2 range;

    public Criterion(@NonNull CriterionAttribute attribute,
                     @NonNull CriterionGroup group,
                     double... rangeArgs) {
        this.attribute = attribute;
        this.group = group;
        // range is never null after construction, but both of its ends are null when no numbers
        // are given.
        this.range = new Range2(rangeArgs);
    }

    @NonNull
    public CriterionAttribute getAttribute() {
        return attribute;
    }

    @Nullable
    public Range2 getTarget() {
        return target;
    }

    @NonNull
    public CriterionGroup getGroup() {
        return group;
    }

    @Nullable
    public Range2 getRange() {
        return range;
    }

    public Criterion withTargetRange(double lower, double upper) {
        target = new Range2(lower, upper);
        return this;
    }

    public Criterion withTarget(double v) {
        target = new Range2(v);
        return this;
    }
}
