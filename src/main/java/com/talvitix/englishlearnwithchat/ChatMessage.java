/*
 * Immutable chat entry: message text, sender name, sender uid and time, all strings set once in
 * the constructor and only read back through getters.
 */
package com.talvitix.englishlearnwithchat;

public class ChatMessage {

    private String message, name, uid, time;

    public ChatMessage(String message, String name, String uid, String time) {
        this.message = message;
        this.name = name;
        this.uid = uid;
        this.time = time;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    public String getTime() {
        return time;
    }
}
