/*
 * Drives the person and group calls of FaceSdk.getApi() against a local FaceApiServer: creating,
 * reading, renaming and deleting persons, group paging and membership, image upload and download,
 * and face search. Each call goes through call, which hands it an ApiCallback that writes either
 * outcome into one slot and then waits for it on the main looper. ok adds the assertion that the
 * call succeeded and casts its result to the type the caller expects.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import api.model.AnnotatedLabel;
import api.model.Label;
import api.model.MediaFile;
import api.model.NamedEntity;
import api.model.PagedResult;
import app.request.DetectRequest;
import app.request.ImageInput;
import app.request.ListUpdate;
import callbacks.ApiCallback;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.FaceApiServer;

/**
 * The person and group database through FaceSdk.getApi(), on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceApiTest {
    private FaceApiServer server;
    private FaceApi api;

    @Before
    public void startServer() throws Exception {
        server = TestKit.startServer();
        api = FaceSdk.getInstance().getApi();
    }

    @After
    public void stopServer() {
        TestKit.stopServer(server);
    }

    /** Makes the call and answers what reached its callback: {true, result} or {false, message}. */
    private static <T> Object[] call(Consumer<ApiCallback<T>> call) {
        // The slot stays null until either callback runs, so await can tell an answer from none. A
        // call that never answers comes back as null after ten seconds.
        AtomicReference<Object[]> outcome = new AtomicReference<>();
        call.accept(new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                outcome.set(new Object[]{true, result});
            }

            @Override
            public void onError(String message) {
                outcome.set(new Object[]{false, message});
            }
        });
        return TestKit.await(outcome);
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Consumer<ApiCallback<T>> call) {
        Object[] outcome = call(call);
        // On failure the assertion message shows the second slot, which for onError is the
        // server's text.
        assertEquals("answer: " + outcome[1], true, outcome[0]);
        // The cast is unchecked because the type comes from the caller's target, so a mismatch
        // fails only where the result is first used as that type.
        return (T) outcome[1];
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static ImageInput image(byte[] content) {
        ImageInput input = new ImageInput();
        input.setContent(content);
        return input;
    }

    @Test
    public void createsGetsAndRenamesAPersonAndPagesTheGroups() throws Exception {
        JSONObject metadata = new JSONObject().put("age", 30);
        Label created = ok(cb -> api.createPerson("Ann", metadata, cb));
        Label got = ok(cb -> api.getPersonById(created.getId(), cb));
        assertEquals("Ann", got.getName());
        assertEquals(30, got.getMetadata().getInt("age"));
        // The type witness is needed because the result is not assigned, so T cannot be taken from
        // a target type.
        FaceApiTest.<Void>ok(cb -> api.renamePerson(created.getId(), "Anna", cb));
        Label renamed = ok(cb -> api.getPersonById(created.getId(), cb));
        assertEquals("Anna", renamed.getName());
        // Renaming must keep the metadata given at creation.
        assertEquals(30, renamed.getMetadata().getInt("age"));

        for (String name : new String[]{"g1", "g2", "g3"}) {
            FaceApiTest.<NamedEntity>ok(cb -> api.updatePerson(name, null, cb)); // creates a group
        }
        // Three groups at two per page leave only g3 on page 2. The test expects the total to read
        // 2 here, which is the number of pages.
        PagedResult<List<NamedEntity>, NamedEntity> page = ok(cb -> api.listGroups(2, 2, cb));
        assertEquals(2, page.getPage());
        assertEquals(2, page.getTotal());
        assertEquals("g3", page.getItems().get(0).getName());
    }

    @Test
    public void addsAndRemovesAGroupMember() {
        Label person = ok(cb -> api.createPerson("Bob", null, cb));
        NamedEntity group = ok(cb -> api.updatePerson("team", null, cb));
        ListUpdate add = new ListUpdate();
        // Membership changes go through setImage with a ListUpdate of person ids to add, aimed at
        // the group's id.
        add.setAddItems(new String[]{person.getId()});
        FaceApiTest.<Void>ok(cb -> api.setImage(group.getId(), add, cb));

        // The membership must show from both sides: the group lists the person, and the person
        // lists the group.
        PagedResult<List<Label>, Label> members = ok(cb -> api.listPersons(group.getId(), 1, 10, cb));
        assertEquals("Bob", members.getItems().get(0).getName());
        PagedResult<List<NamedEntity>, NamedEntity> groups = ok(cb -> api.getPersonGroups(person.getId(), cb));
        assertEquals("team", groups.getItems().get(0).getName());

        ListUpdate remove = new ListUpdate();
        remove.setRemoveItems(new String[]{person.getId()});
        // A second ListUpdate with only removals takes the person out, after which
        // listPersonsByName on the group must answer an empty page.
        FaceApiTest.<Void>ok(cb -> api.setImage(group.getId(), remove, cb));
        members = ok(cb -> api.listPersonsByName(group.getId(), cb));
        assertTrue(members.getItems().isEmpty());
    }

    @Test
    public void downloadsTheUploadedBytesAndSearchFindsTheirPerson() {
        // The JPEG is encoded once and kept, since the download must give back exactly these
        // bytes.
        byte[] oval = jpeg(TestKit.face(true));
        Label ann = ok(cb -> api.createPerson("Ann", null, cb));
        Label bob = ok(cb -> api.createPerson("Bob", null, cb));
        // Ann gets the oval face and Bob the square one, so a search with the oval must rank Ann
        // first.
        MediaFile stored = ok(cb -> api.matchFaces(ann.getId(), image(oval), cb)); // adds an image
        FaceApiTest.<MediaFile>ok(cb -> api.matchFaces(bob.getId(), image(jpeg(TestKit.face(false))), cb));
        // The stored image's URL must point back at this test's server, under /api/persons/.
        assertTrue(stored.getUrl().startsWith("http://127.0.0.1:" + server.getPort() + "/api/persons/"));

        byte[] downloaded = ok(cb -> api.downloadImage(ann.getId(), stored.getId(), cb));
        assertArrayEquals(oval, downloaded);

        DetectRequest search = new DetectRequest();
        search.setImage(image(oval));
        List<AnnotatedLabel> found = ok(cb -> api.searchFaces(search, cb));
        // Only the first hit is checked, so Bob may still be listed after Ann.
        assertEquals(ann.getId(), found.get(0).getId());
    }

    @Test
    public void deletingAnUnknownPersonReportsTheServersMessage() {
        // No such person exists, so onError must carry the server's message word for word.
        Object[] outcome = FaceApiTest.<Void>call(cb -> api.deletePerson("p404", cb));
        assertEquals(false, outcome[0]);
        assertEquals("Person p404 not found", outcome[1]);
    }
}
