/*
 * Sixteen constants in one flat list; their ordinal() values follow this declaration order, so
 * inserting one shifts the rest.
 */
package model;

/**
 * A state change of the capture or liveness screen, as told to the app's listener.
 */
public enum PreviewFrame {
    START, PREPARING, NEW_SESSION, NEXT_STAGE, SECTOR_CHANGED, PROGRESS, PROCESSING, FIT_FACE, MOVE_CLOSER, MOVE_AWAY, TURN_HEAD, LOW_BRIGHTNESS, REMOVE_OCCLUSION, RETRY, SUCCESS, FAILED
}
