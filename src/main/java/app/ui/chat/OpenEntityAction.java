/*
 * Click action for an entity link. If an EntityItem was captured, it is passed to onSelect;
 * otherwise the stored url is opened through the UriHandler. Either way it returns Unit.
 */
package app.ui.chat;

import androidx.compose.ui.platform.UriHandler;

import com.briteza.app.domain.model.EntityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenEntityAction implements Function0<Unit> {

    public final EntityItem entity;
    public final Function1<EntityItem, Unit> onSelect;
    public final UriHandler uriHandler;
    public final String url;

    public OpenEntityAction(EntityItem entity, Function1<EntityItem, Unit> onSelect, UriHandler uriHandler, String url) {
        this.entity = entity;
        this.onSelect = onSelect;
        this.uriHandler = uriHandler;
        this.url = url;
    }

    @Override
    public final Unit invoke() {
        EntityItem entityItem = this.entity;
        // A null entity is the only case that reaches the UriHandler. The url is not checked here,
        // so an empty or null string is passed on unchanged.
        if (entityItem != null) {
            this.onSelect.invoke(entityItem);
        } else {
            this.uriHandler.openUri(this.url);
        }
        return Unit.INSTANCE;
    }
}
