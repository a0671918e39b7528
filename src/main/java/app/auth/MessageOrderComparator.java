package app.auth;

import com.briteza.app.data.remote.api.dto.ThreadMessageDto;

import java.util.Comparator;

import q1.K_2;

public final class MessageOrderComparator implements Comparator {
    public final int order;

    public MessageOrderComparator(int i) {
        this.order = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        // Cases 0 and 1 sort ascending. A message with no parsable date counts as 0 millis.
        switch (this.order) {
            case 0:
                return K_2.f(ThreadDateParser.parseCreatedAtMillis((ThreadMessageDto) obj), ThreadDateParser.parseCreatedAtMillis((ThreadMessageDto) obj2));
            case 1:
                return K_2.f(((a2.g_2) obj).a, ((a2.g_2) obj2).a);
            case 2:
                // descending order
                return K_2.f(((D0.d_2) obj2).a(), ((D0.d_2) obj).a());
            default:
                // An unknown order value fails on the first compare, not at construction.
                throw new ClassCastException();
        }
    }
}
