/*
 * Stand-in for Firebase Remote Config (not served here). Defaults come from the XML resource; a
 * fetch stands in for the config server by taking, for each default key, the Java system property
 * of that name when set; activate makes the fetched values the active ones.
 */
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    /** The shared instance. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Reads the defaults from an XML resource of entry/key/value elements. */
    public void setDefaultsAsync(int xmlRes) {
        // Parses at once and returns nothing in this stub, while the SDK's setDefaultsAsync
        // returns a Task for the work.
        try (XmlResourceParser parser = application().getResources().getXml(xmlRes)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if (tag.equals("entry")) {
                        key = null;
                    }
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) {
                        key = parser.getText().trim();
                        defaults.putIfAbsent(key, "");
                    } else if (tag.equals("value") && key != null) {
                        defaults.put(key, parser.getText());
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Can't read remote config defaults", e);
        }
    }

    /** Takes the settings; this stand-in's fetch is not throttled by their minimum interval. */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** The system property of each default key that has one. */
    public Task<Void> fetch() {
        fetched.clear();
        for (String key : defaults.keySet()) {
            String value = System.getProperty(key);
            if (value != null) {
                fetched.put(key, value);
            }
        }
        return Tasks.forResult(null);
    }

    /** The fetched values replace the active ones. */
    public void activate() {
        // Synchronous and void in this stub, while the SDK's activate returns a Task<Boolean>
        // telling whether the active values changed.
        active.clear();
        active.putAll(fetched);
    }

    /** The active value of the key, else its default, else "". */
    public String getString(String key) {
        if (active.containsKey(key)) {
            return active.get(key);
        }
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }

    private static Application application() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
