/*
 * Exactly two constants, so a switch over them has two cases.
 */
package model;

/**
 * Active liveness follows the head's turns; passive needs the face held still.
 */
public enum LivenessType {
    ACTIVE, PASSIVE
}
