/*
 * Keeps one NativeLivenessBridge in a static field, built on the first getInstance call. If
 * construction throws NullPointerException, getInstance returns null and a later call tries again.
 */
package face.service;

/**
 * Lazily created shared {@link NativeLivenessBridge}
 */
public abstract class ServiceLocator {

    public static NativeLivenessBridge instance;

    public static NativeLivenessBridge getInstance() {
      if (ServiceLocator.instance != null) {
        return instance;
      }

      try{
        return instance = new NativeLivenessBridge();
      } catch (NullPointerException e){
        return null;
      }

    }
}
