/*
 * Maps a PushSetting onto one JPush call: setAlias, deleteAlias, setTags or deleteTags, each
 * carrying the caller's sequence number. getInstance hands out one shared, stateless instance. The
 * static sequence field is not read by handleAction, which uses its own parameter instead.
 */
package com.torbezo.receiver;

import android.content.Context;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets and removes the JPush tags or alias that route pushes to this merchant.
 */
public class PushManager {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    /**
     * Sequence number passed with each JPush call; JPush hands it back with the result.
     */
    public static int sequence = 1;

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * What handleAction should do: action ACTION_SET or ACTION_DELETE, on the alias (the first of
     * aliases) when isAliasAction is set, otherwise on the tags. A tag action with no tags uses the
     * aliases as tags.
     */
    public static class PushSetting {

        public int action;

        public Set<String> tags;

        public Set<String> aliases;

        public boolean isAliasAction;
    }

    /**
     * Any action other than ACTION_SET or ACTION_DELETE makes no call.
     */
    public void handleAction(Context context, int sequence, PushSetting setting) {
        if (setting.isAliasAction) {
            if (setting.action == ACTION_SET && setting.aliases != null && !setting.aliases.isEmpty()) {
                // Takes the first element the set's iterator yields; for an unordered set with
                // several aliases, which one that is is not defined.
                JPushInterface.setAlias(context, sequence, setting.aliases.iterator().next());
            } else if (setting.action == ACTION_DELETE) {
                // Deleting an alias ignores the aliases set.
                JPushInterface.deleteAlias(context, sequence);
            }
        } else {
            Set<String> tags = setting.tags != null ? setting.tags : setting.aliases;
            // With no tags and no aliases, nothing is called; an empty set, unlike null, is still
            // passed on.
            if (tags == null) {
                return;
            }
            if (setting.action == ACTION_SET) {
                JPushInterface.setTags(context, sequence, tags);
            } else if (setting.action == ACTION_DELETE) {
                JPushInterface.deleteTags(context, sequence, tags);
            }
        }
    }
}
