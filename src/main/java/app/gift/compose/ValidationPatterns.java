/*
 * Checks built once at class load. PHONE_PATTERN accepts exactly eleven digits starting with 09,
 * such as 09123456789. LETTER_PATTERN is unanchored and finds any ASCII letter. VALID_CODES holds
 * 11, 12 and 13.
 */
package app.gift.compose;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public abstract class ValidationPatterns {
    public static final Regex PHONE_PATTERN;
    public static final Set VALID_CODES;
    public static final Regex LETTER_PATTERN;

    static {
        PHONE_PATTERN = new Regex("^09\\d{9}$");
        VALID_CODES = SetsKt.setOf(new Integer[]{11, 12, 13});
        LETTER_PATTERN = new Regex("[A-Za-z]");
    }
}
