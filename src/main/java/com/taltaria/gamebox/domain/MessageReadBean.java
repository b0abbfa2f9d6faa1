package com.taltaria.gamebox.domain;

/**
 * Sticky EventBus event: whether every message has been read.
 */
public class MessageReadBean {

    private boolean read;

    public MessageReadBean(boolean read) {
        this.read = read;
    }

    public boolean isRead() {
        return read;
    }
}
