package functions;

import kotlin.jvm.functions.Function0;

/** A function of no arguments (what a lazy value is built from). */
public interface NoArgFunction<R> extends Function0<R> {
}
