package app.resume.viewmodel;

/**
 * Adapts a one-argument function to the consumer shape. The function's result is checked, then
 * discarded.
 */
public final class FunctionConsumer implements k2.b.t.c_2 {
    public final l2.r.a.b function;

    public FunctionConsumer(l2.r.a.b function) {
        this.function = function;
    }

    @Override
    public final void a(Object value) {
        l2.r.a.b function = this.function;
        // the function's result must not be null
        l2.r.b.d.a(function.a(value), "invoke(...)");
    }
}
