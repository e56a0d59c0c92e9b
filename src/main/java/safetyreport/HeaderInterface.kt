package safetyreport

/** The screen hosting the safety report's pages (SafetyReportActivity; the pages call its openPage). */
interface HeaderInterface
