package tw.com.ixralor.model.data.responseData

/**
 * One entry of a company's "news" list. Nothing reads its fields yet.
 */
class New
