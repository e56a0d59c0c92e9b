package app.resume.center;

import android.view.View;
import android.widget.CheckBox;

import app.ids.ViewIds;
import app.resume.viewmodel.MemberViewModel;

import kotlin.jvm.internal.Intrinsics;

import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

/**
 * 前進履歷中心點擊事件
 */
public final class ResumeNoMoreShowClickListener implements View.OnClickListener {

    public final ResumeButtonObserver parent;

    public ResumeNoMoreShowClickListener(ResumeButtonObserver parent) {
        super();
        this.parent = parent;
    }

    @Override
    public final void onClick(View view) {
        // The checkbox state is saved before the page opens, so the choice persists even though
        // this screen then closes.
        MemberViewModel viewModel = WebResumeCenterActivity.viewModelOf(parent.activity);
        CheckBox resumeNoMoreShow = (CheckBox) parent.activity.findCachedView(ViewIds.webResumeContentNoMoreShowCheckBox);
        Intrinsics.checkNotNullExpressionValue(resumeNoMoreShow, "webResumeContentNoMoreShowCheckBox");
        viewModel.memberRepository.setShowResumeGuide(resumeNoMoreShow.isChecked());
        WebResumeCenterActivity.openResumeUrl(parent.activity);
        // Finishing last keeps parent.activity usable for the two calls above.
        parent.activity.finish();
    }
}
