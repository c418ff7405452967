/*
 * Ordinals are the command numbers NativeLivenessBridge sends, so constant order matters.
 */
package face.service;

public enum FaceCommand {
    Init,
    StartNewSession,
    Process,
    Free,
    AddDataToPackage,
    FinalizePackage,
    CompareFaces,
    SetLicense
}
