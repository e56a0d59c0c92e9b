/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. Each accepted value is passed to the function,
 * and the result is checked but otherwise discarded.
 */
package app.resume.viewmodel;

public final class FunctionConsumer implements io.reactivex.functions.Consumer<Object> {
    public final kotlin.jvm.functions.Function1 function;

    /**
     * The function is stored as given; if it is null, accept throws NullPointerException.
     */
    public FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        kotlin.jvm.functions.Function1 function = this.function;
        // the function's result must not be null
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(function.invoke(value), "invoke(...)");
    }
}
