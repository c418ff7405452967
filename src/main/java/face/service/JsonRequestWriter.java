/*
 * Builds the JSON body of a face detection request from an ImageRequest. serializeDetectRequest
 * wraps a processParam object, the image as Base64 JPEG and an optional tag. buildProcessParam
 * fills processParam from the request's type and assessment, passing parts of the assessment to
 * writeAttributes, writeQuality and OutputParams, while writeCrop and writeColor write nested
 * objects into a given JSONObject. Most helpers log a JSONException and leave the affected key
 * out, so output can be partial. Only serializeDetectRequest reports failure, by throwing.
 */
package face.service;

import android.graphics.Color;
import android.util.Size;

import com.ralnevio.facesdk.exception.DetectFacesErrorException;

import core.FaceSdk;
import enums.DetectErrorCode;
import model.QualityAttribute;
import quality.Assessment;
import quality.CropParams;
import quality.Criterion;
import quality.ImageRequest;
import quality.Range2;
import quality.TimedCriterion;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonRequestWriter {
    /**
     * Returns the whole request as a JSON string. A null req, or any exception while building it
     * (including from toBase64Jpeg), leaves result null and ends in a DetectFacesErrorException
     * with REQUEST_FAILED.
     */
    public static String serializeDetectRequest(ImageRequest req) throws DetectFacesErrorException
    {
        String result = null;
        if (req != null) {
            try {
                JSONObject detectFacesRequest = new JSONObject();
                detectFacesRequest.put("processParam", buildProcessParam(req));

                // Logged before the image is added, so the log line holds processParam but not the
                // Base64 image data.
                FaceSdk.getInstance().logger.debug("detectFacesRequest = " + detectFacesRequest);

                String data = req.toBase64Jpeg();

                detectFacesRequest.put("image", data);

                String tag = req.getTag();
                if (tag != null) {
                    detectFacesRequest.put("tag", tag);
                }

                result = detectFacesRequest.toString();
            } catch (Exception e) {
                FaceSdk.getInstance().logger.error(e);
            }
        }

        // result stays null both when req is null and when the try block threw, so this one check
        // covers both cases.
        if (result == null) {
            throw new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, "Input request error");
        }

        return result;
    }

    /**
     * req must be non-null because getType is called on it directly. The returned object may be
     * empty: a null type or assessment leaves those keys out, and a JSONException stops filling at
     * that point but still returns what was written.
     */
    public static JSONObject buildProcessParam(ImageRequest req)  {
        JSONObject processParam = new JSONObject();
        try {
            // request type
            if (req.getType() != null) {
                processParam.put("scenario", req.getType());
            }
            // assessment
            if (req.getAssessment() != null) {
                Assessment assessment = req.getAssessment();
                // onlyCentralFace is written only when getPassed returns non-null.
                if (assessment.getPassed() != null) {
                    processParam.put("onlyCentralFace", assessment.getPassed());
                }
                // attributes
                writeAttributes(processParam, assessment.getIssues());
                // criteria
                writeQuality(processParam, assessment.getCriteria());
                // output params
                OutputParams.addOutputParams(processParam, assessment.getCrop());
            }
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.warn(e);
        }

        return processParam;
    }

    /**
     * Writes {"attributes":{"config":[{"name":...},...]}} with one entry per attribute, in list
     * order. A null or empty list writes nothing. processParam is only touched at the end, so an
     * exception on any item drops the whole attributes key.
     */
    public static void writeAttributes(JSONObject processParam, List<QualityAttribute> attributes) {
        if (attributes == null || attributes.isEmpty()) {
            return;
        }

        try {
            JSONObject attributesJson = new JSONObject();

            JSONArray attributesArray = new JSONArray();
            for (QualityAttribute s : attributes) {
                JSONObject attr = new JSONObject();
                attr.put("name", s.getName());
                attributesArray.put(attr);
            }

            attributesJson.put("config", attributesArray);
            processParam.put("attributes", attributesJson);
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.warn(e);
        }
    }

    /**
     * Writes quality.config as one {"name", optional "range"} object per non-null criterion,
     * skipping null entries. Each item has its own catch, so a JSONException on one item drops
     * only that item. The quality key is put on processParam only after the loop finishes.
     */
    public static void writeQuality(JSONObject processParam, List<Criterion> criteria) {
        if (criteria != null && !criteria.isEmpty()) {
            JSONObject qualityJson = new JSONObject();

            try {
                JSONArray configArray = new JSONArray();

                for (Criterion c : criteria) {
                    if (c != null) {
                        try {
                            JSONObject configItem = new JSONObject();
                            configItem.put("name", c.getAttribute().getName());
                            // A target takes priority over the range. The range array is written
                            // only if both bounds are non-null; for example, a null target with
                            // range 0.5 to 1.0 gives "range":[0.5,1.0].
                            Range2 r = c.getTarget() != null ? c.getTarget() : c.getRange();
                            if (r != null && r.getMin() != null && r.getMax() != null) {
                                try {
                                    JSONArray range = new JSONArray();
                                    range.put(r.getMin());
                                    range.put(r.getMax());
                                    configItem.put("range", range);
                                } catch (JSONException e) {
                                    FaceSdk.getInstance().logger.warn(e);
                                }
                            }
                            configArray.put(configItem);
                        } catch (JSONException e) {
                            FaceSdk.getInstance().logger.warn(e);
                        }
                    }

                    // instanceof is false for null, so null entries skip this too. The duration is
                    // written as an RGB array under backgroundMatchColor, beside config rather
                    // than inside it. With several timed criteria, the last one wins because put
                    // replaces the key.
                    if (c instanceof TimedCriterion) {
                        TimedCriterion tc = (TimedCriterion) c;
                        writeColor(qualityJson, "backgroundMatchColor", tc.getDuration());
                    }
                }

                qualityJson.put("config", configArray);
                processParam.put("quality", qualityJson);
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.warn(e);
            }
        }
    }

    /**
     * Writes the crop object only when p and its aspect ratio are both non-null. A JSONException
     * from the size array drops only the size, while one elsewhere drops the whole crop key.
     */
    public static void writeCrop(JSONObject processParam, CropParams p) {
        if (p != null && p.getAspectRatio() != null) {
            try {
                JSONObject cropCfg = new JSONObject();
                // getLimit is written as the padColor RGB array, and writeColor skips it when
                // null.
                writeColor(cropCfg, "padColor", p.getLimit());

                Size sizeRaw = p.getCropSize();
                if (sizeRaw != null) {
                    try {
                        JSONArray size = new JSONArray();
                        // Height goes first, then width.
                        size.put(sizeRaw.getHeight());
                        size.put(sizeRaw.getWidth());
                        cropCfg.put("size", size);
                    } catch (JSONException e) {
                        FaceSdk.getInstance().logger.warn(e);
                    }
                }
                // getAspectRatio is already checked non-null above, so getValue is safe to call
                // here.
                cropCfg.put("type", p.getAspectRatio().getValue());

                if (p.getFlag() != null) {
                    cropCfg.put("returnOriginalRect", p.getFlag());
                }

                processParam.put("crop", cropCfg);
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.warn(e);
            }
        }
    }

    /**
     * Writes a Long as an [r,g,b] array under name and drops alpha. A null value writes nothing.
     */
    public static void writeColor(JSONObject processParam, String name, Long l) {
        if (l == null) {
            return;
        }

        // intValue keeps the low 32 bits as an ARGB int. For example, 0xFF336699L gives
        // [51,102,153] from Color.red, green and blue.
        int color = l.intValue();
        try {
            JSONArray padColor = new JSONArray();
            padColor.put(Color.red(color));
            padColor.put(Color.green(color));
            padColor.put(Color.blue(color));
            processParam.put(name, padColor);
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.warn(e);
        }
    }
}
