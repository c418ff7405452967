/*
 * Declares the remote operations on persons, groups, faces and images that FaceSdk.getApi exposes
 * through its CoreBridge client. Every method returns nothing and takes an ApiCallback last, typed
 * to the result it delivers, with Void where there is no result payload. List operations answer
 * with a PagedResult that pairs a list of items with their element type, and several take an
 * offset and a count to select a page. Arguments marked Nullable, such as metadata or image
 * arrays, may be left out.
 */
package core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import api.model.AnnotatedLabel;
import api.model.Label;
import api.model.MediaFile;
import api.model.NamedEntity;
import api.model.PagedResult;

import app.request.DetectRequest;
import app.request.ImageInput;
import app.request.ListUpdate;

import callbacks.ApiCallback;

import java.util.List;

import org.json.JSONObject;

public interface FaceApi {

    /**
     * Renaming hands back no record, unlike updatePerson, whose callback receives a NamedEntity.
     */
    void renamePerson(
            @NonNull String personId,
            @NonNull String name,
            @NonNull ApiCallback<Void> callback
    );


    void updatePerson(
            @NonNull String personId,
            @Nullable JSONObject metadata,
            @NonNull ApiCallback<NamedEntity> callback
    );


    void deletePerson(
            @NonNull String personId,
            @NonNull ApiCallback<Void> callback
    );


    void deleteGroup(
            @NonNull String personGroupId,
            @NonNull ApiCallback<Void> callback
    );


    void getPersonInfo(
            @NonNull String personId,
            @NonNull ApiCallback<NamedEntity> callback
    );


    /**
     * Persons come back as Label items, while group listings such as listGroups use NamedEntity.
     */
    void listPersons(
            @NonNull String personGroupId,
            int start,
            int count,
            @NonNull ApiCallback<PagedResult<List<Label>, Label>> callback
    );


    void listGroups(
            int start,
            int count,
            @NonNull ApiCallback<PagedResult<List<NamedEntity>, NamedEntity>> callback
    );


    void createPerson(
            @NonNull String name,
            @Nullable JSONObject metadata,
            @NonNull ApiCallback<Label> callback
    );


    /**
     * images is Nullable, so the call may be made with no image strings.
     */
    void addFaces(
            @NonNull String personId,
            @Nullable String[] images,
            @NonNull ApiCallback<Label> callback
    );


    /**
     * Takes no paging arguments, unlike listPersons.
     */
    void listPersonsByName(
            @NonNull String name,
            @NonNull ApiCallback<PagedResult<List<Label>, Label>> callback
    );


    void getPersonById(
            @NonNull String id,
            @NonNull ApiCallback<Label> callback
    );

    /**
     * Uses start and length where the other paged calls use start and count.
     */
    void listFaces(
            @NonNull String personId,
            int start,
            int length,
            @NonNull ApiCallback<PagedResult<List<NamedEntity>, NamedEntity>> callback
    );


    void getFaceById(
            @NonNull String id,
            @NonNull ApiCallback<Label> callback
    );


    /**
     * Delivers the bytes of the person's image imageId to the callback, as they were stored.
     */
    void downloadImage(
            @NonNull String id,
            @NonNull String imageId,
            @NonNull ApiCallback<byte[]> callback
    );


    void updateFaces(
            @NonNull String personId,
            @Nullable JSONObject metadata,
            @Nullable String[] images,
            @NonNull ApiCallback<Label> callback
    );

    /**
     * Takes a whole Label instead of an id string.
     */
    void updateSession(
            @NonNull Label person,
            @NonNull ApiCallback<Void> callback
    );

    void setImage(
            @NonNull String groupId,
            @NonNull ListUpdate list,
            @NonNull ApiCallback<Void> callback
    );

    void getFaces(
            @NonNull String personId,
            int start,
            int count,
            @NonNull ApiCallback<PagedResult<List<MediaFile>, MediaFile>> callback
    );


    void getPersonGroups(
            @NonNull String personId,
            @NonNull ApiCallback<PagedResult<List<NamedEntity>, NamedEntity>> callback
    );

    void listMatches(
            @NonNull String personId,
            @NonNull ApiCallback<PagedResult<List<MediaFile>, MediaFile>> callback
    );


    void getGroup(
            @NonNull String groupId,
            @NonNull ApiCallback<NamedEntity> callback
    );

    /**
     * The only call here that takes an ImageInput; its callback receives a single MediaFile.
     */
    void matchFaces(
            @NonNull String personId,
            @NonNull ImageInput image,
            @NonNull ApiCallback<MediaFile> callback
    );


    void saveGroup(
            @NonNull NamedEntity group,
            @NonNull ApiCallback<Void> callback
    );


    /**
     * Same result type as listGroups but without paging arguments.
     */
    void listAllGroups(
            @NonNull ApiCallback<PagedResult<List<NamedEntity>, NamedEntity>> callback
    );

    /**
     * Answers with a plain list of AnnotatedLabel rather than a PagedResult.
     */
    void searchFaces(
            @NonNull DetectRequest request,
            @NonNull ApiCallback<List<AnnotatedLabel>> callback
    );
}
