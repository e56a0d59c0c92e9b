package kr;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import tw.com.ixralor.utils.emptyPage.EmptyPage;

/**
 * The action button of an EmptyPage. Case 0 (reloads failed three times) opens the customer
 * service form, case 1 counts the retry and asks the screen to reload, case 2 opens the Wi-Fi
 * settings as the app's other network dialogs do.
 */
public final class EmptyPageClickListener implements View.OnClickListener {
    private final EmptyPage page;
    private final int actionCase;

    public EmptyPageClickListener(EmptyPage page, int actionCase) {
        this.page = page;
        this.actionCase = actionCase;
    }

    @Override
    public void onClick(View view) {
        switch (actionCase) {
            case 0:
                if (page.getActivity() != null) {
                    page.getActivity().startActivity(new Intent().setClassName(page.getActivity(),
                            "tw.com.ixralor.view.account.subPage.ContractCustomerServiceActivity"));
                }
                break;
            case 1:
                page.setRetryCount(page.getRetryCount() + 1);
                if (page.getActionCallback() != null) {
                    page.getActionCallback().onEmptyRetry();
                }
                break;
            default:
                if (page.getActivity() != null) {
                    page.getActivity().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                break;
        }
    }
}
