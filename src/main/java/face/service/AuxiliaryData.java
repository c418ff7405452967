package face.service;

/**
 * A marker interface with no members, used as the type of PersonRequestSettings.sender.
 */
public interface AuxiliaryData {

}
