// A small stand-in for the JPush Android client (cn.jpush.android.api) written for this project: not the real library.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * The push service client, kept in memory: no push server is contacted. It records whether it was
 * started, whether push is stopped, and the alias and tags last set, so a test can observe them
 * through currentAlias(), currentTags(), lastSequence() and isInitialized().
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean pushStopped;
    private static String registrationId = "";
    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<String>();
    private static int lastSequence;

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Starts the client; the first start gives this install a registration id. */
    public static synchronized void init(Context context) {
        initialized = true;
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
    }

    /** "" until init has run. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void stopPush(Context context) {
        pushStopped = true;
    }

    public static synchronized void resumePush(Context context) {
        pushStopped = false;
    }

    public static synchronized boolean isPushStopped(Context context) {
        return pushStopped;
    }

    /** Replaces all tags of this install. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> gone) {
        lastSequence = sequence;
        if (gone != null) {
            tags.removeAll(gone);
        }
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        lastSequence = sequence;
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        lastSequence = sequence;
        alias = null;
    }

    // ---- what the stand-in holds, for tests ----

    public static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized boolean isDebugMode() {
        return debugMode;
    }

    public static synchronized String currentAlias() {
        return alias;
    }

    public static synchronized Set<String> currentTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
    }

    public static synchronized int lastSequence() {
        return lastSequence;
    }
}
