/*
 * Only these two values; no reverse orientation is modelled.
 */
package model;

/**
 * Screen orientation of one capture step.
 */
public enum Orientation {
    PORTRAIT, LANDSCAPE
}
