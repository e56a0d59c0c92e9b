package hidecompany;

/** The older hidden-company search page as its rows and observers see it. */
public interface HideCompanySearchView {
    void onCompanySelected(String companyName, String companyID);

    void showToast(String message);
}
