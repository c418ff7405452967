/*
 * Builds two static int tables once, at class load, for switch lookups. stateMap has nine slots:
 * index 0 gets 1, indices 2 to 6 get 2 to 6, index 1 gets 7, and indices 7 and 8 stay 0.
 * coreErrorCodeMap maps five CoreErrorCode ordinals to 1 to 5 and leaves every other ordinal at 0.
 */
package face.service;

import enums.CoreErrorCode;

/**
 * Lookup tables for switch statements over error states and {@link CoreErrorCode} values.
 */
public abstract class ErrorCodeMapping {
    /**
     * The size is the length of ArrayUtils.copyPrefix(9), which is 9.
     */
    public static final int[] stateMap = new int[ArrayUtils.copyPrefix(9).length];
    public static final int[] coreErrorCodeMap;

    static {
        // Each store sits in its own try, so a NoSuchFieldError from one entry leaves the other
        // entries and class initialization intact.
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[2] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[4] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[5] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[6] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            stateMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        coreErrorCodeMap = new int[CoreErrorCode.values().length];
        try {
            coreErrorCodeMap[CoreErrorCode.NO_LICENSE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[CoreErrorCode.UNDEFINED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[CoreErrorCode.NOT_INITIALIZED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[CoreErrorCode.COMMAND_IS_NOT_SUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            coreErrorCodeMap[CoreErrorCode.PARAMS_READ_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
