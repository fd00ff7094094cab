package com.vallerio.box.domain;

/**
 * An EventBus event: its type and a payload.
 */
public class EventBean<T> {
    private EventType eventType;
    private T message;

    public EventType getEventType() {
        return eventType;
    }

    public T getMessage() {
        return message;
    }

    public EventBean(EventType eventType, T message) {
        this.eventType = eventType;
        this.message = message;
    }
}
