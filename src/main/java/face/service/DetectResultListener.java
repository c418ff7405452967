/*
 * Callback that receives one finished DetectResult through onEvent.
 */
package face.service;

import detection.DetectResult;

/**
 * Single-method interface, so a lambda can supply it.
 */
@FunctionalInterface
public interface DetectResultListener {
    void onEvent(DetectResult result);
}
