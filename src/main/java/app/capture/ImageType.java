/*
 * The three sources an image in a match request can have, each named by its constant's name.
 */
package app.capture;

/**
 * Where an image to match comes from.
 */
public enum ImageType {
    PRINTED, RFID, LIVE;

    /**
     * The type's name in match requests.
     */
    public String getName() {
        return name();
    }
}
