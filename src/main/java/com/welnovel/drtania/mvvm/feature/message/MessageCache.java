/*
 * Persists two message lists as JSON strings in a private SharedPreferences file, one key per
 * MessageType. saveMessages writes Gson JSON of a non-empty list or else the supplied text, and
 * getMessages parses it back, yielding a fresh empty MessagesResponse when nothing or empty text
 * is stored. A single Editor made in the constructor is reused by every write and applied
 * asynchronously. saveMessagesWithDefault fills in the json argument when its mask marks it
 * omitted, and Companion hands out a lazily created shared instance.
 */
package com.welnovel.drtania.mvvm.feature.message;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class MessageCache {

    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first getInstance call and reused afterwards with the Context that was passed
     * first.
     */
    private static MessageCache instance;
    
    private final SharedPreferences prefs;
    private final SharedPreferences.Editor editor;

    public MessageCache(Context ctx) {

        super();

        // Mode 0 is Context.MODE_PRIVATE.
        this.prefs = ctx.getSharedPreferences("MessageCachePref", 0);

        // The editor is created once and shared by all writes; a null prefs leaves it null so
        // every write is skipped.
        this.editor = prefs == null ? null : prefs.edit();

    }

    /**
     * Removes both stored lists by clearing the editor and then applying it.
     */
    public final void clearAll() {

        SharedPreferences.Editor clearEditor = this.editor;

        if (clearEditor != null) {
            clearEditor.clear();

        }

        SharedPreferences.Editor applyEditor = this.editor;

        if (applyEditor != null) {
            applyEditor.apply();

        }

    }

    public final void saveMessages(MessageType type, MessagesResponse list, String json) {

        String data;
        write: {

            // a non-empty list replaces the given json
            if (!list.isEmpty()) {

                data = (new Gson()).toJson(list);

            } else {

                data = json;

            }

            SharedPreferences.Editor putEditor = this.editor;

            if (putEditor != null) {
                String key;

                // Any type other than HISTORY_MESSAGES is stored under the general message key.
                if (type == MessageType.HISTORY_MESSAGES) {

                    key = "HistoryMessageList";

                } else {

                    key = "MessageList";

                }

                putEditor.putString(key, data);

            }

            SharedPreferences.Editor applyEditor = this.editor;

            if (applyEditor == null) {
                break write;

            }

            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a following getMessages already sees the new value.
            applyEditor.apply();

        }

    }

    public final MessagesResponse getMessages(MessageType type) {

        SharedPreferences preferences = this.prefs;

        String json;

        if (preferences == null) {
            json = null;

        } else if (type == MessageType.HISTORY_MESSAGES) {

            json = preferences.getString("HistoryMessageList", null);

        } else {

            json = preferences.getString("MessageList", null);

        }

        MessagesResponse messages;

        // Null or empty text gives a new empty list, so saving an empty list with json "" reads
        // back as empty.
        if (json != null && json.length() > 0) {

            // The TypeToken subclass carries the MessagesResponse type so Gson can build that
            // collection type.
            messages = (MessagesResponse) (new Gson()).fromJson(json, (new MessagesResponseTypeToken()).getType());

        } else {

            messages = new MessagesResponse();

        }

        return messages;

    }

    public static void saveMessagesWithDefault(MessageCache cache, MessageType type, MessagesResponse list, String json, int mask, Object defaultValue) {

        // Any non-null defaultValue aborts with UnsupportedOperationException before anything is
        // written.
        if (defaultValue != null) {

            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveMessages");

        } else {

            // bit 4 marks the json argument as omitted
            if ((mask & 4) != 0) {

                json = "";

            }

            cache.saveMessages(type, list, json);

        }

    }

    public enum MessageType {

        MESSAGES,
        HISTORY_MESSAGES;

    }

    public static final class Companion {

        private Companion() {

            super();

        }

        public Companion(DefaultConstructorMarker marker) {

            this();

        }

        public final MessageCache getInstance(Context ctx) {

            // The instance is built on the first call only; later contexts are ignored.
            if (MessageCache.instance == null) {

                MessageCache.instance = new MessageCache(ctx);

            }

            MessageCache cache = MessageCache.instance;

            return cache;

        }

    }

    public static final class MessagesResponseTypeToken extends TypeToken<MessagesResponse> {

        MessagesResponseTypeToken() {

            super();

        }

    }

}
