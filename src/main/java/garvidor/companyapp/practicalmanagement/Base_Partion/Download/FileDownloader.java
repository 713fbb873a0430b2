package garvidor.companyapp.practicalmanagement.Base_Partion.Download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Response;

import garvidor.companyapp.practicalmanagement.Network.RetrofitApiInterface;

/**
 * One download of a course file (downloadFile), on its own thread, into "<name>.part" next to the
 * target and renamed to the target when complete. The bytes are stored as they arrive (the server
 * sends them encrypted). A download can be paused (the part is kept), resumed (the part is kept
 * and the rest appended) or cancelled (the part is deleted). Listeners are called on the main
 * thread. Downloads are kept by file uuid so a reopened page finds them.
 */
public class FileDownloader {

    public interface Listener {
        void onProgress(FileDownloader download, int percent);

        void onDone(FileDownloader download);

        void onFailed(FileDownloader download);
    }

    public static final int STATUS_DOWNLOADING = 0;
    public static final int STATUS_PAUSED = 1;

    public static final Map<String, FileDownloader> downloads = new HashMap<>();

    public final String id;
    public final String url;
    public final File target;
    public final File part;
    public final long size;
    public volatile int status = STATUS_DOWNLOADING;
    public volatile int percent = 0;
    public Listener listener;
    public RetrofitApiInterface api;
    private volatile boolean stopped = false;
    private volatile boolean cancelled = false;
    /** Each run of the download has its number; a run that is no longer the last one stops. */
    private volatile int generation = 0;
    private Thread thread;
    private final Handler main = new Handler(Looper.getMainLooper());

    private FileDownloader(RetrofitApiInterface api, String id, String url, File target, long size, Listener listener) {
        this.api = api;
        this.id = id;
        this.url = url;
        this.target = target;
        this.part = new File(target.getPath() + ".part");
        this.size = size;
        this.listener = listener;
    }

    public static synchronized FileDownloader get(String id) {
        return downloads.get(id);
    }

    public static synchronized FileDownloader start(RetrofitApiInterface api, String id, String url, File target, long size, Listener listener) {
        FileDownloader download = new FileDownloader(api, id, url, target, size, listener);
        downloads.put(id, download);
        download.run();
        return download;
    }

    public synchronized void pause() {
        status = STATUS_PAUSED;
        stopped = true;
    }

    public synchronized void resume() {
        if (status == STATUS_PAUSED) {
            status = STATUS_DOWNLOADING;
            run();
        }
    }

    /**
     * Stops the download and forgets it; its part is deleted (now, and again when the stopped
     * thread ends unless the file is being downloaded again).
     */
    public synchronized void cancel() {
        stopped = true;
        cancelled = true;
        synchronized (FileDownloader.class) {
            downloads.remove(id);
        }
        part.delete();
    }

    private void run() {
        final int gen = ++generation;
        stopped = false;
        thread = new Thread(() -> {
            boolean ok = false;
            try {
                ok = download(gen);
            } catch (IOException e) {
                e.printStackTrace();
            }
            final boolean done = ok;
            main.post(() -> finish(done, gen));
        }, "download-" + id);
        thread.start();
    }

    private boolean stopped(int gen) {
        return stopped || gen != generation;
    }

    /**
     * True when the whole file is stored; false when stopped (paused, cancelled or run again).
     */
    private boolean download(int gen) throws IOException {
        Response<ResponseBody> response = api.downloadFile(url).execute();
        if (stopped(gen)) {
            if (response.body() != null)
                response.body().close();
            return false;
        }
        if (!response.isSuccessful() || response.body() == null)
            throw new IOException("download answered " + response.code());
        File parent = target.getParentFile();
        if (parent != null && !parent.exists())
            parent.mkdirs();
        long have = part.exists() ? part.length() : 0;
        long total = size > 0 ? size : response.body().contentLength();
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(part, true)) {
            // The part already stored is read past, and the rest appended to it.
            long skipped = 0;
            byte[] buffer = new byte[8 * 1024];
            while (skipped < have) {
                long n = in.skip(have - skipped);
                if (n <= 0) {
                    int r = in.read(buffer, 0, (int) Math.min(buffer.length, have - skipped));
                    if (r < 0) break;
                    n = r;
                }
                skipped += n;
            }
            long done = have;
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (stopped(gen))
                    return false;
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    final int p = (int) (done * 100 / total);
                    if (p != percent) {
                        percent = p;
                        main.post(() -> {
                            if (listener != null && !stopped)
                                listener.onProgress(this, p);
                        });
                    }
                }
            }
        }
        if (stopped(gen))
            return false;
        if (target.exists())
            target.delete();
        if (!part.renameTo(target))
            throw new IOException("could not store " + target);
        return true;
    }

    private void finish(boolean done, int gen) {
        if (gen != generation)
            return;
        if (cancelled) {
            synchronized (FileDownloader.class) {
                if (!downloads.containsKey(id))
                    part.delete();
            }
        } else if (done) {
            synchronized (FileDownloader.class) {
                downloads.remove(id);
            }
            if (listener != null)
                listener.onDone(this);
        } else if (!stopped) {
            synchronized (FileDownloader.class) {
                downloads.remove(id);
            }
            if (listener != null)
                listener.onFailed(this);
        }
    }
}
