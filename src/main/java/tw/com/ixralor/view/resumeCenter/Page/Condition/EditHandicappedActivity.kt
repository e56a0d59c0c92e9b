package tw.com.ixralor.view.resumeCenter.Page.Condition

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import tw.com.ixralor.R

/**
 * The disability data's page, in its plainest form: it shows the item it was opened for, and its
 * save hands the item's field back (317), which the conditions page reads again; back answers 303.
 */
class EditHandicappedActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val editApi = intent.getStringExtra("editApi") ?: ""
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = intent.getStringExtra("title") ?: "" })
        layout.addView(Button(this).apply {
            text = getString(R.string.i21e_save)
            setOnClickListener {
                setResult(317, Intent().putExtra("editApi", editApi))
                finish()
            }
        })
        setContentView(layout)
    }

    override fun onBackPressed() {
        setResult(303)
        super.onBackPressed()
    }
}
