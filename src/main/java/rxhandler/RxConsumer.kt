package rxhandler

import io.reactivex.functions.Consumer

/** Hands each value of an Rx stream to a function (id: which call site made it). */
class RxConsumer<T>(val id: Int, private val handler: (T) -> Any?) : Consumer<T> {
    override fun accept(value: T) {
        handler(value)
    }
}
