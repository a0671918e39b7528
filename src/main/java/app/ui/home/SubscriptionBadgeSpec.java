/*
 * Immutable value describing a subscription badge: a text label, an icon resource id, and
 * background, content and shadow colors. equals compares all five fields, hashCode draws on the
 * same five, and toString prints them in the same order.
 */
package app.ui.home;

import androidx.compose.ui.graphics.Color;

import compose.ComposeNodeHelper;

public final class SubscriptionBadgeSpec {
    public final String label;
    public final int iconRes;
    /**
     * Colors are held as the packed long of a Compose Color and compared, hashed and printed
     * through Color's _impl helpers rather than as boxed Color objects.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final long shadowColor;

    public SubscriptionBadgeSpec(String label, int iconRes, long backgroundColor, long contentColor, long shadowColor) {
        this.label = label;
        this.iconRes = iconRes;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.shadowColor = shadowColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SubscriptionBadgeSpec)) {
            return false;
        }
        SubscriptionBadgeSpec subscriptionBadgeSpec = (SubscriptionBadgeSpec) other;
        // label must be non-null, since equals and hashCode call methods on it directly.
        if (!this.label.equals(subscriptionBadgeSpec.label)) {
            return false;
        }
        if (this.iconRes != subscriptionBadgeSpec.iconRes) {
            return false;
        }
        if (!Color.equals_impl0(this.backgroundColor, subscriptionBadgeSpec.backgroundColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.contentColor, subscriptionBadgeSpec.contentColor)) {
            return false;
        }
        if (!Color.equals_impl0(this.shadowColor, subscriptionBadgeSpec.shadowColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order: label's hash times 31 with iconRes, then backgroundColor,
        // then contentColor through ComposeNodeHelper, each call given 31. shadowColor's hash is
        // added at the end.
        int labelHash = ComposeNodeHelper.hashInt(this.iconRes, this.label.hashCode() * 31, 31);
        int colorsHash = ComposeNodeHelper.hashLong(this.contentColor, ComposeNodeHelper.hashLong(this.backgroundColor, labelHash, 31), 31);
        return Color.hashCode_impl(this.shadowColor) + colorsHash;
    }

    @Override
    public final String toString() {
        // Colors are formatted with Color.toString_impl, so the output reads like
        // SubscriptionBadgeSpec(label=Pro, iconRes=5, backgroundColor=…) with Color text rather
        // than raw longs.
        String background = Color.toString_impl(this.backgroundColor);
        String content = Color.toString_impl(this.contentColor);
        String shadow = Color.toString_impl(this.shadowColor);
        StringBuilder builder = new StringBuilder("SubscriptionBadgeSpec(label=");
        builder.append(this.label);
        builder.append(", iconRes=");
        builder.append(this.iconRes);
        builder.append(", backgroundColor=");
        builder.append(background);
        builder.append(", contentColor=");
        builder.append(content);
        builder.append(", shadowColor=");
        builder.append(shadow);
        builder.append(")");
        return builder.toString();
    }
}
