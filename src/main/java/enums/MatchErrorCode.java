/*
 * Lists match failures, from an empty image to a null context, shared by whole requests, images
 * and pairs.
 */
package enums;

/**
 * Why a face match, or one of its images or pairs, failed.
 */
public enum MatchErrorCode {
    IMAGE_EMPTY, FACE_NOT_DETECTED, LANDMARKS_NOT_DETECTED, FACE_ALIGNER_FAILED, NO_LICENSE, IMAGES_COUNT_LIMIT_EXCEEDED, API_CALL_FAILED, PROCESSING_FAILED, CONTEXT_IS_NULL
}
