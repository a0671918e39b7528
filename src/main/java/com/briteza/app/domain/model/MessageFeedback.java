/*
 * Two feedback choices for a chat message, each paired with a lowercase text form exposed by
 * getWireValue.
 */
package com.briteza.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MessageFeedback {
    LIKE("like"),
    DISLIKE("dislike");

    /**
     * Built once from values(), so getEntries hands out the same list every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String wireValue;

    MessageFeedback(String wireValue) {
        this.wireValue = wireValue;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getWireValue() {
        return wireValue;
    }
}
