/*
 * Function object that returns FindJobApplication.getInstance(), so it can serve as a lazy()
 * initializer.
 */
package tw.com.ixralor.view.resumeCenter.Page.Profile

import tw.com.ixralor.FindJobApplication

internal object ApplicationProvider : () -> FindJobApplication? {
    override fun invoke(): FindJobApplication? {
        return FindJobApplication.getInstance()
    }
}
