package cy

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value to a function (id: which call site made it). */
class ActionConsumer(val id: Int, private val action: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(value: Any) {
        action(value)
    }
}
