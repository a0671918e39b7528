/*
 * Collects options for one navigation call. popUpTo records a route target, runs a callback on a
 * fresh PopUpSettings and copies its inclusive flag back.
 */
package navigation;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NavigationOptionsBuilder {

    public boolean launchSingleTop;
    public boolean restoreState;
    public String popUpRoute;
    public int popUpToId;
    public final TransitionOptions popUpToBuilder = new TransitionOptions();
    public boolean popUpInclusive;
    public boolean saveState;

    public NavigationOptionsBuilder() {
        this.popUpToBuilder.enterAnim = -1;
        this.popUpToBuilder.exitAnim = -1;
        this.popUpToBuilder.popEnterAnim = -1;
        this.popUpToId = -1;
    }

    public final void popUpTo(String route, Function1 popUpToBuilder) {
        // A blank route, including one made only of spaces, throws before any field changes.
        if (StringsKt.isBlank(route)) {
            throw new IllegalArgumentException("Cannot pop up to an empty route");
        } else {
            this.popUpRoute = route;
            // Picking a route resets the id target to -1 and inclusive to false. A callback that
            // leaves inclusive untouched therefore yields a non-inclusive pop.
            this.popUpToId = -1;
            this.popUpInclusive = false;
            PopUpSettings builder = new PopUpSettings();
            popUpToBuilder.invoke(builder);
            this.popUpInclusive = builder.inclusive;
            // popUpTo always leaves saveState false.
            this.saveState = false;
        }
    }
}
