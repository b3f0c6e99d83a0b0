/*
 * Holds a fixed sequence of 1 and a settings class with tags and an alias flag; it makes no JPush
 * calls itself.
 */
package com.torbezo.receiver;

import java.util.Set;

/**
 * Sequence number and settings holder for callers that call JPushInterface.setTags themselves.
 */
public class PushTagHelper {

    public static final int SEQUENCE = 1;

    public static class PushSetting {

        public int action;

        public Set<String> tags;

        public boolean aliasAction;
    }
}
