/*
 * Click action that opens a fixed web address through the Compose UriHandler. The address is
 * chosen by switchCase among cases 0 to 12 and a default. Several cases share the same target, so
 * changing one address may mean editing more than one case.
 */
package app.ui.chat;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UriLinkAction implements Function0<Unit> {

    public final UriHandler uriHandler;
    public final int switchCase;

    public UriLinkAction(UriHandler uriHandler, int switchCase) {
        this.switchCase = switchCase;
        this.uriHandler = uriHandler;
    }

    @Override
    public final Unit invoke() {
        // The case number is fixed when the action is built. Any value outside 0 to 12, including
        // negatives, opens the same address as cases 6 and 7.
        switch (this.switchCase) {
            case 0:
                // Cases 0, 8 and 10 open the same address.
                this.uriHandler.openUri("https://portal.example/request-consultant/#1");
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 3 end in an empty query parameter, so each opens a search with no
                // terms.
                this.uriHandler.openUri("https://portal.example/search/companies/?q=");
                return Unit.INSTANCE;
            case 2:
                this.uriHandler.openUri("https://portal.example/search/person/?q=");
                return Unit.INSTANCE;
            case 3:
                this.uriHandler.openUri("https://portal.example/search/products/?q=");
                return Unit.INSTANCE;
            case 4:
                // Cases 4 and 5 are the only ones that open an address on a host other than the
                // portal used by every other case.
                this.uriHandler.openUri("https://ble.ir/join/exampleinvite");
                return Unit.INSTANCE;
            case 5:
                this.uriHandler.openUri("https://ble.ir/ExampleBot");
                return Unit.INSTANCE;
            case 6:
                this.uriHandler.openUri("https://portal.example/tickets/");
                return Unit.INSTANCE;
            case 7:
                this.uriHandler.openUri("https://portal.example/tickets/");
                return Unit.INSTANCE;
            case 8:
                this.uriHandler.openUri("https://portal.example/request-consultant/#1");
                return Unit.INSTANCE;
            case 9:
                // Case 9 is the only case that opens this address.
                this.uriHandler.openUri("https://portal.example/pricing/");
                return Unit.INSTANCE;
            case 10:
                this.uriHandler.openUri("https://portal.example/request-consultant/#1");
                return Unit.INSTANCE;
            case 11:
                // Cases 11 and 12 open two different pages under account settings.
                this.uriHandler.openUri("https://portal.example/account-setting/details/");
                return Unit.INSTANCE;
            case 12:
                this.uriHandler.openUri("https://portal.example/account-setting/profile/");
                return Unit.INSTANCE;
            default:
                this.uriHandler.openUri("https://portal.example/tickets/");
                return Unit.INSTANCE;
        }
    }
}
