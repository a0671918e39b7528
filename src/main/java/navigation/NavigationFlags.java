/*
 * Mutable holder for navigation options: state restore, single-top launch and pop-up target.
 */
package navigation;

public final class NavigationFlags {
	public boolean restoreState;
	public boolean launchSingleTop;
	public PopUpTarget popUpTo;
}
