/*
 * Holds a min-max pair built from zero, one or two numbers. Two numbers are ordered and rounded to
 * four places, one sets both ends unrounded, and none leaves both ends null.
 */
package quality;

import face.service.MathUtils;

public class Range2 {
    public Double max, min;


    public Range2(double... rangeArgs) {
        if (rangeArgs == null || rangeArgs.length == 0) {
        } else if (rangeArgs.length >= 2) {
            this.max =  MathUtils.roundToFourPlaces(Math.max(rangeArgs[0], rangeArgs[1]));
            this.min = MathUtils.roundToFourPlaces(Math.min(rangeArgs[0], rangeArgs[1]));
        } else {
            this.min = this.max = rangeArgs[0];
        }
    }


    public Double getMax() {
        return max;
    }

    public Double getMin() {
        return min;
    }


}
