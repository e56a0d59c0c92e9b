package app.inquiry.remote;

import p2.x;

/**
 * Fills Google Maps URLs into the interview contents in place, then passes the same response
 * object on.
 */
public final class LoadChatMapper<T, R> implements k2.b.t.d<T, R> {

  public final OnlineInquiryRepositoryImpl.LoadChatHandler owner;

  public LoadChatMapper(OnlineInquiryRepositoryImpl.LoadChatHandler owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final R apply(T value) {
    x response = (x) value;
    owner.repository.fillMapUrls(response);
    return (R) response;
  }
}
