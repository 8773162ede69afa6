/*
 * Stand-in for the Realtime Database client, which no registry serves (obfuscated names kept as
 * LauncherActivity uses them). Its server is replaced by any HTTP server that serves
 * <database URL>/<path>.json, such as a static file server on this machine over stubs/database/.
 */
package l4;

import android.app.ActivityThread;
import android.content.Context;

/**
 * The app: its options and components, read from the application's string resources.
 */
public class c_2 {
    private static c_2 instance;

    public final Context b;
    public AppOptions c;
    public Components d;

    public c_2(Context context) {
        this.b = context;
    }

    /**
     * The default app, for the running application.
     */
    public static synchronized c_2 c() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.b != application) {
            instance = new c_2(application);
        }
        return instance;
    }

    /**
     * Reads the options and registers the components on first use.
     */
    public synchronized void a() {
        if (c == null) {
            c = new AppOptions(string("firebase_database_url"), string("project_id"));
            d = new Components();
            d.put(s4.h_2.class, new s4.h_2(this));
        }
    }

    private String string(String name) {
        int id = b.getResources().getIdentifier(name, "string", b.getPackageName());
        return id == 0 ? null : b.getString(id);
    }
}
