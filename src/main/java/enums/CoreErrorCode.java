/*
 * Names the command errors the native core can report, from undefined to unreadable parameters.
 */
package enums;

/**
 * Errors the native core reports for a command.
 */
public enum CoreErrorCode {
    UNDEFINED, NO_LICENSE, NOT_INITIALIZED, COMMAND_IS_NOT_SUPPORTED, PARAMS_READ_ERROR
}
