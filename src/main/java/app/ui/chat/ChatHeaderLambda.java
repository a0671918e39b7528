/*
 * Captures the arguments of one infoActionCard call so the Compose runtime can run it again. When
 * invoked with a composer, it calls ChatScreenKt.infoActionCard with the stored title, subtitle,
 * label, click callback, count and extra value.
 */
package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatHeaderLambda implements Function2 {

    public final String title;
    public final String subtitle;
    public final String label;
    public final Function0 onClick;
    public final int count;
    public final int changedFlags;
    public final int extra;

    public ChatHeaderLambda(String title, String subtitle, String label, Function0 onClick, int count, int changedFlags, int extra) {
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.onClick = onClick;
        this.count = count;
        this.changedFlags = changedFlags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        Composer composer = (Composer) rawComposer;
        ((Integer) rawChanged).getClass();
        // Bit 0 is set on the saved flags before they pass through updateChangedFlags. The changed
        // argument from the caller is cast to Integer, but its value is not used.
        ChatScreenKt.infoActionCard(this.title, this.subtitle, this.label, this.onClick, this.count, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extra);
        return Unit.INSTANCE;
    }
}
