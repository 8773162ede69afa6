/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package x4;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONTokener;

import s4.DataSnapshot;
import s4.DatabaseError;

/**
 * A database's connection: reads a query's node over HTTP on its own thread and hands the
 * registration the result on the main thread.
 */
public class Repo {
    public final RepoInfo info;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "database-repo");
        thread.setDaemon(true);
        return thread;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Repo(RepoInfo info) {
        this.info = info;
    }

    /**
     * Runs the task on the repo's thread.
     */
    public void m(Runnable task) {
        executor.execute(task);
    }

    /**
     * Fetches <URL>/<path>.json (the app's queries carry no parameters). An HTTP error status
     * cancels the registration; a server that can't be reached delivers nothing, as a client waits
     * for its connection.
     */
    public void addEventCallback(final j_2 registration) {
        String url = info + registration.querySpec().a.toString() + ".json";
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int status = connection.getResponseCode();
            if (status >= 400) {
                deliverCancel(registration, new DatabaseError(status, connection.getResponseMessage()));
                return;
            }
            Object value;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                value = new JSONTokener(body.toString(StandardCharsets.UTF_8.name())).nextValue();
            } catch (JSONException e) {
                deliverCancel(registration, new DatabaseError(status, e.getMessage()));
                return;
            }
            final DataSnapshot snapshot = new DataSnapshot(value);
            mainHandler.post(() -> {
                if (!registration.a()) {
                    registration.fireData(snapshot);
                }
            });
        } catch (IOException e) {
            // Not reachable: nothing is delivered.
        }
    }

    private void deliverCancel(final j_2 registration, final DatabaseError error) {
        mainHandler.post(() -> {
            if (!registration.a()) {
                registration.fireCancel(error);
            }
        });
    }
}
