package com.briteza.app.domain.model;

import entries.EnumEntriesFactory;

import enums.EnumEntryList;

/**
 * Unlike MessageFeedback, no wire string is stored; roles are identified only by constant name.
 */
public enum MessageRole {
    USER,
    ASSISTANT;

    private static final EnumEntryList $ENTRIES = EnumEntriesFactory.create(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
