package hidecompany;

/** The older hidden-company list page as its rows and observers see it. */
public interface HideCompanyView {
    /** Shows the company again (value = the company, deleteApi = "action:diff_param" or empty). */
    void deleteCompany(String value, String deleteApi, int position);

    void showToast(String message);
}
