/*
 * Two roles a message can have; getEntries returns one list built once when the enum loads.
 */
package com.briteza.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum MessageRole {
    USER,
    ASSISTANT;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
