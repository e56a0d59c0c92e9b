/*
 * Models the states of an online inquiry load as subclasses of InquiryState. Six states carry no
 * data and each exposes one shared INSTANCE. LOADING_FINISH_HAS_DATA is the only state holding
 * data, the loaded OnlineInquiry, and it compares by that value.
 */
package app.inquiry.online;

import tw.com.ixralor.model.data.responseData.OnlineInquiry;

public abstract class InquiryState {

  /**
   * Data-free states keep Object's identity equals, so compare against INSTANCE with == or use
   * instanceof. A second instance made through the public constructor would not equal INSTANCE.
   */
  public static final class IDLE extends InquiryState {
    public static final IDLE INSTANCE;

    static {
      IDLE idle = new IDLE();
      INSTANCE = idle;
    }

    public IDLE() {
    }
  }

  public static final class LOADING extends InquiryState {
    public static final LOADING INSTANCE;

    static {
      LOADING loading = new LOADING();
      INSTANCE = loading;
    }

    public LOADING() {
    }
  }

  public static final class LOADING_FINISH_EMPTY extends InquiryState {
    public static final LOADING_FINISH_EMPTY INSTANCE;

    static {
      LOADING_FINISH_EMPTY loading_finish_empty = new LOADING_FINISH_EMPTY();
      INSTANCE = loading_finish_empty;
    }

    public LOADING_FINISH_EMPTY() {
    }
  }

  public static final class LOADING_FINISH_HAS_DATA extends InquiryState {
    public final OnlineInquiry onlineInquiry;

    /**
     * onlineInquiry must be non-null; checkNotNullParameter throws naming the parameter, so throw
     * null is not reached.
     */
    public LOADING_FINISH_HAS_DATA(OnlineInquiry onlineInquiry) {
      if (onlineInquiry != null) {
        this.onlineInquiry = onlineInquiry;
      } else {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onlineInquiry, "onlineInquiry");
        throw null;
      }
    }

    /**
     * Equal when it is the same object, or when both hold equal OnlineInquiry values through the
     * null-safe Intrinsics.areEqual; other states never compare equal.
     */
    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof LOADING_FINISH_HAS_DATA) {
          LOADING_FINISH_HAS_DATA loading_finish_has_data = (LOADING_FINISH_HAS_DATA) obj;
          if (kotlin.jvm.internal.Intrinsics.areEqual(this.onlineInquiry, loading_finish_has_data.onlineInquiry)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    /**
     * Consistent with equals: equal wrappers hash to their inquiry's hashCode. The 0 branch cannot
     * occur, since the constructor rejects null.
     */
    @Override
    public int hashCode() {
      OnlineInquiry onlineInquiry = this.onlineInquiry;
      return onlineInquiry != null ? onlineInquiry.hashCode() : 0;
    }

    /**
     * Produces LOADING_FINISH_HAS_DATA(onlineInquiry=...), with the inquiry's own toString in
     * place of the dots.
     */
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("LOADING_FINISH_HAS_DATA");
      sb.append("(onlineInquiry=");
      sb.append(this.onlineInquiry);
      sb.append(")");
      return sb.toString();
    }
  }

  public static final class REFRESHING extends InquiryState {
    public static final REFRESHING INSTANCE;

    static {
      REFRESHING refreshing = new REFRESHING();
      INSTANCE = refreshing;
    }

    public REFRESHING() {
    }
  }

  public static final class FAIL extends InquiryState {
    public static final FAIL INSTANCE;

    static {
      FAIL fail = new FAIL();
      INSTANCE = fail;
    }

    public FAIL() {
    }
  }

  public static final class FINISH extends InquiryState {
    public static final FINISH INSTANCE;

    static {
      FINISH finish = new FINISH();
      INSTANCE = finish;
    }

    public FINISH() {
    }
  }

  public InquiryState() {
  }
}
