/*
 * Callback contract through which an ad list reports an ad being chosen or a retry request.
 */
package app.inquiry.ui;

import tw.com.ixralor.model.data.responseData.ADContent;

public interface AdActionListener {
    void onAdSelected(ADContent element);
    void onRetry();
}
