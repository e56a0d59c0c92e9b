/*
 * Post-processes a loaded chat response: apply casts the value to a Response, has the owning
 * handler's repository fill in map URLs in place, and returns that same response.
 */
package app.inquiry.remote;

import io.reactivex.functions.Function;
import retrofit2.Response;

public final class LoadChatMapper<T, R> implements Function<T, R> {

  public final OnlineInquiryRepositoryImpl.LoadChatHandler owner;

  public LoadChatMapper(OnlineInquiryRepositoryImpl.LoadChatHandler owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final R apply(T value) {
    Response response = (Response) value;
    owner.repository.fillMapUrls(response);
    return (R) response;
  }
}
