/*
 * Turns the recommended-skills JSON reply into a flat list of skill names and sets it on the view
 * model's recommendSkills. That list is empty when the body or its data key is missing.
 */
package viewmodel;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/** The recommended skills' reply (data: the skill menu's entries, nested in list): their names. */
public final class RecommendSkillsSuccessCallback implements Consumer<Response<JsonObject>> {
    private final SkillExpertiseViewModel viewModel;

    public RecommendSkillsSuccessCallback(SkillExpertiseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Response<JsonObject> response) {
        List<String> names = new ArrayList<>();
        if (response.body() != null && response.body().has("data")) names(response.body().get("data"), names);
        viewModel.recommendSkills.setValue(names);
    }

    /**
     * Walks the entries depth first. An entry that has a list recurses into it and skips its own
     * text, so [{list:[{text:"A"},{text:"B"}]},{text:"C"}] gives A, B, C. A non-array adds
     * nothing.
     */
    private static void names(JsonElement entries, List<String> out) {
        if (!entries.isJsonArray()) return;
        for (JsonElement e : entries.getAsJsonArray()) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("list")) names(entry.get("list"), out);
            else if (entry.has("text")) out.add(entry.get("text").getAsString());
        }
    }
}
