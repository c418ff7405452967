package api.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

import core.FaceSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Base entity model containing common properties.
 */
public abstract class BaseEntity {
    public String id;
    /**
     * Defaults to the time held by a fresh format's calendar, which is the moment this entity was
     * constructed.
     */
    public Date createdAt = createDateFormat().getCalendar().getTime();
    public JSONObject metadata = new JSONObject();

    /**
     * A new format is built on each call, so no SimpleDateFormat instance is shared between
     * callers. The single 'S' reads the fraction as a millisecond count, so ".123" is 123 ms but
     * ".5" is 5 ms.
     */
    public static SimpleDateFormat createDateFormat() {
        TimeZone tz = TimeZone.getTimeZone("UTC");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.S'Z'");
        sdf.setTimeZone(tz);
        return sdf;
    }

    /**
     * Assign values from json object to entity properties.
     *
     * @param entity entity to apply properties to
     * @param json   json object containing entity fields
     */
    public static void fillFrom(BaseEntity entity, JSONObject json) {
        // A null json leaves every field of the entity as it was.
        if (json == null) {
            return;
        }

        entity.id = json.optString("id");
        JSONObject metadata = json.optJSONObject("metadata");
        entity.metadata = metadata != null ? metadata : new JSONObject();

        try {
            // A missing createdAt becomes "", which fails to parse.
            entity.createdAt = Objects.requireNonNull(createDateFormat().parse(json.optString("createdAt")));
        } catch (ParseException e) {
            FaceSdk.getInstance().log.error(e);
            // On a parse failure, createdAt falls back to the current time.
            entity.createdAt = createDateFormat().getCalendar().getTime();
        }
    }

    /**
     * Gets the time this entity was created (in UTC).
     *
     * @return entity creation date
     */
    @NonNull
    public Date getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    @NonNull
    public JSONObject getMetadata() {
        return metadata;
    }

    /**
     * Construct json object of entity. May return null if serialization fails.
     *
     * @return json object representing entity
     */
    @Nullable
    public abstract JSONObject toJson();

    /**
     * Construct json string of entity. Returns null if {@link #toJson()} returns null.
     *
     * @return string representing entity as a json object
     */
    @Nullable
    public String toJsonString() {
        JSONObject json = toJson();
        return json == null ? null : json.toString();
    }
}
