/*
 * Parses the createdAt string of a ThreadMessageDto into epoch millis by trying three ISO-like
 * patterns in order. It returns 0 when the text is null or matches none of them. It also holds a
 * set of status strings that is not used here.
 */
package app.auth;

import com.briteza.app.data.remote.api.dto.ThreadMessageDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public abstract class ThreadDateParser {
    /**
     * The order matters: the pattern with fractional seconds and offset is tried first, then
     * offset only, then no offset, which SimpleDateFormat reads in the default time zone.
     */
    public static final List DATE_FORMATS = CollectionsKt.listOf(new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss"});
    public static final Set ERROR_STATUSES = SetsKt.setOf(new String[]{"error", "failed", "tool_error", "errored"});

    public static final long parseCreatedAtMillis(ThreadMessageDto threadMessageDto) {
        String createdAt = threadMessageDto.getCreatedAt();
        if (createdAt == null) {
            return 0L;
        }
        Iterator it = DATE_FORMATS.iterator();
        while (it.hasNext()) {
            try {
                // parse accepts a matching prefix, so a timestamp with fractional seconds but no
                // offset fails the first two patterns and matches the third, which ignores the
                // trailing fraction.
                Date parse = new SimpleDateFormat((String) it.next(), Locale.US).parse(createdAt);
                if (parse != null) {
                    return parse.getTime();
                }
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return 0L;
    }
}
