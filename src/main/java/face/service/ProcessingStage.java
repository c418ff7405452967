/*
 * Two processing stages: normal and near.
 */
package face.service;

public enum ProcessingStage {
    eFL_ProcessingStage_Normal,
    eFL_ProcessingStage_Near
}
