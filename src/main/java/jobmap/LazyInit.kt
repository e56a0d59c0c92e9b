package jobmap

import adapter.JobMapAdapter
import androidx.lifecycle.ViewModelProvider
import tw.com.ixralor.R
import tw.com.ixralor.view.jobMap.JobMapActivity
import viewmodel.JobMapViewModel

/** JobMapActivity's lazy values: 0 the map fragment, 1 the card adapter, 2 the view model. */
class LazyInit(private val activity: JobMapActivity, private val case: Int) : () -> Any {
    override fun invoke(): Any = when (case) {
        0 -> activity.supportFragmentManager.findFragmentById(R.id.fragmentJobMap)!!
        1 -> JobMapAdapter(activity)
        else -> ViewModelProvider(activity).get(JobMapViewModel::class.java)
    }
}
