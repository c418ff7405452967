/*
 * Runs the SDK's jobs as one chain of callbacks, each adding a line to answers and then starting
 * the next: initialization and licence, three face matches, two detections, the person database,
 * two capture screens, two liveness sessions and a customised capture. The fields group,
 * annPerson, bobPerson and annImage are filled by earlier database steps and read by later ones,
 * so those steps only work in this order. Steps that open a new screen go through next, which
 * posts them to the main looper. The last callback sets done, which is what the host waits for.
 */
package examples;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import api.model.Label;
import api.model.MediaFile;
import api.model.NamedEntity;
import api.model.PagedResult;
import app.camera.ResourceNameResolver;
import app.capture.ImageType;
import app.facecapture.result.CoreInfo;
import app.facecapture.result.FaceResult;
import app.facecapture.result.LivenessResult;
import app.image.ImageSnapshot;
import app.request.DetectRequest;
import app.request.ImageInput;
import app.request.ListUpdate;
import callbacks.ApiCallback;

import com.ralnevio.facesdk.configuration.FaceCaptureConfiguration;
import com.ralnevio.facesdk.configuration.LivenessConfiguration;
import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;

import config.License;

import core.FaceApi;
import core.FaceSdk;

import detection.DetectResult;
import detection.DetectedFace;
import detection.QualityResult;

import enums.ExecutionMode;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import keys.ThemeKey;

import liveness.ui.CameraScreenFragment;

import match.MatchRequest;
import matching.MatchResponse;

import model.LivenessType;
import model.PreviewFrame;

import org.json.JSONException;
import org.json.JSONObject;

import quality.Assessment;
import quality.ComplianceCriteria;
import quality.ImageRequest;

import styling.ColorTheme;

/**
 * The example host app: an Activity of an app that uses the SDK. It calls each job the way an app
 * does, one after the other, and records what each one answered; ExampleHostApp starts it under
 * Robolectric and prints the record.
 */
public class ExampleActivity extends Activity {
    /**
     * The Intent extra that holds the port of the face API server the app talks to.
     */
    public static final String SERVER_PORT = "serverPort";
    /**
     * What the jobs answered, one line each, in the order they answered.
     */
    public final List<String> answers = new ArrayList<>();
    /**
     * Set when the last job has answered.
     */
    public boolean done;

    /**
     * The one SDK instance that every job in this class calls, so state set by one job, such as
     * the service URL or the theme, is seen by the later ones.
     */
    private final FaceSdk sdk = FaceSdk.getInstance();
    /** Two portraits of the app's users: Ann's face is an oval, Bob's a square. */
    private final Bitmap ann = portrait(true);
    private final Bitmap bob = portrait(false);
    /**
     * Encoded once because the same bytes are uploaded, searched with, and compared by length with
     * the downloaded image.
     */
    private final byte[] annJpeg = jpeg(ann);
    /**
     * Null until createGroupAndPersons runs; every later database step reads it.
     */
    private FaceApi api;
    /**
     * The group, the two persons and Ann's stored image are set by the database callbacks and read
     * by later steps; a step that ran before them would see null.
     */
    private NamedEntity group;
    private Label annPerson;
    private Label bobPerson;
    private MediaFile annImage;
    /** The app's own text for one of the screens' hints; the SDK holds it weakly, so the app keeps it. */
    private final ResourceNameResolver texts = name -> name.equals("fitFaceHint") ? "Please look into the oval" : null;
    /**
     * Bound to the main looper, so posted steps run after the callback that posted them has
     * returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The app's own overlay for the face capture screen: the SDK's camera screen under another name.
     */
    public static class ExampleOverlay extends CameraScreenFragment {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The URL is set before any initialization so that all later calls go to the server on the
        // launching port; a missing extra gives port 0.
        sdk.setServiceUrl("http://127.0.0.1:" + getIntent().getIntExtra(SERVER_PORT, 0));
        initialize();
    }

    private void initialize() {
        sdk.initialize2(this, (success, error) -> {
            // Read after initialization; a null session gives "core=null" in the record rather
            // than an exception.
            CoreInfo info = sdk.getSessionInfo();
            answers.add("initialize2: success=" + success + " error=" + error
                    + " core=" + (info == null ? null : info.getCoreVersion() + " (" + info.getCoreMode() + ")"));
            tryLicense();
        });
    }

    private void tryLicense() {
        // Deinitializes first so the licence initialization starts from an uninitialized SDK, and
        // records whether the SDK still reports itself initialized.
        answers.add("deinitialize: " + sdk.deinitialize() + " isInitialized=" + sdk.isInitialized());
        License license = new License("an app's licence".getBytes(StandardCharsets.UTF_8));
        sdk.initializeWithLicense(this, license, (success, error) -> {
            answers.add("initializeWithLicense: success=" + success + " error=" + error);
            answers.add("deinitialize when not initialized: " + sdk.deinitialize());
            // Initializes again without a licence, whatever the licence answer was, before the
            // match chain starts.
            sdk.initialize2(this, (again, error2) -> {
                answers.add("initialize2 again: success=" + again);
                // Three matches chained through their next argument: same face on the server, two
                // different faces on the server, same face in offline mode, then detect.
                match(ExecutionMode.ONLINE, "the same face twice", ann, ann,
                        () -> match(ExecutionMode.ONLINE, "two different faces", ann, bob,
                                () -> match(ExecutionMode.OFFLINE, "the same face twice", ann, ann, this::detect)));
            });
        });
    }

    // Matching faces, on the server and (behind the licence) in the core.
    private void match(ExecutionMode mode, String what, Bitmap first, Bitmap second, Runnable next) {
        // Always exactly two images: the first tagged LIVE, the second PRINTED.
        MatchRequest request = new MatchRequest(Arrays.asList(new ImageSnapshot(first, ImageType.LIVE),
                new ImageSnapshot(second, ImageType.PRINTED)));
        MatchFacesConfiguration configuration = new MatchFacesConfiguration.MatchFacesBuilder().setMatchMode(mode).build();
        sdk.matchFaces(this, request, configuration, response -> {
            answers.add("matchFaces " + mode + ", " + what + ": " + matchAnswer(response));
            // Runs the next job directly inside the callback; no screen is opened here, so it does
            // not need next.
            next.run();
        });
    }

    /**
     * On an exception it reports its error code and its underlying exception's code and message;
     * otherwise it reads only the first result. ROOT locale keeps the decimal point a dot, e.g. a
     * similarity of 0.987 gives "similarity 0.99".
     */
    private static String matchAnswer(MatchResponse response) {
        if (response.getException() != null) {
            return response.getException().getErrorCode() + " (" + response.getException().getUnderlyingException().getErrorCode()
                    + " " + response.getException().getUnderlyingException().getMessage() + ")";
        }
        return String.format(Locale.ROOT, "similarity %.2f", response.getResults().get(0).getSimilarity());
    }

    // Detecting faces with a scenario preset, then with quality criteria of the app's own.
    private void detect() {
        // The first detection uses the preset request; the second, with the app's criteria, only
        // starts once this one has answered.
        sdk.detectFaces(ImageRequest.qualityICAO(ann), preset -> {
            answers.add("detectFaces QualityICAO: " + detectAnswer(preset));
            Assessment assessment = new Assessment();
            assessment.setCriteria(Arrays.asList(ComplianceCriteria.ImageCriteria.imageWidth(100, 300),
                    ComplianceCriteria.HeadPositionCriteria.headWidthRatio(),
                    ComplianceCriteria.ShadowsCriteria.tooDark()));
            // The tag "own criteria" comes back on the result and labels the recorded line.
            sdk.detectFaces(new ImageRequest(ann, assessment, "own criteria"), configured -> {
                answers.add("detectFaces " + configured.getTag() + ": " + detectAnswer(configured));
                createGroupAndPersons();
            });
        });
    }

    /**
     * Builds e.g. "1 face(s) at <roi>, quality <name>=0.50 <status> …", with one name, value and
     * status per quality result; a null value is printed as "-" and an error replaces the whole
     * text.
     */
    private static String detectAnswer(DetectResult result) {
        if (result.getError() != null) {
            return "error " + result.getError().getErrorCode();
        }
        StringBuilder answer = new StringBuilder(result.getDetections().size() + " face(s)");
        for (DetectedFace face : result.getDetections()) {
            answer.append(" at ").append(face.getRoi().toShortString()).append(", quality");
            for (QualityResult quality : face.getQuality()) {
                answer.append(' ').append(quality.getName()).append('=')
                        .append(quality.getValue() == null ? "-" : String.format(Locale.ROOT, "%.2f", quality.getValue()))
                        .append(' ').append(quality.getStatus());
            }
        }
        return answer.toString();
    }

    // The person and group database. Each call records an error and moves on to the
    // capture screens, or hands its result to the next step.
    private <T> ApiCallback<T> ok(String call, Consumer<T> next) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T result) {
                next.accept(result);
            }

            @Override
            public void onError(String message) {
                answers.add("FaceApi " + call + ": error " + message);
                startCapture();
            }
        };
    }

    private void createGroupAndPersons() {
        // Fetched here, at the first database step; every later step uses this field.
        api = sdk.getApi();
        // updatePerson with a new name creates a group of that name.
        api.updatePerson("staff", null, this.<NamedEntity>ok("create group", group -> {
            // Kept because addToGroup and later answers use the group's id and name.
            this.group = group;
            // Persons are created one after the other, each in the previous callback, so Bob is
            // only created after Ann exists.
            api.createPerson("Ann", null, ok("create person", person -> {
                annPerson = person;
                api.createPerson("Bob", null, ok("create person", other -> {
                    bobPerson = other;
                    addImages();
                }));
            }));
        }));
    }

    private void addImages() {
        // matchFaces(personId, image) adds the image to the person.
        api.matchFaces(annPerson.getId(), image(annJpeg), ok("add image", media -> {
            // Kept for the download in searchAndDownload, which needs both Ann's id and this
            // image's id.
            annImage = media;
            // Bob's JPEG is encoded only here, and the stored image it returns is not kept.
            api.matchFaces(bobPerson.getId(), image(jpeg(bob)), ok("add image", other -> {
                answers.add("FaceApi: group " + group.getName() + ", persons " + annPerson.getName() + " and "
                        + bobPerson.getName() + ", one image each");
                addToGroup();
            }));
        }));
    }

    private void addToGroup() {
        ListUpdate members = new ListUpdate();
        // Only Ann's id is in the add list; Bob is never put into the group.
        members.setAddItems(new String[]{annPerson.getId()});
        // setImage(groupId, update) adds persons to the group and removes them.
        api.setImage(group.getId(), members, ok("add to group", none ->
                api.listPersons(group.getId(), 1, 10, this.<PagedResult<List<Label>, Label>>ok("list persons", page -> {
                    answers.add("FaceApi: persons in " + group.getName() + ": "
                            + page.getItems().stream().map(Label::getName).collect(Collectors.toList()));
                    searchAndDownload();
                }))));
    }

    private void searchAndDownload() {
        DetectRequest search = new DetectRequest();
        search.setImage(image(annJpeg));
        api.searchFaces(search, ok("search", found -> {
            // For each found person it reads the similarity of that person's first image.
            answers.add("FaceApi: search with Ann's image finds " + found.stream().map(label -> String.format(Locale.ROOT,
                    "%s (similarity %.2f)", label.getName(), label.getImages().get(0).similarity)).collect(Collectors.toList()));
            api.downloadImage(annPerson.getId(), annImage.getId(), ok("download", bytes -> {
                // Records both lengths so the record shows whether the downloaded image matches
                // the upload in size.
                answers.add("FaceApi: downloaded " + bytes.length + " bytes of Ann's image, uploaded " + annJpeg.length);
                deletePerson();
            }));
        }));
    }

    private void deletePerson() {
        // Deleting Bob is the last database step; its success callback moves on to the capture
        // screens, as an error in any database step does.
        api.deletePerson(bobPerson.getId(), ok("delete person", none -> {
            answers.add("FaceApi: deleted Bob");
            startCapture();
        }));
    }

    // The face capture screen, with a listener of its states.
    private void startCapture() {
        // A fresh list for each session, filled by addState as the screen reports its states.
        List<PreviewFrame> states = new ArrayList<>();
        sdk.startFaceCapture(this, result -> {
            answers.add("startFaceCapture: states " + states + ", " + captureAnswer(result));
            // Posted so the second capture starts only after this callback has returned and the
            // SDK no longer counts the first screen as running.
            next(this::startAndFinishCapture);
        }, state -> addState(states, state));
    }

    /**
     * Appends a state only when it differs from the last one, compared by reference, so repeats
     * collapse: A, A, B, A gives [A, B, A].
     */
    private static void addState(List<PreviewFrame> states, PreviewFrame state) {
        if (states.isEmpty() || states.get(states.size() - 1) != state) {
            states.add(state);
        }
    }

    /**
     * On success gives e.g. "portrait 200x300" from the captured image's bitmap.
     */
    private static String captureAnswer(FaceResult result) {
        if (result.getException() != null) {
            return "error " + result.getException().getErrorCode();
        }
        Bitmap portrait = result.getImage().getBitmap();
        return "portrait " + portrait.getWidth() + "x" + portrait.getHeight();
    }

    private void startAndFinishCapture() {
        // A one-element array so the lambda can change it; it makes finishFaceCapture run once, on
        // the first state, and ignores later states.
        boolean[] finished = new boolean[1];
        sdk.startFaceCapture(this, result -> answers.add("startFaceCapture again: " + captureAnswer(result)), state -> {
            // The app closes the screen as soon as it is showing.
            if (!finished[0]) {
                finished[0] = true;
                sdk.finishFaceCapture(this);
                answers.add("finishFaceCapture after the first state (" + state + ")");
                // Liveness is posted after the finish, so it starts once the SDK has handled this
                // state callback.
                next(() -> liveness(true));
            }
        });
    }

    // Liveness, the first session passing, the second failing once and retried.
    private void liveness(boolean first) {
        // Both sessions use passive liveness with the same configuration; only the frames the
        // person shows differ.
        LivenessConfiguration configuration = new LivenessConfiguration.LivenessBuilder()
                .setLivenessType(LivenessType.PASSIVE).build();
        // Each notification's request is recorded as the session's state, with repeats collapsed
        // by addState.
        List<PreviewFrame> states = new ArrayList<>();
        sdk.startLiveness(this, configuration, result -> {
            answers.add("startLiveness " + (first ? "1" : "2") + ": states " + states + ", " + livenessAnswer(result));
            // The first session starts the second; the second goes on to the customised capture.
            next(first ? () -> liveness(false) : this::customisedCapture);
        }, notification -> addState(states, notification.getRequest()));
    }

    private static String livenessAnswer(LivenessResult result) {
        if (result.getError() != null) {
            return "error " + result.getError().getErrorCode();
        }
        // Records only whether a transaction id came back, not the id itself.
        return "status " + result.getStatus() + ", transaction " + (result.getTransactionId() == null ? "none" : "id received");
    }

    // The look and text of the screens, and an overlay of the app's own.
    private void customisedCapture() {
        // The host reads this colour back from the oval's stroke paint on the customised screen.
        sdk.getCache().setTheme(new ColorTheme().setColor(ThemeKey.CAMERA_SCREEN_STROKE_NORMAL, Color.GREEN));
        try {
            // One label in the hint area and one button with the close action in the result area;
            // the host reads the first child of each layout and taps the button.
            sdk.getCache().setCustomization(new JSONObject("""
                    {"hint": [{"type": "label", "text": "Welcome to Example Bank"}],
                     "result": [{"type": "button", "text": "Not now", "action": "close"}]}"""));
        } catch (JSONException e) {
            // The JSON text is a fixed literal, so a parse failure is turned into an unchecked
            // exception instead of being declared.
            throw new IllegalStateException(e);
        }
        sdk.setListener(texts);
        FaceCaptureConfiguration configuration = new FaceCaptureConfiguration.FaceCaptureBuilder()
                .setCameraClass(ExampleOverlay.class).build();
        sdk.startFaceCapture(this, configuration, result -> {
            answers.add("customised face capture: " + captureAnswer(result));
            // The SDK is deinitialized before done is set, so all answers are recorded by the time
            // the host sees done.
            answers.add("deinitialize: " + sdk.deinitialize());
            done = true;
        });
    }

    /**
     * Starts the next screen once the SDK has finished answering: it counts a screen as running
     * until its callback returns.
     */
    private void next(Runnable step) {
        handler.post(step);
    }

    /** A 200 x 200 portrait: a light face, oval or square, on a dark background. */
    private static Bitmap portrait(boolean oval) {
        // 200 x 200 pixels; the face spans 55 to 145 across and 35 to 155 down, 90 wide and 120
        // high, centred across at 100.
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint skin = new Paint();
        skin.setColor(Color.LTGRAY);
        if (oval) {
            canvas.drawOval(55, 35, 145, 155, skin);
        } else {
            canvas.drawRect(55, 35, 145, 155, skin);
        }
        return bitmap;
    }

    private static byte[] jpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, the same for both portraits.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /**
     * Wraps the bytes as the content of a request image; used for uploads and for the search.
     */
    private static ImageInput image(byte[] jpeg) {
        ImageInput input = new ImageInput();
        input.setContent(jpeg);
        return input;
    }
}
