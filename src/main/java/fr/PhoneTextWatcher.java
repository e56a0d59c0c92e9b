package fr;

import android.text.Editable;
import android.text.TextWatcher;

import hr.CustomViewsRequired;

import tw.com.ixralor.R;
import tw.com.ixralor.model.data.responseData.Data;
import tw.com.ixralor.utils.customView.CustomPhoneEditor;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCell;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeCellInput;
import tw.com.ixralor.view.bearFastApply.customView.BFAResumeQaCellInput;
import tw.com.ixralor.view.applySelectResume.ApplySelectResumeActivity;
import tw.com.ixralor.view.mrtMenu.MRTMenuActivity;
import tw.com.ixralor.view.onlineInquiry.chat.chatRoom.SkillChatActivity;

import java.util.ArrayList;

/**
 * Text watcher of the custom input views, told apart by a case number. Case 0: the phone editor's
 * number changed, so its form checks the required fields again. Case 12: the MRT menu's query changed:
 * the stations whose name holds it replace the line list (an empty query brings the line list back).
 * Case 15: the skill chat's input changed: send is enabled while it holds text.
 * Case 6: the apply screen's intro changed: its counter shows the length against the field's limit, and the
 * screen checks whether it can send.
 * Cases 7, 8, 9: a fast-apply resume cell (cell, input cell, question cell) keeps the typed text as its
 * value and tells its host, which checks its form again.
 * Case 20: the hidden-company search's keyword changed: when its presenter searches by itself, a
 * keyword of 2 characters or more is looked up.
 */
public final class PhoneTextWatcher implements TextWatcher {
    private final Object host;
    private final int watcherCase;

    public PhoneTextWatcher(Object host, int watcherCase) {
        this.host = host;
        this.watcherCase = watcherCase;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (watcherCase == 0) {
            CustomViewsRequired required = ((CustomPhoneEditor) host).getCustomViewsRequired();
            if (required != null) {
                required.getCheckRequired();
            }
        } else if (watcherCase == 6) {
            ApplySelectResumeActivity activity = (ApplySelectResumeActivity) host;
            int max = ((android.text.InputFilter.LengthFilter) activity.binding.etIntroduce.getFilters()[0]).getMax();
            activity.binding.tvIntroduceCount.setText(activity.getString(R.string.applyForJobResumeIntroduceCountFormat, s.length(), max));
            activity.onTextChanged();
        } else if (watcherCase == 7) {
            BFAResumeCell cell = (BFAResumeCell) host;
            cell.setValue(s.toString());
            cell._customViewInterface.onTextChanged();
        } else if (watcherCase == 8) {
            BFAResumeCellInput cell = (BFAResumeCellInput) host;
            cell.setValue(s.toString());
            cell._customViewInterface.onTextChanged();
        } else if (watcherCase == 9) {
            BFAResumeQaCellInput cell = (BFAResumeQaCellInput) host;
            cell.getCellData().setValue(s.toString());
            cell._customViewInterface.onTextChanged();
        } else if (watcherCase == 15) {
            ((SkillChatActivity) host).binding.sendButton.setEnabled(!s.toString().trim().isEmpty());
        } else if (watcherCase == 20) {
            tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany.AddHideCompanySearchActivity activity =
                    (tw.com.ixralor.view.resumeBear.resumeSetting.hideCompany.AddHideCompanySearchActivity) host;
            String keyword = s.toString().trim();
            if (activity.getSearchPresenter().getAutoSearch() && keyword.length() >= 2) {
                activity.getViewModel().search(keyword);
            }
        } else if (watcherCase == 12) {
            MRTMenuActivity activity = (MRTMenuActivity) host;
            String query = s.toString().trim();
            if (query.isEmpty()) {
                activity.getBinding().rvQueryResult.setVisibility(android.view.View.GONE);
                activity.getBinding().rvMrtList.setVisibility(android.view.View.VISIBLE);
                return;
            }
            ArrayList<Data> found = new ArrayList<>();
            for (Data station : activity.getDefaultDataGroup()) {
                if (station.getText().contains(query)) {
                    found.add(station);
                }
            }
            activity.getQueryAdapter().setData(found);
            activity.getQueryAdapter().notifyDataSetChanged();
            activity.getBinding().rvQueryResult.setVisibility(android.view.View.VISIBLE);
            activity.getBinding().rvMrtList.setVisibility(android.view.View.GONE);
        }
    }
}
