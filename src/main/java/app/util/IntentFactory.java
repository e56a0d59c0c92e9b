package app.util;

import okhttp3.MultipartBody;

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
}
