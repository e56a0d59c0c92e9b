/*
 * Lets the user pick driving licenses and vehicle kinds for a resume and saves them. Intent extras
 * seed the two multi-choose views. The save button sends their lists through BigInputViewModel.
 * Two LiveData observers then close the loading dialog and either leave with a result or show an
 * error. The loading dialog is shown on save and dismissed by whichever observer fires.
 */
package tw.com.ixralor.view.resumeBear.resumeSkills

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import databinding.CarLicenseBinding
import extensions.removeDupAndComma
import navigation.createLoadingDialog
import navigation.goBack
import tw.com.ixralor.R
import tw.com.ixralor.view.CheckAPIActivity
import viewmodel.BigInputViewModel

class ResumeCarLicenseActivity : CheckAPIActivity() {
    private lateinit var binding: CarLicenseBinding
    private val viewModel by lazy { BigInputViewModel(this) }
    private var loadingDialog: Dialog? = null
    private var vehicleLicense = ""
    private var vehicle = ""
    private var resumeId = ""
    /**
     * Back is routed to goBack(), and super is not called.
     */
    override fun onBackPressed() {
        goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only API 26 and 27 (O and O_MR1) skip the portrait lock; every other level is fixed to
        // portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = CarLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.root, R.color.dark_blue_700_40)
        intent.extras?.also {
            it.getString("fieldName")
            vehicleLicense = it.getString("vehicleLicense") ?: ""
            vehicle = it.getString("vehicle") ?: ""
            resumeId = it.getString("resumeId") ?: ""
            // This reads the same "vehicle" key as the getString above. A Bundle key holds one
            // value, and a getter of the wrong type returns null, so only one of the two reads
            // fills vehicle. Each list item is appended with a trailing comma, e.g. ["car","bike"]
            // gives "car,bike," before removeDupAndComma.
            it.getStringArrayList("vehicle")?.also { vList ->
                vList.forEach { v ->
                    vehicle = vehicle + v + ","
                }
                vehicle = vehicle.removeDupAndComma()
            }
            it.getStringArrayList("vehicleLicense")?.also { vList ->
                vList.forEach { v ->
                    vehicleLicense = vehicleLicense + v + ","
                }
                vehicleLicense = vehicleLicense.removeDupAndComma()
            }
            // This only runs when extras exist; without them both views keep their layout values.
            binding.rtvVehicleLicense.setValue(vehicleLicense)
            binding.rtvVehicle.setValue(vehicle)
        }
        binding.header.tvTitle.text = "駕照車輛"
        loadingDialog = createLoadingDialog()
        binding.btnSave.setBackgroundResource(R.drawable.bg_btn_main)
        binding.rtvVehicleLicense.initMultiChooseRTV()
        binding.rtvVehicle.initMultiChooseRTV()

        viewModel.run {
            cdDeledResume.observe(this@ResumeCarLicenseActivity) {
                loadingDialog?.dismiss()
                // Success sets result code 1312 with openHunter=true, then calls openHunter with
                // baseContext.
                if (it.status == Status.SUCCESS) {
                    val bt = Intent()
                    bt.putExtra("openHunter", true)
                    setResult(1312, bt)
                    openHunter(baseContext) // 跳轉獵人卡
                } else AppUtils.showSnackBar(it, this@ResumeCarLicenseActivity)
            }
            carLicense.observe(this@ResumeCarLicenseActivity) {
                loadingDialog?.dismiss()
                if (it.status == Status.SUCCESS) {
                    AppUtils.showSnackBar(this, this@ResumeCarLicenseActivity, "儲存成功")
                    val bt = Intent()
                    bt.putExtra("openHunter", true)
                    // Saving stores code 1212 with the same openHunter flag before going back.
                    setResult(1212, bt)
                    AppUtils.goBack(this@ResumeCarLicenseActivity) // 直接跳回履歷
                } else AppUtils.showSnackBar(it, this@ResumeCarLicenseActivity)
            }
        }

        // 關閉頁面
        binding.header.btnClose.setOnClickListener { goBack() }

        // 儲存駕照車輛
        binding.btnSave.setOnClickListener { // 上傳後台
            loadingDialog?.show()
            // resumeId is "" when the intent had none, and the request still goes out with it.
            viewModel.updateResumeCarLicense("car-licenses", resumeId, ResumeBear(vehicleLicenseList = binding.rtvVehicleLicense.getList(), vehicleKindList = binding.rtvVehicle.getList()))
        }
    }
}
