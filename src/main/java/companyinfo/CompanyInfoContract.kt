package companyinfo

/** The VIP company page as its pages and listeners see it (CompanyInfoVIPActivity). */
interface CompanyInfoContract
