package tw.com.ixralor.model.data.requestParameter.pageItem;

/**
 * page and perPage are strings; the helpers in PageItemKt parse page as an int.
 */
public abstract class PageItem {

    public abstract String getPage();
    public abstract void setPage(String page) ;
    public abstract String getPerPage();
    public abstract void setPerPage(String perPage) ;
}
