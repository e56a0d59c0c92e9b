package callbacks

import android.view.View
import tw.com.ixralor.R
import tw.com.ixralor.view.resumeBear.resumeCenter.ResumePrintActivity

/**
 * The print screen's store buttons: 0 picks ibon, 1 FamiPort. The picked store is marked, its
 * title, rules and print button's text are shown, and the print button is enabled.
 */
class PrintClickListener(private val activity: ResumePrintActivity, private val store: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val ibon = store == 0
        activity.printType = if (ibon) "ibon" else "famiport"
        with(activity.binding) {
            btnIbon.isSelected = ibon
            btnFamilypoint.isSelected = !ibon
            ibonPrintText.setText(if (ibon) R.string.printIbonTitle else R.string.printFamiportTitle)
            rule1Msg.setText(if (ibon) R.string.printIbonContent else R.string.printFamiportContent)
            rule2Msg.setText(if (ibon) R.string.printIbonRule else R.string.printFamiportRule)
            buttonFollowRule.setText(if (ibon) R.string.btnIbonPrint else R.string.btnFamiportPrint)
            buttonFollowRule.isEnabled = true
        }
    }
}
