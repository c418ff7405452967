/*
 * Single-method interface that builds a DetectResult from an ImageRequest.
 */
package face.service;

import detection.DetectResult;
import quality.ImageRequest;

public interface ResultFactory {
    DetectResult create(ImageRequest image);
}
