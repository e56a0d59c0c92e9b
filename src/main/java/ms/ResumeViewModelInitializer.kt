package ms

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/** Makes the apply screen's view model on first use (case 8: the activity's ResumeViewModel). */
class ResumeViewModelInitializer(private val activity: ComponentActivity, private val case: Int) : () -> ResumeViewModel {
    override fun invoke(): ResumeViewModel = ViewModelProvider(activity)[ResumeViewModel::class.java]
}
