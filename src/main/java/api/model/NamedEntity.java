/*
 * Models an entity that carries a name on top of the shared id, creation date and metadata.
 * fromJson reads through BaseEntity.fillFrom and then the name, while toJson and
 * NamedEntityBuilder produce a form holding only name and metadata.
 */
package api.model;

import core.FaceSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Common named entity model.
 */
public class NamedEntity extends BaseEntity {
    @NonNull
    public String name = "";

    public NamedEntity() {
    }

    /**
     * Construct entity model from json string representation.
     *
     * @param json json representation of entity
     * @return constructed entity instance
     */
    @Nullable
    public static NamedEntity fromJson(JSONObject json) {
        // Null input yields null; a missing name becomes an empty string.
        if (json == null)
            return null;

        NamedEntity result = new NamedEntity();
        fillFrom(result, json);

        result.name = json.optString("name");
        return result;
    }

    /**
     * Get the name of this entity.
     *
     * @return entity name
     */
    @NonNull
    public String getName() {
        return name;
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
        // The object exists before any put, so a failure logs a warning and returns what was
        // written so far instead of null; id and createdAt are never written.
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("name", name);

            if (metadata != null)
                result.put("metadata", metadata);
        } catch (Exception e) {
            FaceSdk.getInstance().log.warn(e);
        }

        return result;
    }

    public static class NamedEntityBuilder {
        public NamedEntity entity;

        public NamedEntityBuilder() {
            entity = new NamedEntity();
        }

        public String toJsonString() {
            return entity.toJsonString();
        }

        public NamedEntityBuilder metadata(@Nullable JSONObject metadata) {
            // Null becomes an empty object, so toJson writes a metadata field for built entities.
            if (metadata == null)
                metadata = new JSONObject();
            entity.metadata = metadata;
            return this;
        }

        public NamedEntityBuilder name(@NonNull String name) {
            entity.setName(name);
            return this;
        }

    }
}
