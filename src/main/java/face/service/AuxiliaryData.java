package face.service;

/**
 * A marker interface with no members, used as the type of ResponseHolder.result.
 */
public interface AuxiliaryData {

}
