/*
 * Builds the text styles for rendered chat markdown during composition. Each function opens a
 * replace group and emits trace events only while tracing is in progress. It then builds a
 * right-aligned TextStyle colored with the theme's on-surface color and closes the group before
 * returning. The start and end group calls must stay paired, because the composer tracks group
 * nesting across calls.
 */
package app.ui.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import app.ui.theme.AppFonts;
import app.ui.theme.ThemeVariables;

public abstract class ChatMarkdownStyles {

    public static final TextStyle paragraph(Composer composer) {
        TextStyle textStyle;
        composer.startReplaceGroup(-1110031752);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1110031752, 6, -1, "com.briteza.app.ui.chat.ChatMarkdownStyles.paragraph (ChatScreen.kt:1405)");
        }
        // Body text is 15 sp in the regular font family with a 30 sp line height, so each line
        // takes twice the font size.
        textStyle = new TextStyle(ThemeVariables.getSurfaceOnSurface(composer), TextUnitKt.getSp(15), FontWeight.Companion.getNormal(), null, null, AppFonts.regular, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getRight_e0LSkKk(), 0, TextUnitKt.getSp(30), null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return textStyle;
    }

    public static final TextStyle h5(Composer composer) {
        TextStyle textStyle;
        composer.startReplaceGroup(1916489459);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1916489459, 6, -1, "com.briteza.app.ui.chat.ChatMarkdownStyles.h5 (ChatScreen.kt:1395)");
        }
        // Headings are 16 sp with a 27.2 sp line height, which is 1.7 times the size. Both the
        // bold weight and the bold font family are applied.
        textStyle = new TextStyle(ThemeVariables.getSurfaceOnSurface(composer), TextUnitKt.getSp(16), FontWeight.Companion.getBold(), null, null, AppFonts.bold, null, 0L, null, null, null, 0L, null, null, null, TextAlign.Companion.getRight_e0LSkKk(), 0, TextUnitKt.getSp(27.2), null, null, null, 0, 0, null, 16613336, null);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return textStyle;
    }
}
