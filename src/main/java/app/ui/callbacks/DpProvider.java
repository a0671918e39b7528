/*
 * Lazily yields a boxed Dp equal to the int density times the float size, computed anew on each
 * invoke; for example, 2 and 8f give 16 Dp.
 */
package app.ui.callbacks;

import androidx.compose.ui.unit.Dp;

import kotlin.jvm.functions.Function0;

public final class DpProvider implements Function0 {
    public final int $density;
    public final float $size;

    public DpProvider(int density, float size) {
        this.$density = density;
        this.$size = size;
    }

    @Override
    public final Object invoke() {
        return Dp.box_impl(Dp.constructor_impl(this.$density * this.$size));
    }
}
