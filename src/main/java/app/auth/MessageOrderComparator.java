/*
 * Comparator over ThreadMessageDto values that orders them by creation time parsed through
 * ThreadDateParser, comparing the resulting millis with compareValues.
 */
package app.auth;

import com.briteza.app.data.remote.api.dto.ThreadMessageDto;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class MessageOrderComparator implements Comparator {
    public final int order;

    public MessageOrderComparator(int order) {
        this.order = order;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Case 0 sorts ascending. A message with no parsable date counts as 0 millis.
        switch (this.order) {
            case 0:
                return ComparisonsKt.compareValues(ThreadDateParser.parseCreatedAtMillis((ThreadMessageDto) first), ThreadDateParser.parseCreatedAtMillis((ThreadMessageDto) second));
            default:
                // Any order value other than 0 throws on the first compare call, even when both
                // messages are valid.
                throw new ClassCastException();
        }
    }
}
