/*
 * ColorTheme keys its fonts and font sizes by these constants, so each constant gets at most one
 * typeface and one size.
 */
package keys;

/**
 * The labels and buttons of the capture and liveness screens whose font an app can change through
 * the theme.
 */
public enum ComponentKey {
    CAMERA_SCREEN_HINT_LABEL,
    PROCESSING_SCREEN,
    RETRY_SCREEN_TITLE_LABEL,
    RETRY_SCREEN_SUBTITLE_LABEL,
    RETRY_SCREEN_HINT_LABELS,
    RETRY_SCREEN_RETRY_BUTTON,
    ONBOARDING_SCREEN_TITLE_LABEL,
    ONBOARDING_SCREEN_SUBTITLE_LABEL,
    ONBOARDING_SCREEN_MESSAGE_LABELS,
    ONBOARDING_SCREEN_START_BUTTON
}
