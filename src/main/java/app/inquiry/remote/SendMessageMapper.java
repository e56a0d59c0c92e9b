/*
 * Turns the server reply to a sent message into a locally built chat entry. The mapper holds the
 * request data, plus a date format and a timestamp that the caller captured in Kotlin Ref holders.
 * apply reads the response body as Send and, when the body reports success, returns a Content
 * built from the sent text and that timestamp. Otherwise it throws, and RxJava's map turns the
 * exception into an error signal for the Single.
 */
package app.inquiry.remote;

import java.text.SimpleDateFormat;
import java.util.Date;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Ref;
import timber.log.Timber;

import retrofit2.Response;

import tw.com.ixralor.model.data.requestParameter.SendMessageData;
import tw.com.ixralor.model.data.responseData.ApplyContent;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.GreetData;
import tw.com.ixralor.model.data.responseData.InterviewContent;
import tw.com.ixralor.model.data.responseData.ReadStatus;
import tw.com.ixralor.model.data.responseData.Send;
import tw.com.ixralor.model.data.responseData.SendStatus;
import tw.com.ixralor.model.data.responseData.SystemContent;
import tw.com.ixralor.model.data.responseData.Type;
import tw.com.ixralor.model.data.responseData.Who;

public final class SendMessageMapper<T, R> implements Function<T, R> {

  public final SendMessageData sendMessageData;

  public final Ref.ObjectRef formatRef;

  public final Ref.ObjectRef dateRef;

  public SendMessageMapper(SendMessageData sendMessageData,
                           Ref.ObjectRef formatRef, Ref.ObjectRef dateRef) {
    super();
    this.sendMessageData = sendMessageData;
    this.formatRef = formatRef;
    this.dateRef = dateRef;
  }

  @Override
  public final R apply(T value) throws Exception {
    Exception failure;
    Response it = (Response) value;

    Timber.d("sendMessage call success", new Object[0]);
    Send body = (Send) it.body();
    if (body != null) {
      Send send = body;
      StringBuilder sb = new StringBuilder();
      sb.append("sendMessage call success ");
      sb.append(send.isSuccess());
      Timber.d(sb.toString(), new Object[0]);
      if (send.isSuccess()) {
        String content = sendMessageData.getContent();
        // The entry gets an empty id, the text that was sent, the candidate as author, unread and
        // send-success states, and fresh empty sub-contents. Its time is the moment sendMessage
        // was called, formatted with the MM/dd HH:mm pattern, not the server's time.
        return (R) new Content("", content, Type.ORIDINARY_INQUIRY, Who.CANDIDATE,
            ((SimpleDateFormat) formatRef.element).format((Date) dateRef.element),
            ReadStatus.UNREAD, SendStatus.SUCCESS, new SystemContent(), new InterviewContent(), new ApplyContent(), null, new GreetData());
      }

      // A reply that decoded but reports failure puts the server's message into the exception; a
      // null body, as for a non-success HTTP reply, gets the fixed text instead.
      String msg = send.getMsg();
      failure = new Exception(msg);
    } else {
      failure = new Exception("Send Message Fail");
    }

    throw failure;
  }
}
