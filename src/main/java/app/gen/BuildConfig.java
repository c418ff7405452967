package app.gen;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "example.app.restart";
  public static final String BUILD_TYPE = "release";
}
