/*
 * A single one-argument Kotlin function object serves five links on the about-us screen, with the
 * kind number given at construction choosing which one runs. Kinds 0 to 3 each read a title string
 * from the activity's resources and pass it, together with a fixed web address, to
 * AboutUsActivity.openWebPage. Kind 4 calls openAbout518Bank instead. Every kind needs a non-null
 * view argument, and kinds 0 to 3 also need UrlConfig's shared holder to have a non-null urls
 * field.
 */
package unnamed;

import kotlin.Unit;
import android.view.View;

import app.url.UrlConfig;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.R;
import tw.com.ixralor.view.account.subPage.aboutUs.AboutUsActivity;

public final class AboutUsLinkClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    /**
     * Picks the branch in invoke, where 0 to 3 use the aboutUsTermsOfService, aboutUsApplyJobRule,
     * aboutUsPrivacyPolicy and aboutUsDisclaimerClause titles and 4 uses openAbout518Bank; any
     * other value throws NullPointerException.
     */
    public final int kind;
    /**
     * Held as Object and cast to AboutUsActivity inside invoke, so a wrong type fails with
     * ClassCastException on click, not at construction.
     */
    public final Object activity;

    @Override
    public final Unit invoke(View view) {
        String string;
        AboutUsActivity aboutUsActivity;

        switch (this.kind) {
            case 0:
                if (view != null) {
                    Object obj = this.activity;
                    UrlConfig fromBuildType = UrlConfig.Holder.INSTANCE;
                    // Precondition: the shared UrlConfig instance must have urls set, otherwise
                    // throw null raises NullPointerException before any page opens.
                    if (fromBuildType.urls == null) {
                        throw null;
                    }
                    string = ((AboutUsActivity) obj).getString(R.string.aboutUsTermsOfService);
                    // The Kotlin intrinsic throws if getString returned null, and quotes the
                    // expression text in its message.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.aboutUsTermsOfService)");
                    AboutUsActivity.openWebPage(
                            (AboutUsActivity) obj,
                            "https://www.jobs.example/15833", string);
                    return Unit.INSTANCE;
                }
                // Reached only for a null view; the intrinsic throws for the parameter named it,
                // so the throw null after it does not run.
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            case 1:
                if (view != null) {
                    Object obj2 = this.activity;
                    UrlConfig fromBuildType1 = UrlConfig.Holder.INSTANCE;
                    if (fromBuildType1.urls == null) {
                        throw null;
                    }
                    string = ((AboutUsActivity) obj2).getString(R.string.aboutUsApplyJobRule);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.aboutUsApplyJobRule)");
                    AboutUsActivity.openWebPage(
                            (AboutUsActivity) obj2,
                            "https://www.jobs.example/15835", string);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            case 2:
                if (view != null) {
                    Object obj3 = this.activity;
                    UrlConfig fromBuildType2 = UrlConfig.Holder.INSTANCE;
                    if (fromBuildType2.urls == null) {
                        throw null;
                    }
                    string = ((AboutUsActivity) obj3).getString(R.string.aboutUsPrivacyPolicy);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.aboutUsPrivacyPolicy)");
                    AboutUsActivity.openWebPage(
                            (AboutUsActivity) obj3,
                            "https://www.jobs.example/15836", string);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            case 3:
                if (view != null) {
                    Object obj4 = this.activity;
                    UrlConfig fromBuildType3 = UrlConfig.Holder.INSTANCE;
                    if (fromBuildType3.urls == null) {
                        throw null;
                    }
                    string = ((AboutUsActivity) obj4).getString(R.string.aboutUsDisclaimerClause);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.aboutUsDisclaimerClause)");
                    AboutUsActivity.openWebPage(
                            (AboutUsActivity) obj4,
                            "https://www.jobs.example/15834", string);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            case 4:
                if (view != null) {
                    aboutUsActivity = (AboutUsActivity) this.activity;
                    // This path reads neither UrlConfig nor a title string and leaves the whole
                    // action to the activity.
                    AboutUsActivity.openAbout518Bank(aboutUsActivity);
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(view, "it");
                throw null;

            default:
                throw null;
        }
    }

    /**
     * super(1) declares an arity of one argument to Kotlin's function machinery.
     */
    public AboutUsLinkClickHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }
}
