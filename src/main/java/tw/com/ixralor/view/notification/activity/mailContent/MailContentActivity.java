/*
 * Screen showing one mail thread, chosen by the MAIL_ID intent extra, with its replies in a
 * RecyclerView. onCreate builds the view-side pieces: a loading dialog, a network-error dialog
 * whose retry button is given a DeleteMailAction, a popup menu on the more icon, a tinted reply
 * label and a title animation. It then subscribes three observers to the view model's mail,
 * action-state and error LiveData. The view model is created lazily on first access and loads the
 * mail in onCreate and again on every onStart.
 */
package tw.com.ixralor.view.notification.activity.mailContent;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupMenu;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ids.ViewIds;
import app.ui.dialog.CancelClickListener;
import app.ui.dialog.RetryClickListener;
import app.ui.permission.DialogHelper;
import app.notification.mail.ContentBottomDialog;
import app.notification.mail.ContentDialogCallback;
import app.notification.mail.DeleteMailAction;
import app.notification.mail.MailActionObserver;
import app.notification.mail.MailRecordObserver;
import app.notification.mail.MailReplyAdapter;
import app.notification.mail.MenuItemClickListener;
import app.notification.mail.ReplyTouchListener;
import app.notification.mail.TitleAnimationRunnable;
import app.notification.mail.ToastObserver;
import app.viewmodel.factory.CandidateViewModelFactory.Companion;
import app.mail.MailDetailViewModel;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import timber.log.Timber;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.MailRecord;
import tw.com.ixralor.view.CheckAPIActivity;

import unnamed.MailContentClickListener2;

public final class MailContentActivity extends CheckAPIActivity {
  public Dialog loadingDialog;
  public Dialog networkErrorDialog;
  public ObjectAnimator mailPhoneTitleAnimation;
  public ContentBottomDialog helper = new ContentBottomDialog();
  public AlertDialog phoneDialog;
  /**
   * Reassigned in onCreate from getStringExtra, which returns null when the extra is absent, so it
   * can be null when passed to loadMail.
   */
  public String mailId = "";
  public MailRecord mailRecord;
  public final Lazy viewModelLazy;
  public View.OnClickListener phoneCallClickListener;
  public HashMap viewCache;

  public MailContentActivity() {
    // NONE mode does no locking, so getViewModel must be called from a single thread, here the
    // main thread.
    viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,new ViewModelInitializer());
    phoneCallClickListener = new View.OnClickListener() {
      @Override
      public void onClick(View it) {
        Timber.d("Hello phoneCall Dialog", new Object[0]);
        // The field starts null, so phoneDialog has to be assigned before this listener is first
        // clicked.
        phoneDialog.show();
      }
    };
  }

  public static final MailDetailViewModel viewModelOf(MailContentActivity activity) {
    // Same as getViewModel, so the first call through here also creates the view model.
    return activity.getViewModel();
  }

  public final MailDetailViewModel getViewModel() {
    Lazy lazy = this.viewModelLazy;
    // The first call runs ViewModelInitializer; later calls return that same instance.
    return (MailDetailViewModel)lazy.getValue();
  }

  public final ObjectAnimator getMailPhoneTitleAnimation() {
    return this.mailPhoneTitleAnimation;
  }

  // Creates the view model on first access.
  private final class ViewModelInitializer extends Lambda<MailDetailViewModel> implements Function0<MailDetailViewModel> {
    ViewModelInitializer() {
      super(0);
    }

    @Override
    public MailDetailViewModel invoke() {
      MailContentActivity activity = MailContentActivity.this;
      Companion instance = Companion.INSTANCE;
      // The provider is scoped to this activity. It returns a stored MailDetailViewModel if there
      // is one, so the model survives configuration changes; otherwise the factory builds it.
      return (MailDetailViewModel)new ViewModelProvider(activity, Companion.factory).get(MailDetailViewModel.class);
    }
  }

  public final MailRecord getMailRecord() {
    return this.mailRecord;
  }

  public static final String getMAIL_ID() {
    // The same literal is read in onCreate, so callers should put the mail id under this key.
    return "MAIL_ID";
  }

  public View findCachedView(int id) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View)this.viewCache.get(id);
    if(view == null) {
      view = this.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public final Dialog getLoadingDialog() {
    return this.loadingDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.notification_activity_mail_mail_content);
      ((ImageButton)this.findCachedView(ViewIds.backIcon)).setOnClickListener(new  MailContentClickListener2(0, this));
    String var2 = this.getIntent().getStringExtra("MAIL_ID");
    this.mailId = var2;
    this.loadingDialog = DialogHelper.getLoadingDialog(this);
    DeleteMailAction deleteMailAction = new DeleteMailAction(this);
    AlertDialog alertDialog;
    // Built once here and kept in networkErrorDialog. The positive button wraps the delete action
    // and the negative one only cancels.
    AlertDialog.Builder alertBuilder =new AlertDialog.Builder(this);
    alertBuilder.setTitle("\u7db2\u8def\u9023\u7dda\u932f\u8aa4");
    RetryClickListener dialog1 = new RetryClickListener(deleteMailAction);
    android.content.DialogInterface.OnClickListener retryClickListener = dialog1;
    alertBuilder.setPositiveButton("\u91cd\u65b0\u9023\u7dda", retryClickListener);
    CancelClickListener dialog2 = new CancelClickListener();
    android.content.DialogInterface.OnClickListener cancelClickListener = dialog2;
    alertBuilder.setNegativeButton("\u53d6\u6d88", cancelClickListener);
    alertBuilder.setCancelable(true);
    alertDialog = alertBuilder.create();
    this.networkErrorDialog = alertDialog;
    // onStart loads again, so a normal launch requests the mail twice: once here, then once in
    // onStart.
    this.getViewModel().loadMail(this.mailId);
    RecyclerView var7 = (RecyclerView)this.findCachedView(ViewIds.mailRecordList);
    boolean var3 = false;
    // false keeps normal, non-reversed order.
    var7.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, var3));
    RecyclerView var10 = (RecyclerView)this.findCachedView(ViewIds.mailRecordList);
    var10.setAdapter(new MailReplyAdapter());
    ((ConstraintLayout)this.findCachedView(ViewIds.mailTitleLayout)).post((Runnable)(new TitleAnimationRunnable(this)));
    this.helper.listener = new ContentDialogCallback(this);
    // The holder lets the more-icon click listener reach the popup menu after construction.
    final Ref.ObjectRef uiDeleteAction = new Ref.ObjectRef<>();
    PopupMenu popupMenu = new PopupMenu(this,(ImageView)this.findCachedView(ViewIds.moreIcon));
    uiDeleteAction.element = popupMenu;
    ((PopupMenu)uiDeleteAction.element).setOnMenuItemClickListener(new MenuItemClickListener(this));
    ((PopupMenu)uiDeleteAction.element).inflate(R.menu.mail_content);
      ((ImageView)this.findCachedView(ViewIds.moreIcon)).setOnClickListener(new  MailContentClickListener2(1, uiDeleteAction));
    AppCompatTextView var11 = (AppCompatTextView)this.findCachedView(ViewIds.replyLabel);
    int var4 = ContextCompat.getColor(this, R.color.colorPrimary);
    var11.setSupportBackgroundTintList(ColorStateList.valueOf(var4));
    ((AppCompatTextView)this.findCachedView(ViewIds.replyLabel)).setOnTouchListener(new ReplyTouchListener(this));
    // The observers are bound to this activity's lifecycle, so they receive updates only while it
    // is started and are dropped on destroy.
    this.getViewModel().mailLiveData.observe(this, new MailRecordObserver(this));
    this.getViewModel().stateLiveData.observe(this, new MailActionObserver(this));
    this.getViewModel().errorLiveData.observe(this, new ToastObserver(this));
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every start, so returning from another screen reloads the thread.
    this.getViewModel().loadMail(this.mailId);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back: the screen closes through finishRightOut and the event is consumed, so
    // default back handling never runs.
    if(keyCode == KeyEvent.KEYCODE_BACK) {
      DialogHelper.finishRightOut(this);
      Timber.d("leave activity", new Object[0]);
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }
  }
}
