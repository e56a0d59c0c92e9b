package app.inquiry.remote;

import p2.x;

import tw.com.ixralor.model.data.responseData.OnlineInquiry;

/**
 * Shared instance with no state. It returns its input unchanged, so the groups response reaches
 * the caller as received.
 */
public final class OnlineInquiryMapper<T, R> implements k2.b.t.d<T, R> {

  public static final OnlineInquiryMapper instance;

  @Override
  public final R apply(T value) {
    x output = (x) value;
    OnlineInquiry body = (OnlineInquiry) output.b;
    return (R) output;
  }

  static {
    instance = new OnlineInquiryMapper();
  }
}
