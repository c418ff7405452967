/*
 * Lists initialization failures, from a null licence to an internal core error.
 */
package enums;

/**
 * Why the SDK could not be initialized.
 */
public enum InitErrorCode {
    LICENSE_IS_NULL, CONTEXT_IS_NULL, IN_PROGRESS_ALREADY, MISSING_CORE, RESOURCE_DAT_ABSENT, UNAVAILABLE, BAD_LICENSE, INTERNAL_CORE_ERROR
}
