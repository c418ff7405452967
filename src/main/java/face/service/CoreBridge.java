/*
 * Implements the FaceApi calls by filling an ApiRequest with an operation number and, as needed,
 * an id, paging fields and a JSON body, then sending it through the shared core. Calls that return
 * data go through a new ResultParser, built from a result-kind number and the core, which takes
 * the request and the callback. Calls that only report status go straight to core.search, and one
 * of the static adapters turns the StatusMessage into onSuccess(null) or onError. The core field
 * is the only state, so setCore must run before any request method; until then core is null.
 */
package face.service;

import api.model.Label;
import api.model.NamedEntity;
import app.request.DetectRequest;
import app.request.ImageInput;
import app.request.ListUpdate;
import callbacks.ApiCallback;
import core.FaceApi;
import core.FaceSdk;

import java.util.Collections;

import org.json.JSONObject;

public final class CoreBridge implements FaceApi {
    /**
     * The status adapters all share one rule: a successful status reports onSuccess(null),
     * otherwise the status message goes to onError. The six variants give the same outcome for the
     * same status.
     */
    public static void deliverOkOrError(ApiCallback callback, StatusMessage status) {
        if (status.success) {
            callback.onSuccess(null);
        } else {
            callback.onError(status.getMessage());
        }
    }

    public static void deliverInvertedOrError(ApiCallback callback, StatusMessage status) {
        if (!status.success) {
            callback.onError(status.getMessage());
        } else {
            callback.onSuccess(null);
        }
    }

    public static void deliverInvertedOther(ApiCallback callback, StatusMessage status) {
        if (!status.success) {
            callback.onError(status.getMessage());
        } else {
            callback.onSuccess(null);
        }
    }

    public static void deliverErrorOrOk(ApiCallback callback, StatusMessage status) {
        if (status.success) {
            callback.onSuccess(null);
        } else {
            callback.onError(status.getMessage());
        }
    }

    public static void deliverErrorOrOkAlt(ApiCallback callback, StatusMessage status) {
        if (status.success) {
            callback.onSuccess(null);
        } else {
            callback.onError(status.getMessage());
        }
    }

    public static void deliverInvertedLast(ApiCallback callback, StatusMessage status) {
        if (!status.success) {
            callback.onError(status.getMessage());
        } else {
            callback.onSuccess(null);
        }
    }

    /**
     * Set through setCore and read by every request method, either to build its ResultParser or to
     * call search.
     */
    public FaceSdkApi core;

    @Override
    public void getFaceById(final String faceId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        // getPersonById builds this same operation-1 request with only the id, so the two methods
        // differ only in name.
        request.operation = 1;
        request.id = faceId;
        // ResultParser kind 0 is also used by addFaces, updateFaces and createPerson, which all
        // send operation 2.
        new ResultParser(0, core).request(request, callback);
    }

    @Override
    public void getPersonGroups(final String name, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 9;
        request.id = name;
        new ResultParser(4, core).request(request, callback);
    }

    @Override
    public void addFaces(final String label, final String[] metadata, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 2;

        // The label name and the array as groups, with no metadata; createPerson sends metadata
        // but no groups, and updateFaces sends both.
        String payload = new Label.LabelBuilder()
            .name(label)
            .groups(metadata)
            .toJsonString();

        request.body = payload;
        new ResultParser(0, core).request(request, callback);
    }

    @Override
    public void updateFaces(
        final String faceId,
        final JSONObject labels,
        final String[] metadata,
        final ApiCallback callback
    ) {
        ApiRequest request = new ApiRequest();
        request.operation = 2;

        // The faceId travels as the label name, labels as its metadata and the array as its
        // groups, under the same operation as addFaces and createPerson.
        String payload = new Label.LabelBuilder()
            .name(faceId)
            .metadata(labels)
            .groups(metadata)
            .toJsonString();

        request.body = payload;
        new ResultParser(0, core).request(request, callback);
    }

    @Override
    public void deletePerson(final String personId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.id = personId;
        request.operation = 4;
        // Goes through search rather than a ResultParser, so the callback never receives data,
        // only null or the status message.
        core.search(request, status -> deliverOkOrError(callback, status));
    }

    @Override
    public void listFaces(final String name, int pageNumber, int perPage, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 9;
        request.id = name;
        // This uses the same operation as getPersonGroups but also sends paging; getPersonGroups
        // leaves page and pageSize unset.
        request.pageSize = perPage;
        request.page = pageNumber;
        new ResultParser(4, core).request(request, callback);
    }

    @Override
    public void renamePerson(String personId, String newName, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        // Operation 3 is shared with updateSession, which sends the whole label JSON instead of a
        // name-only body.
        request.operation = 3;
        request.id = personId;
        // Only the name is sent, so the person's metadata and groups stay as they are.
        request.body = new JSONObject(Collections.singletonMap("name", newName)).toString();

        core.search(request, status -> deliverInvertedOther(callback, status));
    }

    @Override
    public void getPersonInfo(String personId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 12;
        // The person id travels as the entity name in the body, not in request.id; updatePerson
        // sends the same operation 12 with parser kind 5 and adds metadata.
        request.body = new NamedEntity.NamedEntityBuilder()
            .name(personId)
            .toJsonString();
        new ResultParser(5, core).request(request, callback);
    }

    @Override
    public void listPersons(String groupId, int start, int count, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 11;
        request.id = groupId;
        // start and count go into page and pageSize unchanged; listPersonsByName sends the same
        // operation 11 with no paging.
        request.page = start;
        request.pageSize = count;
        new ResultParser(1, core).request(request, callback);
    }

    @Override
    public void listPersonsByName(String groupId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 11;
        request.id = groupId;
        new ResultParser(1, core).request(request, callback);
    }

    @Override
    public void updatePerson(String personId, JSONObject metadata, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 12;

        String payload = new NamedEntity.NamedEntityBuilder()
            .name(personId)
            .metadata(metadata)
            .toJsonString();

        request.body = payload;
        new ResultParser(5, core).request(request, callback);
    }

    @Override
    public void createPerson(
        final String name,
        JSONObject metadata,
        final ApiCallback callback
    ) {
        ApiRequest request = new ApiRequest();
        request.operation = 2;

        String payload = new Label.LabelBuilder()
            .name(name)
            .metadata(metadata)
            .toJsonString();
        request.body = payload;

        new ResultParser(0, core).request(request, callback);
    }

    @Override
    public void getPersonById(final String id, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 1;
        request.id = id;

        new ResultParser(0, core).request(request, callback);
    }

    @Override
    public void listAllGroups(final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        // listGroups sends the same operation 10 with page and pageSize set; here both keep their
        // defaults.
        request.operation = 10;
        new ResultParser(4, core).request(request, callback);
    }

    @Override
    public void listGroups(int page, int perPage, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 10;
        request.page = page;
        request.pageSize = perPage;

        new ResultParser(4, core).request(request, callback);
    }

    @Override
    public void downloadImage(String groupId, String imageId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 7;

        // Both ids are joined into a single id with an underscore, for example groupId g1 and
        // imageId 7 give g1_7.
        request.id = groupId + "_" + imageId;

        new ResultParser(7, core).request(request, callback);
    }

    @Override
    public void getFaces(String personId, int page, int perPage, final ApiCallback apiCallback) {
        ApiRequest request = new ApiRequest();
        // Operation 5 with parser kind 2 is shared with listMatches, which sends the id without
        // paging.
        request.operation = 5;
        request.id = personId;
        request.page = page;
        request.pageSize = perPage;

        new ResultParser(2, core).request(request, apiCallback);
    }

    @Override
    public void getGroup(String id, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 15;
        request.id = id;
        new ResultParser(5, core).request(request, callback);
    }

    @Override
    public void listMatches(String groupId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.operation = 5;
        request.id = groupId;

        new ResultParser(2, core).request(request, callback);
    }

    @Override
    public void updateSession(Label label, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        // The label supplies both its id and its full JSON, unlike renamePerson, which sends only
        // the name under the same operation.
        request.id = label.getId();
        request.operation = 3;
        request.body = label.toJsonString();
        core.search(request, status -> deliverInvertedLast(callback, status));
    }

    @Override
    public void saveGroup(NamedEntity group, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        // Both the address and the body come from the entity passed in; only the status comes
        // back.
        request.id = group.getId();
        request.operation = 13;
        request.body = group.toJsonString();
        core.search(request, status -> deliverErrorOrOkAlt(callback, status));
    }

    @Override
    public void deleteGroup(final String groupId, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.id = groupId;
        request.operation = 14;
        core.search(request, status -> deliverInvertedOrError(callback, status));
    }

    @Override
    public void setImage(String groupId, ListUpdate update, final ApiCallback callback) {
        ApiRequest request = new ApiRequest();
        request.id = groupId;
        request.operation = 16;
        // The ListUpdate's JSON becomes the body and the group id the address; the callback gets
        // only null or the status message.
        request.body = update.toJson();
        core.search(request, status -> deliverErrorOrOk(callback, status));
    }

    @Override
    public void searchFaces(final DetectRequest request, final ApiCallback callback) {
        // A null request returns at once and the callback is never invoked.
        if (request == null) {
            return;
        }

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.operation = 17;
        apiRequest.body = request.toJson();

        new ResultParser(6, core).request(apiRequest, callback);
    }

    @Override
    public void matchFaces(
        final String personId,
        final ImageInput image,
        final ApiCallback callback
    ) {
        ApiRequest request = new ApiRequest();
        request.operation = 6;

        request.id = personId;
        // With no image the body stays unset and only the person id is sent.
        if (image != null) {
            JSONObject json = new JSONObject();
            try {
                json.put("image", image.toJson());
            } catch (Exception e) {
                FaceSdk.getInstance().logger.error(e);
            }
            // The body is set even after a failed put; if the image JSON could not be added, it is
            // sent as {}.
            request.body = json.toString();
        }

        new ResultParser(3, core).request(request, callback);
    }

    /**
     * Stores the client that every later request is sent through.
     */
    public void setCore(FaceSdkClient core) {
        this.core = core;
    }
}
