/*
 * One-argument Kotlin function object that the web resume-center screen uses to pass a URL string
 * to the system. Both kinds log the URL through Timber with a different prefix. Each then starts
 * an ACTION_VIEW Intent for the parsed Uri with FLAG_ACTIVITY_NEW_TASK from
 * WebResumeCenterActivity and turns off the transition animation. The two kinds differ only in the
 * log prefix.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tw.com.ixralor.view.resumeCenter.WebResumeCenterActivity;

public final class ResumeCenterUrlHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final int kind;
    public final Object activity;

    // opens the given URL outside the app
    @Override
    public final Unit invoke(String o) {
        String str = (String) o;
        String sb;
        switch (this.kind) {
            case 0:
                // A null URL fails the intrinsic check named url. No other validation runs, so
                // Uri.parse accepts any text, and a URL no app can handle makes startActivity
                // throw ActivityNotFoundException.
                if (str != null) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("resume Url ");
                    sb2.append(str);
                    sb = sb2.toString();
                    Object[] objArr = new Object[0];
                    timber.log.Timber.d(sb, objArr);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(str));
                    // FLAG_ACTIVITY_NEW_TASK starts the viewer in its own task.
                    // overridePendingTransition(0, 0) must follow startActivity to remove the
                    // switch animation.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((WebResumeCenterActivity) this.activity).startActivity(intent);
                    ((WebResumeCenterActivity) this.activity).overridePendingTransition(0, 0);
                } else {
                    Intrinsics.checkNotNullParameter(null, "url");
                    throw null;
                }
                break;
            case 1:
                if (str != null) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("resumeCenter Url ");
                    sb3.append(str);
                    sb = sb3.toString();
                    Object[] objArr2 = new Object[0];
                    timber.log.Timber.d(sb, objArr2);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse(str));
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ((WebResumeCenterActivity) this.activity).startActivity(intent2);
                    ((WebResumeCenterActivity) this.activity).overridePendingTransition(0, 0);
                } else {
                    Intrinsics.checkNotNullParameter(null, "url");
                    throw null;
                }
                break;
            default:
                // Any other kind throws NullPointerException, so the return below is reached only
                // after kind 0 or 1.
                throw null;
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) gives the lambda an arity of one argument.
     */
    public ResumeCenterUrlHandler(int i, Object obj) {
        super(1);
        this.kind = i;
        this.activity = obj;
    }
}
