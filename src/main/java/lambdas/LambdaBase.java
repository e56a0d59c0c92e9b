package lambdas;

import kotlin.jvm.internal.Lambda;

/** Base of the project's lambda classes; the arity is the number of arguments they take. */
public abstract class LambdaBase<R> extends Lambda<R> {

    protected LambdaBase() {
        this(0);
    }

    protected LambdaBase(int arity) {
        super(arity);
    }
}
