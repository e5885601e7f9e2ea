// Stand-in for Firebase Remote Config (firebase-config), which no registry serves. It fetches the
// key/values from the server at the URL in the system property "firebase.remoteconfig.url", which
// answers GET with {"entries": {"key": "value", ...}}, and activates them. With no URL set nothing is
// fetched and each value is its default ("", false, 0). The minimum fetch interval holds per URL: a
// server at another address stands for another Firebase project.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseRemoteConfig {

    private static final String URL_PROPERTY = "firebase.remoteconfig.url";

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    /**
     * Active values live only in memory here, so each start of the process begins with the
     * defaults; Firebase keeps fetched and active values on the device across restarts.
     */
    private volatile Map<String, String> activated = Collections.emptyMap();
    private long lastFetchMillis;
    private String lastFetchUrl;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with true when fetched values were activated, false when the active ones were kept. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.call(executor, () -> {
            String url = System.getProperty(URL_PROPERTY);
            long now = System.currentTimeMillis();
            if (url == null || url.isEmpty()
                    || (url.equals(lastFetchUrl) && now - lastFetchMillis < settings.getMinimumFetchIntervalInSeconds() * 1000)) {
                return false;
            }
            activated = fetch(url);
            lastFetchMillis = now;
            lastFetchUrl = url;
            return true;
        });
    }

    private static Map<String, String> fetch(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("Remote config fetch failed: HTTP " + connection.getResponseCode());
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            JSONObject entries = new JSONObject(body.toString("UTF-8")).getJSONObject("entries");
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    public String getString(String key) {
        String value = activated.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        switch (getString(key).toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on":
                return true;
            default:
                return false;
        }
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
