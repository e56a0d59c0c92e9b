package resumelicense

/** The licence page's steps: the licence groups, then the options to pick. */
enum class LicenseStep { FIRST, SECOND }
