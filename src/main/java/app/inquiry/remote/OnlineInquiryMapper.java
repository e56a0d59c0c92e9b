/*
 * Shared stateless mapper for the message-groups stream: apply casts the value to a Response,
 * casts its body to OnlineInquiry, and returns the response object itself unchanged.
 */
package app.inquiry.remote;

import io.reactivex.functions.Function;
import retrofit2.Response;

import tw.com.ixralor.model.data.responseData.OnlineInquiry;

public final class OnlineInquiryMapper<T, R> implements Function<T, R> {

  public static final OnlineInquiryMapper instance;

  @Override
  public final R apply(T value) {
    Response output = (Response) value;
    OnlineInquiry body = (OnlineInquiry) output.body();
    return (R) output;
  }

  static {
    instance = new OnlineInquiryMapper();
  }
}
