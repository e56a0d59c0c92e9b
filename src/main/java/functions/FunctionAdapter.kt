package functions

import io.reactivex.functions.Function

/** An Rx mapping step that runs a function (id: which call site made it). */
class FunctionAdapter<T, R>(val id: Int, private val mapper: (T) -> R) : Function<T, R> {
    override fun apply(value: T): R = mapper(value)
}
