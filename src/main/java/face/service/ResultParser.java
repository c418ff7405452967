/*
 * Turns API responses into model objects. request passes an ApiRequest to core.search and routes
 * the StatusMessage that comes back to handleResponse. handleResponse calls parse on the body, or
 * hands over the raw bytes for type 7, and sends the result to onSuccess. Failed responses and
 * parse errors go to the callback's onError. The type chosen at construction fixes which model
 * every response of this parser becomes.
 */
package face.service;

import api.model.AnnotatedLabel;
import api.model.Label;
import api.model.MediaFile;
import api.model.NamedEntity;
import api.model.PagedResult;
import callbacks.ApiCallback;
import core.FaceSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parser for different responses in handler {@link FaceSdkApi}
 */
public final class ResultParser {

    /**
     * Selects which model parse builds: 0 to 6 are handled, 7 passes the body's bytes on unchanged,
     * and any other value makes parse return null.
     */
    public final int type;
    /**
     * Performs the search; each StatusMessage it reports is handled by handleResponse with the
     * caller's callback.
     */
    public final FaceSdkApi core;

    public ResultParser(int type, FaceSdkApi core) {
        this.type = type;
        this.core = core;
    }
    /**
     * Parses the response body into the model selected by {@code type}
     */
    public final Object parse(String json) throws JSONException {
        // A null body returns null rather than throwing, so a successful response without a body
        // reaches onSuccess with a null result.
        if (json == null) return null;
        // Cases 1, 2 and 4 build a PagedResult from the same shape: an "items" array, plus
        // "totalPages" stored as the total and "page" stored as the page. Each of those numbers is
        // 0 when absent, since optInt defaults to 0. For example, {"items":[a,b],"page":2} gives
        // up to two items, page 2 and total 0.
        switch (type){
            case 1:
                PagedResult<List<Label>, Label> labelResult = new PagedResult<>();
                ArrayList<Label> labels = new ArrayList<>();
                // A body that is not a JSON object throws JSONException here, and handleResponse
                // catches it and reports it through onError.
                JSONObject jsonObject = new JSONObject(json);
                // A missing "items" key, or one that is not an array, gives an empty list rather
                // than an error.
                JSONArray tempArray = jsonObject.optJSONArray("items");
                if (tempArray != null){
                    for (int i = 0; i < tempArray.length(); i++) {
                        Label label = Label.fromJson(tempArray.optJSONObject(i));
                        // Entries for which fromJson returns null are dropped, so the list can be
                        // shorter than the array.
                        if (label != null){
                            labels.add(label);
                        }
                    }
                }
                labelResult.setItems(labels);
                labelResult.setTotal(jsonObject.optInt("totalPages"));
                labelResult.setPage(jsonObject.optInt("page"));
                return labelResult;
            case 4:
                PagedResult<List<NamedEntity>, NamedEntity> eventResult = new PagedResult<>();
                ArrayList<NamedEntity> events = new ArrayList<>();
                jsonObject = new JSONObject(json);
                tempArray = jsonObject.optJSONArray("items");
                if (tempArray != null){
                    for (int i = 0; i < tempArray.length(); i++) {
                        NamedEntity event = NamedEntity.fromJson(tempArray.optJSONObject(i));
                        if (event != null){
                            events.add(event);
                        }
                    }
                }
                eventResult.setItems(events);
                eventResult.setTotal(jsonObject.optInt("totalPages"));
                eventResult.setPage(jsonObject.optInt("page"));
                return eventResult;
            case 5:
                // Types 5, 3 and 0 each parse the whole body as one object.
                return NamedEntity.fromJson(new JSONObject(json));
            case 3:
                return MediaFile.fromJson(new JSONObject(json));
            case 2:
                PagedResult<List<MediaFile>, MediaFile> resultCollection = new PagedResult<>();
                ArrayList<MediaFile> mediaFiles = new ArrayList<>();
                jsonObject = new JSONObject(json);
                tempArray = jsonObject.optJSONArray("items");
                if (tempArray != null){
                    for (int i = 0; i < tempArray.length(); i++) {
                        MediaFile mediaFile = MediaFile.fromJson(tempArray.optJSONObject(i));
                        if (mediaFile != null){
                            mediaFiles.add(mediaFile);
                        }
                    }
                }
                resultCollection.setItems(mediaFiles);
                resultCollection.setTotal(jsonObject.optInt("totalPages"));
                resultCollection.setPage(jsonObject.optInt("page"));
                return resultCollection;
            case 0:
                return Label.fromJson(new JSONObject(json));
            case 6:
                // Type 6 reads a "persons" array and returns a plain list without paging fields.
                jsonObject = new JSONObject(json);
                tempArray = jsonObject.optJSONArray("persons");
                ArrayList<AnnotatedLabel> annotatedLabels = new ArrayList<>();
                if (tempArray != null){
                    for(int i =0; i<tempArray.length(); i++){
                        AnnotatedLabel annotatedLabel = AnnotatedLabel.fromJson(tempArray.optJSONObject(i));
                        if (annotatedLabel != null){
                            annotatedLabels.add(annotatedLabel);
                        }
                    }
                }
                return annotatedLabels;
            // Type 7 also lands here; handleResponse takes its bytes without calling parse.
            default:
                return null;
        }
    }

    public final void request(final ApiRequest request, final ApiCallback callback){
        core.search(request, response -> handleResponse(callback, response));
    }

    /**
     * The callback may be null, and then the outcome is only logged. A response that is not a
     * success goes to onError with its message.
     */
    public final void handleResponse(ApiCallback callback, StatusMessage response){
        // success starts true and is cleared by a failed response or by any exception while
        // parsing or while calling onSuccess, so onError is reached in either case.
        boolean success = true;
        String errorMessage = null;
        //parse result and do callbacks
        if (!response.success){
            success = false;
            errorMessage = response.getMessage();
        }
        if (success){
            try {
                // The try also covers callback.onSuccess, so an exception it throws is logged and
                // then reported through onError.
                Object result = type == 7 ? response.bytes : parse(response.body);
                if (callback != null){
                    callback.onSuccess(result);
                }
            } catch (Exception e) {
                FaceSdk.getInstance().logger.error(e);
                errorMessage = e.getMessage();
                success = false;
            }
        }
        if (!success && callback != null){
            callback.onError(errorMessage);
        }
    }
}
