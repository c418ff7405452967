package face.service;

import androidx.annotation.Nullable;

/**
 * Class which aggregates data for API call.
 */
public final class ApiRequest {

    /**
     * Selects the endpoint and method in PersonRequest.execute; unknown values POST to the base
     * URL.
     */
    public int operation;

    public Integer page = null;
    public Integer pageSize = null;

    @Nullable
    public String id;

    @Nullable
    public String body;

}
