package app.resume.viewmodel;

import h2.o.o;

import app.resume.setting2.ResumeSettingRepository;
import app.resume.state.ResumeSettingState;
import app.util.Utils;
import app.viewmodel.BaseViewModel;

/**
 * Keeps the result of each resume-setting update in resumeState. The loading flag is set by the
 * consumer and handlers built here.
 */
public final class ResumeSettingViewModel extends BaseViewModel {

    public final ResumeSettingRepository resumePageRepository;
    public final o<ResumeSettingState> resumeState = new o<>();

    public ResumeSettingViewModel(ResumeSettingRepository resumePageRepository) {
        // A null repository ends in an exception, so resumePageRepository is never null after
        // construction.
        if (resumePageRepository != null) {
            this.resumePageRepository = resumePageRepository;
        } else {
            l2.r.b.d.a("resumePageRepository");
            throw null;
        }
    }

    /**
     * Both arguments are required; a null one ends in an exception before any request starts.
     */
    public final void updateResumeSetting(String open, String type) {
        if (open == null) {
            l2.r.b.d.a("open");
            throw null;
        } else if (type != null) {
            // The subscription is added to this view model's disposables. ResumeErrorHandler and
            // ResumeSettingHandler each cast their input, so swapping their positions would fail
            // on the cast.
            Utils.addToDisposables(k2.b.w.a.a(this.resumePageRepository.setResumeSetting(open, type).b(k2.b.x.a.c).a(k2.b.q.a.a.a()).b(new LoadingConsumer(this)), new ResumeErrorHandler(this), new ResumeSettingHandler(this)), this.disposables);
        } else {
            l2.r.b.d.a("type");
            throw null;
        }
    }
}
