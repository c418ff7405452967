/*
 * Two constants: one for the onboarding step and one for the success step.
 */
package model;

/**
 * Optional steps of the liveness screen.
 */
public enum LivenessCheck {
    ONBOARDING_STEP, SUCCESS_STEP
}
