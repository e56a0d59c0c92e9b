/*
 * Toggles one push-notification switch on NotificationSettingsActivity, with index choosing the
 * setting. Index 0 is matchLetter, 1 resumeRead, 2 companyEmail, 3 OnlineChat and 4 system. Each
 * branch reads the setting's current Boolean from the member view model's LiveData. It sends the
 * negation, under that key, to the PushSettingsViewModel from getViewModel. Indexes 1–4 assign
 * three locals and share a single changePushSetting call; index 0 makes its own call. A null view
 * or a LiveData with no value throws before any change is requested.
 */
package unnamed;

import android.view.View;

import app.feature.jobs.PushSettingsViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.view.account.subPage.NotificationSettingsActivity;

public final class NotificationSettingsToggleAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int index;
    public final Object activity;

    public NotificationSettingsToggleAction(int i, Object obj) {
        super(1);
        this.index = i;
        this.activity = obj;
    }

    @Override
    public final Unit invoke(View obj) {
        // Each branch for indexes 1–4 fills these three locals, and the call after the branch
        // chain consumes them.
        Object bool;
        PushSettingsViewModel memberModelOf;
        String str;
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                if (obj != null) {
                    // Values are read from getMemberViewModel but written through this separate
                    // PushSettingsViewModel.
                    memberModelOf = NotificationSettingsActivity.getViewModel((NotificationSettingsActivity) this.activity);
                    bool = ((NotificationSettingsActivity) this.activity).getMemberViewModel().resumeReadLiveData.getValue();
                    // A LiveData holding no value throws here, so no toggle is sent.
                    if (bool != null) {
                        str = "resumeRead";
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    throw null;
                }
            } else if (i == 2) {
                if (obj != null) {
                    memberModelOf = NotificationSettingsActivity.getViewModel((NotificationSettingsActivity) this.activity);
                    bool = ((NotificationSettingsActivity) this.activity).getMemberViewModel().companyEmailLiveData.getValue();
                    if (bool != null) {
                        str = "companyEmail";
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    throw null;
                }
            } else if (i == 3) {
                if (obj != null) {
                    memberModelOf = NotificationSettingsActivity.getViewModel((NotificationSettingsActivity) this.activity);
                    bool = ((NotificationSettingsActivity) this.activity).getMemberViewModel().onlineChatLiveData.getValue();
                    if (bool != null) {
                        // Keys are passed exactly as written, so "OnlineChat" keeps its capital
                        // letter while the others do not.
                        str = "OnlineChat";
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    throw null;
                }
            } else if (i == 4) {
                if (obj != null) {
                    memberModelOf = NotificationSettingsActivity.getViewModel((NotificationSettingsActivity) this.activity);
                    bool = ((NotificationSettingsActivity) this.activity).getMemberViewModel().systemLiveData.getValue();
                    if (bool != null) {
                        str = "system";
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullParameter(obj, "it");
                    throw null;
                }
            } else {
                // Indexes above 4 throw before any setting is changed.
                throw null;
            }
            // Sends the opposite of the current value; for example, resumeRead at true results in
            // changePushSetting("resumeRead", false).
            memberModelOf.changePushSetting(str, !((Boolean) bool).booleanValue());
            return Unit.INSTANCE;
        } else if (obj != null) {
            PushSettingsViewModel memberModelOf2 = NotificationSettingsActivity.getViewModel((NotificationSettingsActivity) this.activity);
            // Index 0 handles matchLetter separately but follows the same read-then-negate steps.
            Object value = ((NotificationSettingsActivity) this.activity).getMemberViewModel().matchLetterLiveData.getValue();
            if (value != null) {
                memberModelOf2.changePushSetting("matchLetter", !((Boolean) value).booleanValue());
                return Unit.INSTANCE;
            }
            Intrinsics.throwNpe();
            throw null;
        } else {
            Intrinsics.checkNotNullParameter(obj, "it");
            throw null;
        }
    }
}
