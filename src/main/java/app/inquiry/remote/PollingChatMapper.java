package app.inquiry.remote;

import p2.x;

/**
 * Same as LoadChatMapper, but reaches the repository through PollingMapper's handler.
 */
public final class PollingChatMapper<T, R> implements k2.b.t.d<T, R> {
  public final PollingMapper owner;

  public PollingChatMapper(PollingMapper owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final R apply(T value) {
    x response = (x) value;
    owner.handler.repository.fillMapUrls(response);
    return (R) response;
  }
}
