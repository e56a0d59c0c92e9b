/*
 * Events the followed-company screen receives from its lists: company and star taps with the
 * company data, folder picks by position, and tag taps by text.
 */
package app.account.followingcompanies;

import tw.com.ixralor.model.data.responseData.FollowingCompanyData;

public interface FollowingCompaniesCallback {
    void onCompanyClick(FollowingCompanyData followingCompanyData);

    void onFolderSelected(int i);

    void onStarClick(FollowingCompanyData followingCompanyData);

    void onTagClick(String str);
}
