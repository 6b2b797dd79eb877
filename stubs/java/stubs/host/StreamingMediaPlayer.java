// Stand-in for the phone's media player streaming from the network: Robolectric's player plays
// nothing by itself, so this one fetches the stream with the request headers the app gives, as a
// phone's player does, and plays it for the length its WAV header gives. A refused or missing
// stream fails setDataSource with an IOException.
package stubs.host;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

@Implements(MediaPlayer.class)
public class StreamingMediaPlayer extends ShadowMediaPlayer {

    @Implementation
    @Override
    protected void setDataSource(Context context, Uri uri, Map<String, String> headers) throws IOException {
        DataSource source = DataSource.toDataSource(context, uri, headers);
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        if (headers != null) headers.forEach(connection::setRequestProperty);
        if (connection.getResponseCode() != 200) {
            addException(source, new IOException("stream refused: HTTP " + connection.getResponseCode()));
        } else {
            try (InputStream in = connection.getInputStream()) {
                addMediaInfo(source, new MediaInfo(wavDurationMs(in.readAllBytes()), 0));
            }
        }
        super.setDataSource(context, uri, headers);
    }

    /** Length of a PCM WAV: data bytes over bytes per second (byte rate at offset 28, data size at 40). */
    private static int wavDurationMs(byte[] wav) {
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        return (int) (header.getInt(40) * 1000L / header.getInt(28));
    }
}
