package companyinfo

/** One section (page and tab) of the VIP company page. */
data class InfoItem(val type: InfoType)
