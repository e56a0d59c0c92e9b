package biography;

/** What the biography list's rows ask of the screen: open a part's editor by its edit action. */
public interface BiographyMoreView {
    void openEditPage(String editApi, String title);
}
