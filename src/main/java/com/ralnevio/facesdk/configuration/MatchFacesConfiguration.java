package com.ralnevio.facesdk.configuration;

import android.os.Parcelable;

import enums.ExecutionMode;

/**
 * This class is used as entity for face matching configuration.
 * Use it's builder to create configuration object.
 */
public final class MatchFacesConfiguration extends BaseConfiguration {

    public final ExecutionMode matchMode;
    public final boolean cacheEnabled;

    /**
     * Copies the two builder values; a null match mode from setMatchMode is kept as null.
     */
    public MatchFacesConfiguration(MatchFacesBuilder builder) {
        this.matchMode = builder.matchMode;
        this.cacheEnabled = builder.cacheEnabled;
    }

    /**
     * Defines type of face matching.
     *
     * @return match type mode
     */
    public ExecutionMode getMatchMode() {
        return this.matchMode;
    }

    /**
     * Defines whether cache is used.
     *
     * @return use cache flag
     */
    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    /**
     * Its createFromParcel reads nothing from the parcel, so every instance it produces has the
     * builder defaults, ONLINE and cache enabled, whatever was written.
     */
    public static final Parcelable.Creator<MatchFacesConfiguration> CREATOR = new MatchFacesConfigurationCreator();


    /**
     * This is builder for {@link MatchFacesConfiguration}.
     * Default parameter values will be set if not specified.
     * Configuration is unmodifiable after {@link #build()} call.
     */
    public static class MatchFacesBuilder {

        /**
         * Defaults used by build when the setters are not called, and by every instance the
         * creator makes.
         */
        private ExecutionMode matchMode = ExecutionMode.ONLINE;
        private boolean cacheEnabled = true;

        /**
         * This method builds an entity from the current state of the builder.
         * @return entity with the specified before settings.
         */
        public MatchFacesConfiguration build() {
            return new MatchFacesConfiguration(this);
        }

        /**
         * This method enables cache usage.
         *
         * @param cacheEnabled whether to enable cache. Default is {@code true}
         * @return builder instance
         */
        public MatchFacesBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        /**
         * This method defines type of face matching.
         *
         * @param matchMode mode of matching.
         * @return builder instance
         */
        public MatchFacesBuilder setMatchMode(ExecutionMode matchMode) {
            this.matchMode = matchMode;
            return this;
        }
    }

}
