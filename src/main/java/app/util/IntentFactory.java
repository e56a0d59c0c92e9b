package app.util;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;

import app.version2.CheckVersionManager;
import tw.com.ixralor.model.data.responseData.JobVacancy;

/**
 * Small helpers shared by the app's screens and repositories.
 */
public final class IntentFactory {

    private IntentFactory() {
    }

    /** Adds the two trailing form parts (for example module and action) and builds the body. */
    public static MultipartBody buildWithParts(MultipartBody.Builder builder, String firstName, String firstValue,
            String secondName, String secondValue) {
        return builder.addFormDataPart(firstName, firstValue).addFormDataPart(secondName, secondValue).build();
    }

    public static StringBuilder newStringBuilder(String prefix) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }

    /** Appends the throwable to the builder and returns the whole text, e.g. "exp java.io.IOException: timeout". */
    public static String buildErrorMessage(Throwable throwable, StringBuilder builder) {
        builder.append(throwable);
        return builder.toString();
    }

    public static String buildPrefixedErrorMessage(String prefix, Throwable throwable) {
        return buildErrorMessage(throwable, newStringBuilder(prefix));
    }

    /** The text typed in a field looked up by id (name: the view's id name, for the null check). */
    public static String getText(EditText editText, String name) {
        Intrinsics.checkNotNullExpressionValue(editText, name);
        return editText.getText().toString();
    }

    public static String getTextValue(EditText editText, String name) {
        return getText(editText, name);
    }

    /** Marks a listed job collected when the saved collection (CheckVersionManager) holds it. */
    public static void bindHistory(JobVacancy vacancy, CheckVersionManager historyStore) {
        vacancy.setCollecting(historyStore.isCollected(vacancy.getId()));
    }

    /** A colour resource read through a list row's context (name: the row's name, for the null check). */
    public static int getColor(View itemView, String name, int colorRes) {
        Intrinsics.checkNotNullExpressionValue(itemView, name);
        return ContextCompat.getColor(itemView.getContext(), colorRes);
    }

    /** Gives a row's view the colour: a TextView as its text colour, any other view as its background. */
    public static void applyColor(View itemView, String name, int colorRes, View view) {
        int color = getColor(itemView, name, colorRes);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(color);
        } else {
            view.setBackgroundColor(color);
        }
    }
}
