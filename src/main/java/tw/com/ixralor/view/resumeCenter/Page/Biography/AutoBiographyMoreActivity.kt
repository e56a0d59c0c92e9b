/*
 * Shows a resume's biography entries and opens an editor for a chosen entry. onCreate reads
 * editApi, resumeID and title from the launching intent, sets the header text, requests a fetch
 * from the view model and attaches observers to its state and item LiveData. openEditPage starts
 * BiographyEditActivity with request code 300. When that activity returns data, onActivityResult
 * fetches again with the returned resume id and the editApi from launch.
 */
package tw.com.ixralor.view.resumeCenter.Page.Biography

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import base.BaseActivity

import biography.BiographyMoreView
import biography.ItemsObserver
import biography.StateObserver

import injection.ActivityInjector

import i6.ActivityNavigator

import factory.ViewModelFactory

import helper.ActivityHelper

import toast.ToastHolder
import toast.ToastUtil

import tw.com.ixralor.R

import viewmodel.BiographyMoreViewModel

class AutoBiographyMoreActivity : BaseActivity(), BiographyMoreView {

    private val viewModel: BiographyMoreViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelFactory.Holder.instance).get(BiographyMoreViewModel::class.java)
    }

    private val helper by lazy {
        ActivityHelper(this)
    }
    /**
     * Created on first use by findCachedView and keyed by view id.
     */
    private var viewCache: HashMap<Int, View>? = null

    private var progressDialog: Dialog? = null
    private var editApi: String = ""
    private var resumeId: String = ""
    private var title: String = ""

    // Replaces any toast still on screen with the blue custom toast
    fun showToast(message: String) {
        ToastHolder.currentToast?.cancel()
        val toast = Toast(this)
        ToastHolder.currentToast = toast
        val layout = layoutInflater.inflate(
            R.layout.custom_blue_toast,
            findViewById<ViewGroup>(R.id.customBlueToastContainer)
        )
        ToastUtil.bind(layout.findViewById<TextView>(R.id.textView), "layout.textView", message, toast, layout, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_biography_more)
        ActivityInjector.inject(this)

        intent?.run {
            editApi = getStringExtra("editApi") ?: ""
            resumeId = getStringExtra("resumeID") ?: ""
            title = getStringExtra("title") ?: ""
        }
        progressDialog = ActivityNavigator.createLoadingDialog(this)
        findCachedView(R.id.moreTitleText).run {
            this as TextView
            text = title
        }

        // The fetch runs only when both extras are non-empty. The observers below are attached
        // either way.
        if (editApi != "" && resumeId != "")
            viewModel.fetchBiography(editApi, resumeId)
        // Registering after the fetch call loses nothing, because LiveData hands an observer its
        // latest value once the activity is active.
        viewModel.run {
            stateData.observe(this@AutoBiographyMoreActivity, StateObserver(this@AutoBiographyMoreActivity))
            itemsData.observe(this@AutoBiographyMoreActivity, ItemsObserver(this@AutoBiographyMoreActivity))
        }
        (findCachedView(R.id.resumeBiographyBack) as ImageButton).setOnClickListener {
            finish()
        }
    }

    override fun openEditPage(editApi: String, title: String) {
        if (editApi != "") {
            // Splits on either ':' or ','. For example, "save:update" gives ["save", "update"]:
            // the first part is sent as apiAction and the second as apiName.
            val temp = editApi.split(":", ",")
            val editApi = temp[0]
            val methodTag = temp[1]
            Intent(this, BiographyEditActivity::class.java).run {
                putExtra("apiAction", editApi)
                putExtra("apiName", methodTag)

                putExtra("title", title)
                putExtra("resumeID", resumeId)
                // The request code 300 must match the branch in onActivityResult.
                startActivityForResult(this, 300)
            }
        }
    }

    /**
     * A null lookup is stored as null, so the next call with that id searches the layout again.
     */
    private fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        var result = viewCache!![id]
        if (result == null) {
            result = findViewById<View>(id)
            viewCache!![id] = result
        }
        return result
    }

    /**
     * Holds the resume id returned by the editor. The editApi field keeps its launch value.
     */
    private var newResumeId: String = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            300 -> {
                // resultCode is not checked. Any result that carries data triggers a refetch, and
                // a result without data triggers none.
                data?.run {
                    newResumeId = getStringExtra("resumeID") ?: ""
                    viewModel.fetchBiography(editApi, newResumeId.trim())
                }
            }
        }
    }
}
