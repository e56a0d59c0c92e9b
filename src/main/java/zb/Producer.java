package zb;

import kotlin.jvm.functions.Function0;

/** Makes a value on demand (what a lazy value is built from); invoke() is produce(). */
public interface Producer<R> extends Function0<R> {

    R produce();

    @Override
    default R invoke() {
        return produce();
    }
}
