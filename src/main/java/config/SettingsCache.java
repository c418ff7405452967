package config;

/**
 * The screens' look: theme and customization data that the app sets through FaceSdk.getCache().
 */
public class SettingsCache {
}
