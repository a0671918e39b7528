package app.gift.compose;

import java.util.Set;

import collections.SetUtils;
import text.MarkdownLinkRegex;

public abstract class ValidationPatterns {
    public static final MarkdownLinkRegex PHONE_PATTERN;
    public static final Set VALID_CODES;
    public static final MarkdownLinkRegex LETTER_PATTERN;

    static {
        // Anchored at both ends, it accepts exactly eleven digits beginning with 09, e.g.
        // 09123456789.
        PHONE_PATTERN = new MarkdownLinkRegex("^09\\d{9}$");
        VALID_CODES = SetUtils.setOf(new Integer[]{11, 12, 13});
        // Unanchored, so any text containing one ASCII letter matches.
        LETTER_PATTERN = new MarkdownLinkRegex("[A-Za-z]");
    }
}
