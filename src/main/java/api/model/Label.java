/*
 * Parses and builds label entities: fromJson fills the shared fields through BaseEntity.fillFrom,
 * then reads name, groups and updatedAt, while toJson and LabelBuilder produce a form with only
 * name, metadata and groups. Bad or missing values fall back to defaults and are logged, rather
 * than failing.
 */
package api.model;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

import core.FaceSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common label entity model.
 */
public class Label extends BaseEntity {
    public String name = "";
    public String[] groups = new String[0];
    /**
     * Starts at the current time from a fresh UTC format's calendar, and this is the value kept if
     * parsing never reaches updatedAt.
     */
    public Date updatedAt = createDateFormat().getCalendar().getTime();

    public Label() {
    }

    @Nullable
    public static Label fromJson(JSONObject json) {
        // A null input yields null, so callers must check the result.
        if (json == null)
            return null;

        Label label = new Label();
        fillFrom(label, json);

        label.name = json.optString("name");
        JSONArray groups = json.optJSONArray("groups");
        // One try block covers both groups and updatedAt. A JSONException from a group element
        // therefore skips the date parse and leaves updatedAt at its default, while a
        // ParseException comes after the groups are filled and keeps them.
        try {
            if (groups != null) {
                label.groups = new String[groups.length()];
                for (int i = 0; i < groups.length(); i++) {
                    label.groups[i] = groups.getString(i);
                }
            }

            // A missing updatedAt becomes an empty string, which fails to parse and falls back to
            // the current time.
            label.updatedAt = Objects.requireNonNull(createDateFormat().parse(json.optString("updatedAt")));
        } catch (ParseException e) {
            FaceSdk.getInstance().log.warn(e);
            label.updatedAt = createDateFormat().getCalendar().getTime();
        } catch (JSONException e) {
            FaceSdk.getInstance().log.warn(e);
            // Discards any groups read so far, leaving an empty array rather than a partly filled
            // one.
            label.groups = new String[0];
        }

        return label;
    }

    /**
     * Get groups this label belongs to.
     *
     * @return labels groups
     */
    @NonNull
    public String[] getGroups() {
        return groups;
    }

    /**
     * Get the name of this label.
     *
     * @return label name
     */
    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Get last time this label was updated.
     *
     * @return label update date
     */
    @NonNull
    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setMetadata(@NonNull JSONObject metadata) {
        this.metadata = metadata;
    }

    public void setName(@NonNull String name) {
        this.name = name;
    }

    /**
     * Construct json object of entity.
     *
     * @return json object representing entity
     */
    @Nullable
    @Override
    public JSONObject toJson() {
        // id and both dates are never written. The object exists before any put, so a failure
        // returns what was written so far rather than null.
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("name", name);

            if (metadata != null)
                result.put("metadata", metadata);

            JSONArray groups = new JSONArray();
            for (String g : this.groups) {
                groups.put(g);
            }

            result.put("groups", groups);
        } catch (Exception e) {
            FaceSdk.getInstance().log.error(e);
        }

        return result;
    }

    public static class LabelBuilder {
        public Label label;

        public LabelBuilder() {
            label = new Label();
        }

        public LabelBuilder groups(@Nullable String[] groups) {
            if (groups != null) {
                // Copies element by element, so later changes to the caller's array don't reach
                // the label; null keeps the current groups.
                this.label.groups = new String[groups.length];
                int i = 0;
                for (String group : groups) {
                    this.label.groups[i] = group;
                    i++;
                }
            }
            return this;
        }

        public String toJsonString() {
            return label.toJsonString();
        }

        public LabelBuilder metadata(@Nullable JSONObject metadata) {
            if (metadata == null)
                metadata = new JSONObject();
            label.setMetadata(metadata);
            return this;
        }

        public LabelBuilder name(@NonNull String name) {
            label.setName(name);
            return this;
        }

    }
}
