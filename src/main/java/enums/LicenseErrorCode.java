/*
 * There is only one value, so the ordinal the core answers for it is 0.
 */
package enums;

/**
 * Why the native core refused a licence; the core answers the constant's ordinal.
 */
public enum LicenseErrorCode {
    LICENSE_CORRUPTED
}
