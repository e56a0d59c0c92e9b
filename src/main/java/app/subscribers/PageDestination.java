/*
 * Maps each destination page to a fixed integer code. The codes have gaps and differ from
 * ordinal(): JobDetailPage is ordinal 9 but code 14, so compare by code.
 */
package app.subscribers;

public enum PageDestination {

    MainPage(1),

    LoginPage(2),

    RegisterPage(3),

    NotificationMailPage(8),

    MatchSubscribeListPage(9),

    NotificationVisitedPage(10),

    JobCollectionPage(11),

    FollowingCompaniesPage(12),


    /** Android WebView */
    AndroidWebView(13),

    JobDetailPage(14),

    CompanyInfoPage(15),


    /** Android Chrome WebView */
    AndroidChromeWebview(17),

    ResumeCenterPage(22),

    OutsideWeb(28),

    MatchJobListPage(31),

    SearchJobListPage(33),

    MailContentPage(35),

    OnlineInquiryPage(38),

    ChatPage(39),

    JobApplyRecord(43),

    InterviewRecord(44);

    public final int code;

    PageDestination(int code) {
        this.code = code;
    }
}
