package gms;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

public class ApiExceptionFactory {
    /**
     * Converts a {@link Status} to an {@link ApiException}, or to a
     * {@link ResolvableApiException} where the status allows it.
     *
     * @param status the status to convert.
     * @return appropriate {@link ApiException}.
     */
    public static ApiException toApiException(Status status) {
        // When status.hasResolution() holds, the resolvable subclass is returned, so callers catching
        // ApiException still receive it.
        if (status.hasResolution()) {
            return new ResolvableApiException(status);
        }
        return new ApiException(status);
    }
}
