package face.service;

import org.json.JSONObject;

/**
 * Base for parsers that map a client JSON result to an exception, or to null.
 */
public abstract class ResultErrorParser {

    /**
     * Parse JSON result of client
     *
     * @param result JSON result of client
     *
     * @return Exception if exception occurred during processing, null otherwise
     */
    public abstract Exception parseError(final JSONObject result);

}
