/*
 * Edits the profile section of one resume. onCreate reads the resume id and display flags from the
 * intent extras and posts a multipart form request to load the profile. Every response goes to the
 * view model, and the activity watches its LiveData to fill the inputs, rebuild the link rows,
 * react to a save and route verification requests. Shared state ties the flow together:
 * originalMobile and originalEmail are the baselines the save-button check compares against,
 * profileInfo is the baseline for spotting edits on back, and reloadOnBack decides whether leaving
 * reports a reload to the caller.
 */
package tw.com.ixralor.view.resumeBear.resumeProfileInfo

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider

import network.addApiParams

import hr.CustomViewsRequired

import databinding.ProfileLinkItemBinding
import databinding.ResumeProfileBinding
import databinding.ToastLayoutBinding

import dialog.DialogBuilder

import util.StringBuilderFactory.showWithGravity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import util.StringBuilderFactory.newFormBuilder

import toast.ToastHolder

import okhttp3.MultipartBody

import ba.DialogHelper.showLeaveConfirmDialog

import ve.PreferenceProperty

import oq.HopeJobRepository

import tw.com.ixralor.R
import tw.com.ixralor.model.data.requestParameter.ResumeProfileInfoData
import tw.com.ixralor.model.data.requestParameter.SaveResumeProfileInfoData
import tw.com.ixralor.model.data.responseData.ProfileInfoData
import tw.com.ixralor.model.data.responseData.ProfileInfoLink
import tw.com.ixralor.view.CheckAPIActivity
import tw.com.ixralor.view.account.subPage.identityVerification.SendVerificationActivity

import i6.ActivityNavigator.applyBackTransition
import i6.ActivityNavigator.overrideCloseTransition
import i6.ActivityNavigator.startTransition
import i6.ActivityNavigator.createLoadingDialog
import i6.ActivityNavigator.finishWithAnimation

import tw.com.ixralor.model.data.resumeCenter.TextValueData
import zw.VerifyStateNotVerified
import zw.VerifyStateVerified

import viewmodels.ResumeProfileViewModel

class ResumeProfileInfoActivity : CheckAPIActivity(), CustomViewsRequired {

    /**
     * Created in onCreate; the loading observer shows it while a request runs and dismisses it
     * when the request ends.
     */
    var progressDialog: Dialog? = null
    /**
     * Read from the extras. It picks the header icon and the close or back transition, and it is
     * passed on to the verification screen.
     */
    var needCancelIcon = false
    /**
     * Set by edits to links, location, tags or birthday, by a successful save and by an OK
     * verification result. When back is pressed with no field changed, it makes the activity
     * finish with RESULT_OK and isReload=true instead of a plain back.
     */
    var reloadOnBack = false
    var haveWarning = false
    /**
     * Read from the extras; when true, onCreate shows the phone-verified dialog.
     */
    var phoneVerifySuccess = false
    /**
     * Stays null until the mobileVerified observer or thirdLauncher sets it. Only the value true
     * changes the save rule, which then also requires both the mobile and email inputs to be in
     * VerifyStateVerified.
     */
    var isPhoneVerified: Boolean? = null

    lateinit var binding: ResumeProfileBinding
    /**
     * Lazy, so the provider is only reached on first use after the activity exists;
     * ViewModelProvider keeps the same instance across configuration changes.
     */
    val viewModel: ResumeProfileViewModel by lazy {
        ViewModelProvider(this)[ResumeProfileViewModel::class.java]
    }

    /**
     * Both default to empty when the extra is missing; resumeId is sent with the load and save
     * requests.
     */
    var resumeId = ""
    var column = ""
    /**
     * The linkList observer replaces this with the list the view model published. The add and
     * delete buttons and each row's listeners then change that same list object, and saveProfile
     * sends it.
     */
    var links: ArrayList<ProfileInfoLink> = arrayListOf()
    val linkViews = ArrayList<ProfileInfoLink>()
    /**
     * These baselines are set from the loaded profile and again after each save. While an input
     * still equals its baseline, no verification is needed. For example, if the loaded mobile is A
     * and the user types B, saving stays disabled until the mobile input is verified, and typing A
     * again enables it.
     */
    var originalMobile = ""
    var originalEmail = ""
    /**
     * A default instance until the profile arrives; onBackPressed compares the inputs against it.
     */
    var profileInfo = ProfileInfoData()

    /**
     * Read in onCreate to hide the personality tips, and set to true when the tips are closed.
     */
    private var isPersonalityTipsHide by PreferenceProperty("clientInfo", "PersonalityTipsHide", false)
    private var isVaccineTipsHide by PreferenceProperty("clientInfo", "VaccineTipsHide", false)

    val verifyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            reloadOnBack = true
        }
    }

    /**
     * Whatever the result code, it runs this screen's own back logic, including the unsaved-change
     * check.
     */
    val secondLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onBackPressed()
    }

    /**
     * An OK result marks the phone verified, which tightens updateSaveButtonState to need both
     * contact inputs verified.
     */
    val thirdLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            isPhoneVerified = true
            updateSaveButtonState()
        }
    }

    /**
     * Uses plain startActivity, so no result comes back to this screen. The resume context and
     * display flags are forwarded so the verification screen can work with the same resume.
     */
    fun goToSendVerification(verifyMethod: String, verifyAddress: String, comeDownOver: Boolean) {
        val intent = Intent(this, SendVerificationActivity::class.java)
        intent.putExtra("verify_method", verifyMethod)
        intent.putExtra("verify_address", verifyAddress)
        intent.putExtra("come_down_over", comeDownOver)
        intent.putExtra("resumeId", resumeId)
        intent.putExtra("column", column)
        intent.putExtra("needCancelIcon", needCancelIcon)
        intent.putExtra("haveWarning", haveWarning)
        startActivity(intent)
        startTransition(this)
    }

    /**
     * Callback from CustomViewsRequired; the inputs registered in onCreate call it when their
     * value changes.
     */
    override fun getCheckRequired() {
        updateSaveButtonState()
    }

    // Saving needs every required field filled and any changed mobile or e-mail verified.
    fun updateSaveButtonState() {
        // The phone rule accepts a mobile, or both phone parts together: an empty mobile with area
        // 02 and an empty number keeps the button off. The last clause applies only once
        // isPhoneVerified is true, and then even unchanged mobile and email must show the verified
        // state.
        binding.saveButton.setEnabled(
            binding.nameInput.value != "" &&
                    binding.accountInput.value != "" &&
                    binding.addressInput.value != "" &&
                    binding.birthdayInput.getValue() != "" &&
                    binding.emailInput.value != "" &&
                    binding.locationInput.getValue() != "" &&
                    (binding.mobileInput.value != "" || (binding.phoneInput.getValuePhoneArea() != "" && binding.phoneInput.getValuePhoneNumber() != "")) &&
                    (originalMobile == binding.mobileInput.value || binding.mobileInput.verifyState == VerifyStateVerified) &&
                    (originalEmail == binding.emailInput.value || binding.emailInput.verifyState == VerifyStateVerified) &&
                    (isPhoneVerified != true || binding.mobileInput.verifyState == VerifyStateVerified && binding.emailInput.verifyState == VerifyStateVerified)
        )
    }

    fun saveProfile(isPreview: Boolean) {
        with(binding) {
            // Clears errors from an earlier attempt. Only the mobile and email errors are set
            // again, by the mobileError and emailError observers.
            nameInput.setErrorMessage("")
            accountInput.setErrorMessage("")
            addressInput.setErrorMessage("")
            birthdayInput.setErrorMessage("")
            contactTimeInput.setErrorMessage("")
            emailInput.setErrorMessage("")
            identityInput.setErrorMessage("")
            locationInput.setErrorMessage("")
            mobileInput.setErrorMessage("")
            phoneInput.setErrorMessage("")
        }

        val profileViewModel = viewModel
        // A snapshot of the inputs at the moment of saving. It is also handed to onSaved, so the
        // saveResult observer gets back the mobile and email that were actually sent.
        val data = SaveResumeProfileInfoData(
            resumeId,
            binding.nameInput.value,
            binding.accountInput.value,
            binding.birthdayInput.getValue(),
            binding.locationInput.getValue(),
            binding.addressInput.value,
            binding.emailInput.value,
            binding.mobileInput.value,
            binding.phoneInput.getValuePhoneArea(),
            binding.phoneInput.getValuePhoneNumber(),
            binding.contactTimeInput.value,
            binding.identityInput.getValue(),
            binding.personalityTagsInput.getValue(),
            linksTmp = links
        )

        // The repository's apiClient provides both the form builder and the service that sends the
        // form.
        val apiClient = (profileViewModel.repository as HopeJobRepository).apiClient
        val builder = newFormBuilder(apiClient)
        builder.setType(MultipartBody.FORM)
        // The shared API parameters for the saveProfileInfo action go in before the profile
        // fields.
        addApiParams(builder, "resume", "saveProfileInfo", "4")
        builder.addFormDataPart("resume_id", data.resumeId)
        builder.addFormDataPart("name", data.name)
        builder.addFormDataPart("account", data.account)
        builder.addFormDataPart("birthday", data.birthday)
        builder.addFormDataPart("location", data.location)
        builder.addFormDataPart("address", data.address)
        builder.addFormDataPart("email", data.email)
        builder.addFormDataPart("mobile", data.mobile)
        builder.addFormDataPart("phone_area", data.phoneArea)
        builder.addFormDataPart("phone_number", data.phoneNumber)
        builder.addFormDataPart("contact_time", data.contactTime)
        builder.addFormDataPart("identity", data.identity)
        builder.addFormDataPart("personality_tags", data.personalityTags)
        // Each link row with a URL is sent with its type, empty or not, so the two arrays stay paired
        for (link in data.linksTmp) {
            // For example, rows (type a, url empty) and (type empty, url x) send one pair: an
            // empty link_types[] and x.
            if (link.url.value != "") {
                builder.addFormDataPart("link_types[]", link.type.value)
                builder.addFormDataPart("links[]", link.url.value)
            }
        }
        // The request runs on the IO scheduler and results come back on the main thread. loading
        // goes true on subscribe and false in doFinally, whether the request succeeds or fails. A
        // failure's message, or an empty string, becomes errorMessage, and the observer shows it
        // as a toast.
        apiClient.service.saveResumeProfileInfo(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { profileViewModel.loading.value = true }
            .doFinally { profileViewModel.loading.value = false }
            .subscribeBy(
                onError = { profileViewModel.errorMessage.value = it.message ?: "" },
                onNext = { profileViewModel.onSaved(it, data, isPreview) }
            )
            .addTo(profileViewModel.disposables)
    }

    /**
     * Rebuilds every row from links. Each row's listeners capture its index i, so after a removal
     * all rows must be rebuilt; otherwise the later rows would write to the wrong entries.
     */
    fun refreshLinks() {
        binding.linksContainer.removeAllViews()
        linkViews.clear()
        for (i in 0 until links.size) {
            val linkBinding = ProfileLinkItemBinding.inflate(LayoutInflater.from(this))

            with(linkBinding) {
                // Empty values are not pushed into the row, so it keeps its default look.
                if (links[i].type.value != "") {
                    linkType.setValue(links[i].type.value)
                    linkType.setText(links[i].type.text)
                }

                if (links[i].url.value != "") {
                    // The URL is filled before the watcher is attached, so showing a saved link
                    // does not set reloadOnBack.
                    linkUrl.setText(links[i].url.value)
                }

                deleteButton.setOnClickListener {
                    // Removes by the index captured above; the rebuild that follows gives the
                    // remaining rows fresh indices.
                    links.removeAt(i)
                    refreshLinks()
                }

                // A new type choice is written straight back into the shared list, so saveProfile
                // sends it without reading the views.
                linkType.setInterfaceValueGet {
                    reloadOnBack = true
                    links[i].type.value = it
                }

                linkUrl.addTextChangedListener(object : TextWatcher {

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    // Every edit is copied into links[i], so the list always matches the text in
                    // the views.
                    override fun afterTextChanged(s: Editable?) {
                        reloadOnBack = true
                        links[i].url.value = s.toString()
                    }
                })
                binding.linksContainer.addView(root)
            }
        }
    }

    fun showToast(message: String) {
        // The previous toast held in ToastHolder is cancelled first, so a new message replaces it
        // instead of queuing behind it.
        ToastHolder.current?.cancel()

        val toast = Toast(this)
        ToastHolder.current = toast

        // This local binding hides the activity's binding inside the method.
        val binding = ToastLayoutBinding.inflate(this.layoutInflater)
        binding.messageText.setText(message)
        toast.setView(binding.root)
        showWithGravity(toast, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0)
    }

    // Asks before leaving when any field differs from the loaded profile
    public override fun onBackPressed() {
        // Only these fields are compared against the loaded profile; link edits are not, and they
        // only set reloadOnBack.
        var isChange = false
        with(profileInfo) {
            if (name.value != binding.nameInput.value) {
                isChange = true
            }

            if (account.value != binding.accountInput.value) {
                isChange = true
            }

            if (address.value != binding.addressInput.value) {
                isChange = true
            }

            if (birthday.value != binding.birthdayInput.getValue()) {
                isChange = true
            }

            if (contactTime.value != binding.contactTimeInput.value) {
                isChange = true
            }

            if (email.value != binding.emailInput.value) {
                isChange = true
            }

            if (identity.value != binding.identityInput.getValue()) {
                isChange = true
            }

            if (location.value != binding.locationInput.getValue()) {
                isChange = true
            }

            if (mobile.value != binding.mobileInput.value) {
                isChange = true
            }

            if (phone.area.value != binding.phoneInput.getValuePhoneArea()) {
                isChange = true
            }

            if (phone.number.value != binding.phoneInput.getValuePhoneNumber()) {
                isChange = true
            }

            if (personalityTags.value != binding.personalityTagsInput.getValue()) {
                isChange = true
            }
        }

        if (isChange) {
            // Confirming leaves without setting a result, so unsaved edits are dropped.
            showLeaveConfirmDialog(this) {
                finishWithAnimation(this)
            }
        } else if (reloadOnBack) {
            val intent = Intent()
            intent.putExtra("isReload", true)
            setResult(RESULT_OK, intent)
            finishWithAnimation(this)
        } else {
            super.onBackPressed()

            // The transition matches the header icon chosen from needCancelIcon.
            if (needCancelIcon) {
                overrideCloseTransition(this)
            } else {
                applyBackTransition(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come first, because the listeners, observers and updateSaveButtonState all use
        // binding.
        binding = ResumeProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initRootView(binding.root)

        // With no extras, every field keeps its default: empty ids and false flags.
        intent.extras?.let {
            resumeId = it.getString("resumeId") ?: ""
            column = it.getString("column") ?: ""
            needCancelIcon = it.getBoolean("needCancelIcon", false)
            haveWarning = it.getBoolean("haveWarning", false)
            phoneVerifySuccess = it.getBoolean("phoneVerifySuccess", false)
        }

        progressDialog = createLoadingDialog(this)

        binding.header.setDefaultBackIcon(needCancelIcon)
        // The header's back action goes through onBackPressed so the unsaved-change check runs.
        binding.header.setHeaderInterface {
            onBackPressed()
        }

        val profileViewModel = viewModel
        val requestData = ResumeProfileInfoData(resumeId)
        val apiClient = (profileViewModel.repository as HopeJobRepository).apiClient
        val builder = newFormBuilder(apiClient)
        builder.setType(MultipartBody.FORM)
        // The same form pattern as saveProfile, using the getProfileInfoEdit action and only the
        // resume id.
        addApiParams(builder, "resume", "getProfileInfoEdit", "4")
        builder.addFormDataPart("resume_id", requestData.resumeID)
        apiClient.service.getResumeProfileInfo(builder.build())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { profileViewModel.loading.value = true }
            .doFinally { profileViewModel.loading.value = false }
            .subscribeBy(
                onError = { profileViewModel.errorMessage.value = it.message ?: "" },
                onNext = { profileViewModel.onProfile(it) }
            )
            .addTo(profileViewModel.disposables)

        if (isPersonalityTipsHide) {
            binding.personalityTips.visibility = View.GONE
        }

        // Shown whenever onCreate runs with this extra set.
        if (phoneVerifySuccess) {
            DialogBuilder(this).apply {
                title = getString(R.string.verify_phone_success)
                attr = getString(R.string.you_get_verify_badge)
                btnRight = getString(R.string.adultVerifyGotIt)
                btnLeft = null
                setIcon(R.drawable.icon_451)
            }.show()
        }

        with(binding) {
            cancelButton.setOnClickListener {
                onBackPressed()
            }

            addLinkButton.setOnClickListener {
                // Appends an empty link and rebuilds, so the new row gets the next index.
                links.add(ProfileInfoLink())
                refreshLinks()
            }

            saveButton.setOnClickListener {
                // With isPreview false, the saveResult observer finishes the screen.
                saveProfile(false)
            }

            personalityTipsClose.setOnClickListener {
                isPersonalityTipsHide = true
                personalityTips.visibility = View.GONE
            }

            // Picker changes only mark the screen for reload; their required-field check comes
            // through getCheckRequired.
            locationInput.setInterfaceValueGet {
                reloadOnBack = true
            }

            personalityTagsInput.setInterfaceValueGet {
                reloadOnBack = true
            }

            // These text fields recheck the save button on each keystroke; email and mobile rely
            // on their required-interface callback.
            nameInput.setOnTextChanged { _, _ -> updateSaveButtonState() }
            accountInput.setOnTextChanged { _, _ -> updateSaveButtonState() }
            addressInput.setOnTextChanged { _, _ -> updateSaveButtonState() }
            contactTimeInput.setOnTextChanged { _, _ -> updateSaveButtonState() }

            birthdayInput.setOnOkPressedClick {
                updateSaveButtonState()
                reloadOnBack = true
            }

            // Registers the activity so each input can call getCheckRequired.
            nameInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            accountInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            addressInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            birthdayInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            contactTimeInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            emailInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            locationInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)
            mobileInput.setInterfaceForRequired(this@ResumeProfileInfoActivity)

            phoneInput.setInterface(this@ResumeProfileInfoActivity)
            phoneInput.setInterface(this@ResumeProfileInfoActivity)
        }

        // Keeps the dialog in step with whichever request is running.
        profileViewModel.loading.observe(this) {
            if (it) {
                progressDialog?.show()
            } else {
                progressDialog?.dismiss()
            }
        }

        profileViewModel.profileData.observe(this) {
            // The baselines are set before the inputs are filled, so the save check that runs at
            // the end sees the unchanged values as needing no verification.
            profileInfo = it

            originalMobile = it.mobile.value
            originalEmail = it.email.value

            with(binding) {
                nameInput.value = it.name.value
                accountInput.value = it.account.value
                addressInput.value = it.address.value
                emailInput.value = it.email.value
                // A non-empty address from the server counts as already verified; an empty one is
                // shown as not verified.
                emailInput.setEndBlockIsVerified(if (it.email.value != "") VerifyStateVerified else VerifyStateNotVerified)
                phoneInput.setValuePhoneArea(it.phone.area.value)
                phoneInput.setValuePhoneNumber(it.phone.number.value)
                birthdayInput.set_value(it.birthday.value)
                contactTimeInput.value = it.contactTime.value
                mobileInput.value = it.mobile.value
                mobileInput.setEndBlockIsVerified(if (it.mobile.value != "") VerifyStateVerified else VerifyStateNotVerified)
                personalityTagsInput.setValue(it.personalityTags.value)
                locationInput.setTextAndValue(TextValueData(it.location.text, it.location.value))
                identityInput.setTextAndValue(TextValueData(it.identity.text, it.identity.value))
            }

            // Recomputes the save button once every input holds the loaded values.
            getCheckRequired()
        }

        profileViewModel.linkList.observe(this) {
            links = it
            refreshLinks()
        }

        // The pair holds the saved data and the preview flag. The baselines move to the saved
        // values, so the same mobile or email does not need verifying again. A preview save keeps
        // the screen open.
        profileViewModel.saveResult.observe(this) { (savedData, isPreview) ->
            reloadOnBack = true
            originalMobile = savedData.mobile
            originalEmail = savedData.email
            if (!isPreview) {
                val intent = Intent()
                intent.putExtra("isReload", true)
                setResult(RESULT_OK, intent)
                finishWithAnimation(this)
            }
        }

        profileViewModel.errorMessage.observe(this) {
            showToast(it)
        }

        // Server-side field errors land on the matching input.
        profileViewModel.mobileError.observe(this) {
            binding.mobileInput.setErrorMessage(it)
        }

        profileViewModel.emailError.observe(this) {
            binding.emailInput.setErrorMessage(it)
        }

        // The pair holds the verify method and address; the current needCancelIcon is passed as
        // comeDownOver.
        profileViewModel.verifyRequest.observe(this) {
            goToSendVerification(it.first, it.second, needCancelIcon)
        }

        // The latest verified flag from the view model is applied and the save button is rechecked
        // right away.
        profileViewModel.mobileVerified.observe(this) {
            isPhoneVerified = it
            updateSaveButtonState()
        }
    }
}
