/*
 * A Retrofit response callback that publishes the subscribe campaign data to the view model's live
 * data.
 */
package subscribeactivity

import retrofit2.Response
import tw.com.ixralor.model.data.responseData.CheckSubscribeActivityResponse

/** Case 0: a checkSubscribeActivity answer; its data goes to checkSubscribeData. */
class CheckSubscribeCallback(private val viewModel: SubscribeActivityViewModel, private val case: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Only case 0 is handled; any other case number makes the callback do nothing.
        if (case == 0) {
            @Suppress("UNCHECKED_CAST")
            val body = (value as Response<CheckSubscribeActivityResponse>).body() ?: return
            viewModel.checkSubscribeData.value = body.data
        }
    }
}
