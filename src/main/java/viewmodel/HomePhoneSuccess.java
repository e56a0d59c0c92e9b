package viewmodel;

import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

/** The home phone as read goes to the page. */
public final class HomePhoneSuccess implements Consumer<JsonObject> {
    private final EditPhoneViewModel viewModel;

    public HomePhoneSuccess(EditPhoneViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(JsonObject data) {
        viewModel.phoneData.setValue(data);
    }
}
