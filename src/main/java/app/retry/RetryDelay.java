package app.retry;

import android.util.JsonReader;
import android.util.JsonToken;

import com.google.auto.value.AutoValue;

import java.io.IOException;
import java.io.Reader;

/**
 * Holds how long to wait before the next request, as read from a JSON response.
 */
@AutoValue
public abstract class RetryDelay {
    static RetryDelay ofMillis(long waitMillis) {
        return new AutoValue_RetryDelay(waitMillis);
    }

    /**
     * Reads the nextRequestWaitMillis field of a JSON response, given as a number or a string.
     */
    public static RetryDelay readFrom(Reader reader) throws IOException {
        JsonReader jsonReader = new JsonReader(reader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // The first nextRequestWaitMillis field wins. Any other field's value is skipped
                // whole, nested objects included.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // A string value must hold a plain decimal long, or Long.parseLong throws
                    // NumberFormatException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        return RetryDelay.ofMillis(Long.parseLong(jsonReader.nextString()));
                    }
                    return RetryDelay.ofMillis(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the given Reader, on every path out.
            jsonReader.close();
        }
    }

    public abstract long waitMillis();
}
