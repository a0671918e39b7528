/*
 * Composable body for the home screen. It wraps the main content in a modal navigation drawer and,
 * while showDialog is true, also composes the login bottom sheet. The drawer panel is a
 * DrawerSheetContent built from drawerState, scope and onMenu. The main area is a
 * HomeScaffoldContent that takes the remaining state and callbacks, and it shares drawerState and
 * scope with the panel. The sheet's dismiss callback is a ToggleStateAction remembered over
 * showDialog.
 */
package app.ui.home;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlinx.coroutines.CoroutineScope;

import app.ui.chat.ToggleStateAction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.login.LoginBottomSheet;

public final class HomeScaffoldContent2 implements Function2 {
    public final DrawerState drawerState;
    public final MutableState showDialog;
    public final CoroutineScope scope;
    public final Function1 onMenu;
    public final MutableState sheetState;
    public final boolean isEnabled;
    public final MutableState searchQuery;
    public final Function0 onDrawerClose;
    public final State featureFlags;
    public final Function0 onLogout;
    public final Function0 onNavigate;
    public final State planName;
    public final State showApprovalBadge;
    public final State showTrialBadge;

    /**
     * All fourteen values are stored as given; none is read until invoke runs inside a
     * composition.
     */
    public HomeScaffoldContent2(DrawerState drawerState, MutableState showDialog, CoroutineScope scope, Function1 onMenu, MutableState sheetState, boolean isEnabled, MutableState searchQuery, Function0 onDrawerClose, State featureFlags, Function0 onLogout, Function0 onNavigate, State planName, State showApprovalBadge, State showTrialBadge) {
        this.drawerState = drawerState;
        this.showDialog = showDialog;
        this.scope = scope;
        this.onMenu = onMenu;
        this.sheetState = sheetState;
        this.isEnabled = isEnabled;
        this.searchQuery = searchQuery;
        this.onDrawerClose = onDrawerClose;
        this.featureFlags = featureFlags;
        this.onLogout = onLogout;
        this.onNavigate = onNavigate;
        this.planName = planName;
        this.showApprovalBadge = showApprovalBadge;
        this.showTrialBadge = showTrialBadge;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int intValue = ((Number) p1).intValue();
        // The whole body is skipped through skipToGroupEnd when the low two bits of the change
        // flags equal 2 and the composer allows skipping. For example, flags 6 give 6&3=2 and may
        // skip, while flags 7 give 3 and always compose.
        if (!((intValue & 3) == 2 && composer.getSkipping())) {
            // Trace markers are emitted only while a trace is in progress; the matching end call
            // follows the dialog block.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2097478532, intValue, -1, "com.briteza.app.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:118)");
            }
            // Keeps the drawer panel's composable lambda in the composition under a fixed key,
            // built from a DrawerSheetContent over drawerState, scope and onMenu.
            ComposableLambda drawerContent = ComposableLambdaKt.rememberComposableLambda(-1277624693, true, new DrawerSheetContent(this.drawerState, this.scope, this.onMenu), composer, 54);
            // Fields are copied to locals for the main content lambda; drawerState and scope reach
            // both the drawer panel and HomeScaffoldContent.
            DrawerState drawerState = this.drawerState;
            MutableState sheetState = this.sheetState;
            boolean isEnabled = this.isEnabled;
            MutableState searchQuery = this.searchQuery;
            Function0 onDrawerClose = this.onDrawerClose;
            State featureFlags = this.featureFlags;
            CoroutineScope scope = this.scope;
            Function0 onLogout = this.onLogout;
            Function0 onNavigate = this.onNavigate;
            State planName = this.planName;
            State showApprovalBadge = this.showApprovalBadge;
            State showTrialBadge = this.showTrialBadge;
            // Composes the modal drawer with drawerContent as its panel and a remembered
            // HomeScaffoldContent as the screen body, both controlled by the same drawerState.
            NavigationDrawerKt.ModalNavigationDrawer_FHprtrg(drawerContent, null, drawerState, false, 0L, ComposableLambdaKt.rememberComposableLambda(880993958, true, new HomeScaffoldContent(sheetState, isEnabled, searchQuery, onDrawerClose, featureFlags, scope, drawerState, onLogout, onNavigate, planName, showApprovalBadge, showTrialBadge), composer, 54), composer, 196614, 26);
            MutableState showDialog = this.showDialog;
            // Reading showDialog during composition makes this body recompose when it flips, so
            // the sheet appears and disappears with the state.
            if (((Boolean) showDialog.getValue()).booleanValue() != false) {
                // The replace group scopes the remembered dismiss callback, so its slot exists
                // only while the sheet branch is composed.
                composer.startReplaceGroup(-1058385672);
                boolean changed = composer.changed(showDialog);
                Object rememberedDismiss = composer.rememberedValue();
                // A new ToggleStateAction is built only on first use or when a different
                // showDialog object arrives; otherwise the cached one is reused, keeping onDismiss
                // the same instance across recompositions.
                if (changed || rememberedDismiss == Composer.Companion.getEmpty()) {
                    rememberedDismiss = new ToggleStateAction(showDialog, 4);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                composer.endReplaceGroup();
                int i = 0;
                LoginBottomSheet.loginBottomSheet(onDismiss, composer, i);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the previous drawer and sheet output stays in place and none of the
            // code above runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
