/*
 * Rx BiFunction that combines two Boolean values with a logical AND.
 */
package app.viewmodel.account;

import io.reactivex.functions.BiFunction;

public final class BoolAndFunction implements BiFunction {
    @Override
    public Object apply(Object first, Object second) {
        // Non-short-circuit AND; both values are unboxed, so a null argument throws.
        return (Boolean) first & (Boolean) second;
    }
}
