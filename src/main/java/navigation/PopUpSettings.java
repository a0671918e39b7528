/*
 * Settings passed to the popUpTo callback. Only inclusive is read back, and it defaults to false.
 */
package navigation;

public final class PopUpSettings {
    public boolean inclusive;

    public PopUpSettings() {
    }
}
