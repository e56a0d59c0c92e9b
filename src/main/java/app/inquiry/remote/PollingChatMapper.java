/*
 * Applied to a polled chat response: apply reaches the repository through owner.task, fills map
 * URLs in the response body in place and returns the same response.
 */
package app.inquiry.remote;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class PollingChatMapper<T, R> implements Function<T, R> {
  public final PollingMapper owner;

  public PollingChatMapper(PollingMapper owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final R apply(T value) {
    Response response = (Response) value;
    owner.task.repository.fillMapUrls(response);
    return (R) response;
  }
}
