/*
 * Shows a captured photo and, on confirm, uploads it as a multipart form with the user id,
 * language and GPS coordinates through IdentificationViewModel. The view model's result picks the
 * next screen by its response code. Its state LiveData toggles the progress overlay, and any
 * message LiveData value shows a fixed toast and is logged. Every child screen is started with
 * request code 102, and a RESULT_OK reply to that code finishes this screen. A code of -1 shows a
 * dialog instead, whose listener is attached 300 ms after it is shown.
 */
package com.welnovel.drtania.mvvm.feature.identification.confirmation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.activity.viewModels

import com.bumptech.glide.Glide
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.identification.IdentificationResponse
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.identification.plantnotregistered.ChoosePlantFalseActivity
import com.welnovel.drtania.mvvm.feature.identification.plantregistered.ChoosePlantTrueActivity
import com.welnovel.drtania.mvvm.feature.identification.success.IdentificationSuccessActivity

import app.binding.ActivityIdentificationConfirmationBinding
import app.camera.viewfinder.SharedPrefManager
import app.photo.GpsTracker
import app.photo.ToastHelper
import base.BaseActivity
import com.google.gson.Gson
import identification.viewmodel.IdentificationViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import logging.Logger
import session.UserSessionStore
import session.get
import dialog.NoPlantDetectedDialog

import java.io.File

class IdentificationConfirmationActivity : BaseActivity() {

    private lateinit var binding: ActivityIdentificationConfirmationBinding
    private lateinit var userDataManager: UserSessionStore

    private val viewModel: IdentificationViewModel by viewModels()
    /**
     * Loaded in initViews. When it or its userInfo id is null, submitIdentification sends an empty
     * string as user_id.
     */
    private var userModel: UserJsonModel? = null
    /**
     * These two fields are assigned only in showNoPlantDialog. attachNoPlantDialogListener reads
     * both, so it must not run before that method has assigned them.
     */
    private lateinit var dialogNoPlantDetectedDialog: NoPlantDetectedDialog
    private lateinit var onButtonNoPlantDetectedDialog: NoPlantDetectedDialog.OnButtonClickListener

    /**
     * Stays empty when the "imagepath" extra is missing. The preview and the upload then both use
     * File("").
     */
    private var imagePath: String = ""
    private lateinit var gpsTracker: GpsTracker

    override fun initViews() {
        intent.getStringExtra("imagepath")?.let {
            imagePath = it
        }
        // The tracker is started here because submitIdentification reads its latitude and
        // longitude. The confirm button therefore relies on initViews having run first.
        gpsTracker = GpsTracker.getInstance()
        gpsTracker.start(this)
        userDataManager = UserSessionStore.getInstance()
        userModel = userDataManager.loadUser(this).get()
    }

    override fun initBinding() {
        binding = ActivityIdentificationConfirmationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun loadInitialData() {
        viewModel.stateLiveData.observe(this, ::handleState)
        viewModel.messageLiveData.observe(this, ::showErrorMessage)
        viewModel.identificationLiveData.observe(this, ::handleIdentificationResponse)
    }

    override fun observeViewModel() {
        ToastHelper.setupStatusBar(this)

        loadImagePreview()
        setClickListeners()
    }

    /**
     * Request code 102 is shared by the three screens this activity launches. Any other result
     * code leaves the user on this screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private fun loadImagePreview() {
        val file = File(imagePath)
        Glide.with(this)
            .load(Uri.fromFile(file))
            .placeholder(R.color.silverstrong)
            .into(binding.ivPictureTaken)
    }

    /**
     * Only the progress overlay reacts to state. A null state or any other state value changes
     * nothing.
     */
    private fun handleState(state: State?) {
        when (state) {
            State.DONE -> binding.rlProgressbar.visibility = View.GONE
            State.LOADING -> binding.rlProgressbar.visibility = View.VISIBLE
            State.ERROR -> binding.rlProgressbar.visibility = View.GONE
            else -> {}
        }
    }

    /**
     * The message text is only logged. The user always sees the same fixed toast.
     */
    private fun showErrorMessage(message: String?) {
        ToastHelper.showToast(this, "Terjadi kesalahan!")
        Logger.error(message)
    }

    private fun handleIdentificationResponse(response: IdentificationResponse) {
        Logger.debug("Identification Response: $response")
        navigateByResult(response)
    }

    private fun setClickListeners() {
        binding.ivClose.setOnClickListener { onCloseClicked() }

        binding.ivConfirm.setOnClickListener { onConfirmClicked() }
    }

    private fun onCloseClicked() {
        finish()
    }

    private fun onConfirmClicked() {
        submitIdentification()
    }

    private fun attachNoPlantDialogListener() {
        dialogNoPlantDetectedDialog.setButtonListener(onButtonNoPlantDetectedDialog)
    }

    /**
     * Example: code 1 with an empty results list still opens IdentificationSuccessActivity, but
     * without a "model" extra. An unknown code, such as 2, opens nothing.
     */
    private fun navigateByResult(response: IdentificationResponse) {

        Logger.debug("successResultFromServer code : ${response.code} $response")

        val targetActivity = when (response.code) {
            // No Plant Detected Result
            -1 -> {
                showNoPlantDialog(response)
                null
            }
            // True Plant Registered Result
            0 -> {
                Intent(this, ChoosePlantTrueActivity::class.java).apply {
                    putExtra("model", Gson().toJson(response))
                }
            }
            // Plant Found Result
            1 -> {
                Intent(this, IdentificationSuccessActivity::class.java).apply {
                    if (response.payload.results.isNotEmpty()) {
                        val json = Gson().toJson(response.payload.results[0])
                        putExtra("model", json)
                    }
                }
            }
            else -> null
        }

        // Only a non-null intent gets the image path and is launched. For -1, showNoPlantDialog
        // handles navigation itself.
        targetActivity?.let {
            it.putExtra("imagepath", imagePath)
            startActivityForResult(it, 102)
        }
    }

    /**
     * The coordinates are read from the tracker at the moment of the tap. Each one is passed to
     * saveDouble and also sent in the form.
     */
    fun submitIdentification() {
        val latitude = gpsTracker.latitude
        val sharedPref = SharedPrefManager(this)
        sharedPref.saveDouble(gpsTracker.latitude)
        val longitude = gpsTracker.longitude
        val sharedPref2 = SharedPrefManager(this)
        sharedPref2.saveDouble(gpsTracker.longitude)

        // Keeps everything after the last "/": "/storage/a.jpg" becomes "a.jpg"; a path
        // without "/" is kept whole.
        val fileName = imagePath.substring(imagePath.lastIndexOf("/") + 1)
        val userId = userModel?.userInfo?.id ?: ""

        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart(
                "plant",
                fileName,
                RequestBody.create("image/*".toMediaType(), File(imagePath))
            )
            .addFormDataPart("user_id", userId)
            .addFormDataPart("lang", "id")
            .addFormDataPart("longitude", longitude.toString())
            .addFormDataPart("latitude", latitude.toString())
            .build()

        // The user id is passed separately as well as inside the form body.
        viewModel.identify(userId, requestBody)
    }

    /**
     * Each call builds a new dialog and listener, replacing any earlier ones held in the fields.
     */
    fun showNoPlantDialog(model: IdentificationResponse) {


        dialogNoPlantDetectedDialog = NoPlantDetectedDialog()
        // The intent is built up front, but its extras are added only when the user declines.
        val truePlantIntent = Intent(this, ChoosePlantFalseActivity::class.java)
        onButtonNoPlantDetectedDialog = object : NoPlantDetectedDialog.OnButtonClickListener {
            override fun onButtonClicked(confirmed: Boolean) {
                // Declining opens ChoosePlantFalseActivity with the response and image; this
                // screen finishes when it reports RESULT_OK, or at once on confirming.
                if (!confirmed) {
                    truePlantIntent.putExtra("model", Gson().toJson(model))
                    truePlantIntent.putExtra("imagepath", imagePath)
                    startActivityForResult(truePlantIntent, 102)
                } else {
                    finish()
                }
            }
        }

        dialogNoPlantDetectedDialog.show(supportFragmentManager, dialogNoPlantDetectedDialog.tag)

        // A no-argument Handler posts to the current thread's looper, here the main thread. After
        // 300 ms it attaches the listener to the dialog instance that was just shown.
        android.os.Handler().postDelayed(
            {
                attachNoPlantDialogListener()
            },
            300
        )
    }
}
