package factory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import viewmodel.MessageSearchViewModel

/** Makes a screen's view model on first use (case 11: the message keyword search's). */
class ViewModelInitializer(private val activity: ComponentActivity, private val case: Int) : () -> Any {
    override fun invoke(): Any = ViewModelProvider(activity)[MessageSearchViewModel::class.java]
}
