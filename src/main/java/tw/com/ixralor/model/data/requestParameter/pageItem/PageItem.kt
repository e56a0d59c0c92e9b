/*
 * Paging for a request: page and perPage are strings, and each subclass must override them as
 * mutable vars.
 */
package tw.com.ixralor.model.data.requestParameter.pageItem

abstract class PageItem {

    abstract var page: String
    abstract var perPage: String
}
