/*
 * Rounds a Double half-up to four decimals, so 1.23455 becomes 1.2346; null and NaN pass through
 * unchanged.
 */
package face.service;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class MathUtils {
    public static Double roundToFourPlaces(Double value) {
        if (value == null || value.isNaN())
            return value;
        return BigDecimal.valueOf(value).setScale(4, RoundingMode.HALF_UP).doubleValue();
    }
}
