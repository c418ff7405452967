/*
 * Builds the JSON body for a match call. Non-null snapshots become image entries, and each takes a
 * running index and an optional age from the request metadata. The serializer then adds output
 * image parameters, the metadata filled with SDK context, and the tag if present. Any failure
 * along the way is logged and surfaces as one MatchFacesException.
 */
package face.service;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;
import com.ralnevio.facesdk.exception.MatchFacesException;
import com.ralnevio.facesdk.exception.UnderlineException;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.capture.ImageType;
import enums.MatchErrorCode;
import app.image.ImageSnapshot;
import match.MatchRequest;
import core.FaceSdk;
import util.AppContextHolder;

public final class MatchRequestSerializer {

    /**
     * Never returns null: any exception inside, including a null configuration, ends in the
     * API_CALL_FAILED exception below.
     */
    public static String serialize(MatchRequest matchRequest, MatchFacesConfiguration matchFacesConfiguration) throws MatchFacesException {
        String str = null;
        try {
            JSONObject jSONObject = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            List<ImageSnapshot> images = matchRequest.getImages();
            JSONObject metadata = matchRequest.getMetadata();
            if (images != null) {
                // The index counts only non-null snapshots. For example, images [A, null, B] get
                // indexes 0 and 1.
                int i = 0;
                for (ImageSnapshot imageSnapshot : images) {
                    if (imageSnapshot != null) {
                        // For document sources this age is replaced below even when ageAtIssue is
                        // absent, so the entry then carries no age.
                        Object age = metadata != null ? metadata.opt("age") : null;
                        Object ageAtIssue = metadata != null ? metadata.opt("ageAtIssue") : null;
                        // document images use the age at issue instead of the current age
                        if (imageSnapshot.getSource() == ImageType.RFID || imageSnapshot.getSource() == ImageType.PRINTED) {
                            age = ageAtIssue;
                        }
                        JSONObject json = new ImageRequestJson(imageSnapshot).toJson();
                        json.put("index", i);
                        i++;
                        // A null age leaves the key out rather than writing a JSON null.
                        if (age != null) {
                            json.put("age", age);
                        }
                        jSONArray.put(json);
                    }
                }
            }
            jSONObject.put("images", jSONArray);
            OutputParams.addOutputParams(jSONObject, matchRequest.getOutputParams());
            // Metadata is always present in the body, filled into a fresh object when the request
            // had none.
            if (metadata == null) {
                metadata = new JSONObject();
            }
            AppContextHolder.fill(null, null, metadata, FaceSdk.getInstance().getVersion(), matchFacesConfiguration.isCacheEnabled());
            jSONObject.put("metadata", metadata);
            String tag = matchRequest.getTag();
            if (tag != null) {
                jSONObject.put("tag", tag);
            }
            str = jSONObject.toString();
        } catch (Exception e) {
            // Errors are only logged here; str stays null and the throw below reports the failure.
            FaceSdk.getInstance().logger.logError(e);
        }
        if (str != null) {
            return str;
        }
        throw new MatchFacesException(MatchErrorCode.API_CALL_FAILED, new UnderlineException("Error during serialization match faces request"));
    }
}
