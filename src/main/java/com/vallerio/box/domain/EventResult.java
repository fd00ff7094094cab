package com.vallerio.box.domain;

/**
 * Event list reply. No caller reads its members.
 */
public class EventResult {
    public static class ListsBean {
    }
}
