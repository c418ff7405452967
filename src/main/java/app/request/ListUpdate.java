/*
 * Carries ids to add to and remove from a list and turns them into a JSON string. Each array is
 * written only when it is not null.
 */
package app.request;

import core.FaceSdk;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListUpdate {
    public String[] addItems;
    public String[] removeItems;

    @Nullable
    public String[] getAddItems() {
        return addItems;
    }

    @Nullable
    public String[] getRemoveItems() {
        return removeItems;
    }

    public void setAddItems(@Nullable String[] addItems) {
        this.addItems = addItems;
    }

    public void setRemoveItems(@Nullable String[] removeItems) {
        this.removeItems = removeItems;
    }

    public String toJson() {
        JSONObject res = new JSONObject();
        // One try covers both arrays, so an exception after addItems is written still returns that
        // partial object without removeItems.
        try {
            // An empty array is still written as [], while null leaves the key out.
            if (addItems != null) {
                JSONArray array = new JSONArray();
                for (String s : addItems) {
                    array.put(s);
                }
                res.put("addItems", array);
            }
            if (removeItems != null) {
                JSONArray array = new JSONArray();
                for (String s : removeItems) {
                    array.put(s);
                }
                res.put("removeItems", array);
            }
        } catch (Exception e) {
            FaceSdk.getInstance().logger.error(e);
        }
        return res.toString();
    }
}
