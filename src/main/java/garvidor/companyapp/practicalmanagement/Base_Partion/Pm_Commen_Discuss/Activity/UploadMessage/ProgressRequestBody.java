package garvidor.companyapp.practicalmanagement.Base_Partion.Pm_Commen_Discuss.Activity.UploadMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * The body of an uploaded file that reports how much of it has been written, as a percent (0..100),
 * each time the percent changes. The listener is called on the thread that writes the request.
 */
public class ProgressRequestBody extends RequestBody {
    public interface Listener {
        void onProgress(int percent);
    }

    public final File file;
    public final MediaType mediaType;
    public final Listener listener;

    public ProgressRequestBody(File file, MediaType mediaType, Listener listener) {
        this.file = file;
        this.mediaType = mediaType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = file.length();
        long written = 0;
        int last = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                sink.write(buffer, 0, n);
                written += n;
                int percent = total == 0 ? 100 : (int) (written * 100 / total);
                if (percent != last) {
                    last = percent;
                    listener.onProgress(percent);
                }
            }
        }
        if (last != 100) listener.onProgress(100);
    }
}
