package watcher

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import tw.com.ixralor.R
import tw.com.ixralor.view.job.JobFilterNewActivity

/** Case 3: the job filter's own salary bounds: the typed minimum or maximum goes into the condition. */
class EditTextWatcher(private val activity: JobFilterNewActivity, private val field: EditText, private val case: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (case != 3) return
        val condition = activity.searchCondition ?: return
        if (field.id == R.id.clJobFilterJobSalaryRangeMin) condition.ak_min = s.toString() else condition.ak_max = s.toString()
    }
}
