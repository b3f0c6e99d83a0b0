// A small stand-in for the JPush Android client (cn.jpush.android.api) written for this project: not the real library.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The push service client, kept in memory: no push server is contacted. It keeps the alias and the
 * tags last set, so a test can see them through currentTags().
 */
public class JPushInterface {

    private static String alias;
    private static final Set<String> tags = new LinkedHashSet<String>();

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    /** Replaces all tags of this install. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        // Changes at once with no callback, where the real client sends the tags to its server and
        // reports the outcome to a receiver.
        tags.clear();
        if (newTags != null) {
            tags.addAll(newTags);
        }
    }

    public static synchronized void deleteTags(Context context, int sequence, Set<String> gone) {
        if (gone != null) {
            tags.removeAll(gone);
        }
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static synchronized Set<String> currentTags() {
        return Collections.unmodifiableSet(new LinkedHashSet<String>(tags));
    }
}
