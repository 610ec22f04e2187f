/*
 * Checks for network access and queues uploads of measurement batches, and provides a helper that
 * reads an HTTP response body into bytes. uploadBatch parses the request URL, turns the batch into
 * bytes with j(), and enqueues an UploadTask that carries the payload, headers and callback, so
 * the network work runs on the scheduler rather than in the caller. A URL that fails to parse is
 * only logged; the batch is dropped and the callback is never given to a task.
 */
package app.analytics;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Collections;

public final class BatchUploader extends BaseService {
    public final boolean isNetworkAvailable() {
        verifyInitialized();
        // The system service lookup may return null; networkInfo then stays null and the method
        // returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) ((ServiceContext) owner).context.getSystemService("connectivity");
        NetworkInfo networkInfo = null;
        // A SecurityException from getActiveNetworkInfo is swallowed, which leaves networkInfo
        // null and also reports no network.
        try {
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
        } catch (SecurityException ignored) {
        }
        if (networkInfo == null || !networkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    public BatchUploader(AppMeasurementManager manager) {
        super(manager);
    }

    @Override
    public final boolean initializeInternal() {
        return false;
    }

    public final void uploadBatch(String appId, UploadRequest uploadRequest, com.google.android.gms.internal.measurement.B1_2 batch, UploadCallback callback) {
        checkThread();
        verifyInitialized();
        try {
            // Parsing through URI first rejects malformed strings with URISyntaxException, and
            // toURL throws IllegalArgumentException for a relative URI; the catch below handles
            // both.
            URL url = new URI(uploadRequest.url).toURL();
            checkReady();
            byte[] payload = batch.j();
            TaskQueue scheduler = getScheduler();
            // A null header map is replaced by an empty map, so the task never receives null
            // headers.
            scheduler.enqueue(new UploadTask(this, appId, url, payload, uploadRequest.headers != null ? uploadRequest.headers : Collections.emptyMap(), callback));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException e) {
            getLogger().warn.logWithTwoArgs(Logger.tagFor(appId), uploadRequest.url, "Failed to parse URL. Not uploading MeasurementBatch. appId");
        }
    }

    public static byte[] readResponseBytes(HttpURLConnection httpURLConnection) throws IOException {
        InputStream inputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            inputStream = httpURLConnection.getInputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 at end of stream, and for a non-empty buffer it never returns 0,
                // so the loop ends only when the body is exhausted.
                int read = inputStream.read(buffer);
                if (read <= 0) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byte[] toByteArray = byteArrayOutputStream.toByteArray();
            return toByteArray;
        } finally {
            // Only the stream is closed here; the connection itself stays with the caller.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }
}
