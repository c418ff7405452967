package app.camera;

/**
 * The outcome that preview.ResultCallback hands on. Nothing in the SDK produces one, so it carries
 * no data.
 */
public final class PreviewResult {
}
