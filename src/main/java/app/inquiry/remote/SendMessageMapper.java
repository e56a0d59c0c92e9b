package app.inquiry.remote;

import java.text.SimpleDateFormat;
import java.util.Date;

import l2.r.b.h;

import p2.x;

import tw.com.ixralor.model.data.requestParameter.SendMessageData;
import tw.com.ixralor.model.data.responseData.Content;
import tw.com.ixralor.model.data.responseData.ReadStatus;
import tw.com.ixralor.model.data.responseData.Send;
import tw.com.ixralor.model.data.responseData.SendStatus;
import tw.com.ixralor.model.data.responseData.Type;
import tw.com.ixralor.model.data.responseData.Who;

/**
 * On success, builds a local Content echo of the sent text: an ordinary candidate inquiry, unread,
 * marked as sent, stamped with the captured time. Otherwise it throws an error carrying the
 * server's msg, or "Send Message Fail" when there is no body.
 */
public final class SendMessageMapper<T, R> implements k2.b.t.d<T, R> {

  public final SendMessageData sendMessageData;

  public final h formatRef;

  public final h dateRef;

  public SendMessageMapper(SendMessageData sendMessageData,
                           h formatRef, h dateRef) {
    super();
    this.sendMessageData = sendMessageData;
    this.formatRef = formatRef;
    this.dateRef = dateRef;
  }

  @Override
  public final R apply(T value) throws Exception {
    Exception failure;
    x it = (x) value;

    q2.a.a.d.a("sendMessage call success", new Object[0]);
    Send body = (Send) it.b;
    if (body != null) {
      Send send = body;
      StringBuilder sb = new StringBuilder();
      sb.append("sendMessage call success ");
      sb.append(send.isSuccess());
      q2.a.a.d.a(sb.toString(), new Object[0]);
      if (send.isSuccess()) {
        String content = sendMessageData.getContent();
        // The time is formatted with the pattern "MM/dd HH:mm", giving month/day hour:minute.
        return (R) new Content("", content, Type.ORIDINARY_INQUIRY, Who.CANDIDATE,
            ((SimpleDateFormat) formatRef.b).format((Date) dateRef.b),
            ReadStatus.UNREAD, SendStatus.SUCCESS, null, null, null, null, null, 3968, null);
      }

      String msg = send.getMsg();
      failure = new Exception(msg);
    } else {
      failure = new Exception("Send Message Fail");
    }

    // Throwing here fails the stream instead of emitting a Content.
    throw failure;
  }
}
