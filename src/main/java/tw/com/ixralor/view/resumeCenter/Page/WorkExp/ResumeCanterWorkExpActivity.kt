/*
 * Fetches the section's edit page as raw JSON from ResumeCenterRepository, adds a title and an
 * EditText for each resume_data row, and keeps each EditText by field_name. save reads the inputs
 * back in row order and posts them through the reply's save_api. Both requests run on the io
 * scheduler and report on the main thread. Their subscriptions share one CompositeDisposable,
 * which is cleared in onDestroy. Each failure shows a toast, and the network-unstable string is
 * used when the reply has no message.
 */
package tw.com.ixralor.view.resumeCenter.Page.WorkExp

import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import injection.ActivityInjector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import tw.com.ixralor.R
import vj.ResumeCenterRepository

/**
 * The older resume centre's work experience page: the section's fields as its edit page (editApi, of resumeID)
 * gives them, saved together through the save action the page names ("saveResumeForm:exp"); a saved page
 * closes with RESULT_OK and the centre reads the resume again.
 */
open class ResumeCanterWorkExpActivity : AppCompatActivity() {
    private val repository = ResumeCenterRepository()
    private val disposables = CompositeDisposable()
    private val fields = LinkedHashMap<String, EditText>()
    private var saveApi = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.resume_center_section_form)
        ActivityInjector.inject(this)
        // The resume id is set on the repository and is not passed to fetchEditPage or save.
        repository.resumeId = intent.getStringExtra("resumeID") ?: ""
        findViewById<TextView>(R.id.sectionTitleText).text = intent.getStringExtra("title") ?: ""
        findViewById<android.view.View>(R.id.backImage).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.sectionSaveText).setOnClickListener { save() }
        disposables.add(repository.fetchEditPage(intent.getStringExtra("editApi") ?: "")
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ show(it.body()) }, { toast("") }))
    }

    private fun show(reply: JsonObject?) {
        val data = reply?.getAsJsonObject("reData")
        // The form is shown only when noData is present and false and reData exists. A null body
        // or a missing noData counts as no data, and msg is toasted instead.
        if (reply?.get("noData")?.asBoolean != false || data == null) {
            toast(reply?.get("msg")?.asString ?: "")
            return
        }
        saveApi = data.get("save_api")?.asString ?: ""
        val layout = findViewById<LinearLayout>(R.id.sectionFieldsLayout)
        for (row in data.getAsJsonArray("resume_data")) {
            val field = row.asJsonObject
            layout.addView(TextView(this).apply { text = field.get("title").asString })
            val input = EditText(this).apply { setText(field.get("value")?.asString ?: "") }
            layout.addView(input)
            // A repeated field_name keeps only the last input for saving, although both rows stay
            // on screen.
            fields[field.get("field_name").asString] = input
        }
    }

    private fun save() {
        // Nothing is saved until a loaded page has named its save action.
        if (saveApi.isEmpty()) return
        val values = fields.mapValues { it.value.text.toString() }
        disposables.add(repository.save(saveApi, values)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val body = response.body()
                // Success needs result to be true and noData to be present and false. Anything
                // else keeps the page open and toasts errmsg first, then msg.
                if (body?.get("result")?.asBoolean == true && body.get("noData")?.asBoolean == false) {
                    toast(body.get("msg")?.asString ?: "")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    toast(body?.get("errmsg")?.asString ?: body?.get("msg")?.asString ?: "")
                }
            }, { toast("") }))
    }

    private fun toast(message: String) {
        Toast.makeText(this, message.ifEmpty { getString(R.string.networkUnstable) }, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Clearing disposes pending requests, so a reply that arrives after the page is gone
        // neither touches its views nor finishes it.
        disposables.clear()
        super.onDestroy()
    }
}
