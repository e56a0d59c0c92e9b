package app.viewmodel.account;

public final class BoolAndFunction implements k2.b.t.b {
    @Override
    public Object a(Object first, Object second) {
        // Uses the non-short-circuit AND; a null input throws on unboxing.
        return (Boolean) first & (Boolean) second;
    }
}
