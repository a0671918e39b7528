package app.browser;

import base.KotlinUnit;
import functions.ComposeContent;
import text.StringUtils;

// Suspend lambda that tells whether the given string is neither null nor blank
public final class NonBlankCheck extends v1.i_2 implements ComposeContent {
    public Object text;

    @Override
    public final t1.c_2 create(Object value, t1.c_2 continuation) {
        // Each call gets a fresh instance carrying its own argument, so separate invocations never
        // share text.
        NonBlankCheck check = new NonBlankCheck(2, continuation);
        check.text = value;
        return check;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The argument must be a String or null. Any other type fails the cast.
        return ((NonBlankCheck) create((String) value, (t1.c_2) continuation)).invokeSuspend(KotlinUnit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        A0.g_2.M(result);
        String value = (String) this.text;
        // Null counts as blank, and the result is a boxed Boolean.
        return !(value == null || StringUtils.isBlank(value));
    }

    public NonBlankCheck(int arity, t1.c_2 continuation) {
        super(arity, continuation);
    }
}
