/*
 * Streams a file as an OkHttp request body in 2048-byte chunks and relays upload progress to
 * UploadCallbacks through a main-looper Handler, so callbacks may touch views. contentType picks a
 * media type from the file extension, and contentLength is the file size. writeTo copies the file,
 * reports whole percentages, then posts either finish or error.
 */
package garvidor.companyapp.practicalmanagement.Component;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Upload body of a file that reports how much of it has been sent, as a percentage 0-100, to its
 * UploadCallbacks on the main thread.
 */
public class ProgressRequestBody extends RequestBody {

    public static final int DEFAULT_BUFFER_SIZE = 2048;

    public File mFile;
    public UploadCallbacks mListener;
    public Handler handler = new Handler(Looper.getMainLooper());

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(final File file, final UploadCallbacks listener) {
        mFile = file;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        String name = mFile.getName().toLowerCase();
        if (name.endsWith(".png"))
            return MediaType.parse("image/png");
        if (name.endsWith(".jpg") || name.endsWith(".jpeg"))
            return MediaType.parse("image/jpeg");
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return mFile.length();
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        long fileLength = mFile.length();
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long uploaded = 0;
        int lastPercent = -1;
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                uploaded += read;
                // Multiplies in long arithmetic before dividing, so 2048 of 8192 bytes gives 25. A
                // zero length reports 100 instead of dividing by zero.
                int percent = fileLength == 0 ? 100 : (int) (100 * uploaded / fileLength);
                // Posts only when the whole percentage changes, so the main thread gets at most
                // one message per percent value.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    final int value = percent;
                    handler.post(() -> mListener.onProgressUpdate(value));
                }
            }
            handler.post(() -> mListener.onFinish());
        } catch (IOException e) {
            // The error is posted and the exception rethrown, so the request still fails for the
            // caller.
            handler.post(() -> mListener.onError());
            throw e;
        }
    }
}
