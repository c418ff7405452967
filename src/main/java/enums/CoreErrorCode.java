package enums;

/**
 * Errors the native core reports.
 */
public enum CoreErrorCode {
    NO_LICENSE, UNDEFINED, NOT_INITIALIZED, COMMAND_IS_NOT_SUPPORTED, PARAMS_READ_ERROR
}
