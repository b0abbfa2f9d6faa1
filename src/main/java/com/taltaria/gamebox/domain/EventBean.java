/*
 * Pairs an EventType with an optional message Object; the one-argument constructor leaves message
 * null, so receivers must check it before casting.
 */
package com.taltaria.gamebox.domain;

/**
 * EventBus 事件实体类
 */
public class EventBean {

    private EventType eventType;
    private Object message;

    public EventBean(EventType eventType) {
        this.eventType = eventType;
    }

    public EventBean(EventType eventType, Object message) {
        this.eventType = eventType;
        this.message = message;
    }

    public EventType getEventType() {
        return eventType;
    }

    public Object getMessage() {
        return message;
    }
}
