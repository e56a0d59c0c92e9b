package companyinfo

import tw.com.ixralor.R

/** The sections of the VIP company page, in tab order; title is the tab's label. */
enum class InfoType(val title: Int) {
    INFO(R.string.companyInfoTabInfo),
    INTRO(R.string.companyInfoTabIntro),
    BRANDS(R.string.companyInfoTabBrands),
    PRODUCT_SERVICE(R.string.companyInfoTabServices),
    ENVIORNMENTAL_PHOTO(R.string.companyInfoTabPhotos),
    POLICY(R.string.companyInfoTabPolicy),
    EMPLOYEE_BENEFITS(R.string.companyInfoTabBenefits),
    NEWS(R.string.companyInfoTabNews)
}
