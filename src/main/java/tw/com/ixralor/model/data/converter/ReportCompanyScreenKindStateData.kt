/*
 * Mutable data class pairing an integer id and text with an edit flag.
 */
package tw.com.ixralor.model.data.converter

data class ReportCompanyScreenKindStateData(var id:Int,var text: String,var canEdit:Boolean)
