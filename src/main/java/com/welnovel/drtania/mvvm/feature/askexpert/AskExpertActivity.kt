/*
 * Lets a user put a question to a plant expert: pick a plant, choose a disease or cultivation
 * question, describe the problem, attach photos from the camera or gallery, and send it with the
 * stored location and weather. Sending runs through checkQuotaAndSubmit, checkLoginAndSubmit and
 * validateForm. Images are then uploaded one at a time through AskExpertViewModel, and each upload
 * result starts the next one until the last result calls submitQuestion. A successful submit opens
 * the sent screen and closes this one. imageList, uploadedImageUrls and indexUploadedImage are
 * shared by the adapter, the upload observer and submitQuestion. The refresh button starts a
 * location fetch and a weather fetch that write into SharedPrefManager, and a PublishSubject waits
 * for both before showing them.
 */
package com.welnovel.drtania.mvvm.feature.askexpert

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.ChoosePlantActivity
import com.welnovel.drtania.mvvm.feature.askexpert.old.PertanyaanTerkirimActivity
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity

import adapter.ImageQuestionAdapter
import base.BaseActivity
import app.binding.AskExpertBinding
import app.dialog3.LoadingDialog
import app.photo.FileHelper
import app.photo.GpsTracker
import app.photo.PhotoUtils
import app.photo.ToastHelper
import app.photo.ViewAnimator
import app.photo.WeatherApi
import image.saveBitmap
import logging.Logger
import app.plant.ImageItem
import session.UserSessionStore
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.ClickListener as SingleClickListener
import app.camera.viewfinder.bind as setOnSingleClickListener
import viewmodel.AskExpertViewModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

class AskExpertActivity : BaseActivity() {

    private lateinit var binding: AskExpertBinding
    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private val viewModel: AskExpertViewModel by viewModels()

    /**
     * Set when the weather result (status 2) arrives during a refresh, and reset to false at the
     * start of each refresh.
     */
    private var isWeatherReady = false
    private lateinit var gpsTracker: GpsTracker
    private lateinit var userDataManager: UserSessionStore
    private lateinit var sharedPrefManager: SharedPrefManager

    /**
     * Loaded once in initViews; checkQuotaAndSubmit reads the question quota from this copy.
     */
    private var userModel: UserJsonModel? = null
    /**
     * Stays empty if no user was loaded; passed to every upload and put into the request.
     */
    private var userId = ""
    /**
     * Set from the chosen plant's idPlant when the plant chooser returns data.
     */
    private var plantId = ""
    /**
     * Attached photos in display order. The same list instance is handed to the adapter, and
     * uploads walk it by indexUploadedImage.
     */
    private var imageList: MutableList<ImageItem> = mutableListOf()
    /**
     * Collects the URL of each finished upload in order; cleared before each new upload chain and
     * sent as the question's images.
     */
    private var uploadedImageUrls: MutableList<String> = mutableListOf()
    /**
     * Count of finished uploads in the current chain, which is also the index of the next image to
     * upload.
     */
    private var indexUploadedImage = 0
    /**
     * Camera output target. photoUri, photoFileName and photoFilePath are set together before the
     * camera launches and cleared together after a successful result.
     */
    private var photoUri: Uri? = null
    /**
     * -1 means unset; the severity radio group sets 0, 1 or 2.
     */
    private var severity: Int = -1
    // 1 = disease, 2 = cultivation
    private var questionType = -1
    private var isGpsReady = false
    /**
     * Recreated on each refresh tap. Fetch callbacks push 1 (location) or 2 (weather), or complete
     * it on error; while it is still null, those calls do nothing.
     */
    private var statusSubject: PublishSubject<Int>? = null
    private lateinit var adapter: ImageQuestionAdapter
    private lateinit var questionQuotaDialog: Dialog
    /**
     * True while a question type is chosen and the form is shown instead of the type card; back
     * and home use it to return to the card.
     */
    private var isPlantCardExpanded = false
    /**
     * Set by a successful plant pick and required by validateForm.
     */
    private var isPlantChosen = false
    private lateinit var loadingDialog: LoadingDialog
    private var photoFileName = ""
    private var photoFilePath = ""
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Creates the helpers, connects GPS and stores the current coordinates, prepares the loading
     * and quota dialogs, and reads the user id.
     */
    override fun initViews() {
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        gpsTracker = GpsTracker.getInstance()
        sharedPrefManager = SharedPrefManager(this)
        userDataManager = UserSessionStore.getInstance()
        loadingDialog = LoadingDialog(this)
        compositeDisposable = CompositeDisposable()

        gpsTracker.connect(this)
        // Coordinates are saved right after connect, so the refresh fallback and submitQuestion
        // have a stored value to read.
        sharedPrefManager.saveLatitude(gpsTracker.latitude)
        sharedPrefManager.saveLongitude(gpsTracker.longitude)

        // Not cancelable, so back or an outside tap cannot close it while uploads or the submit
        // run.
        loadingDialog.setCancelable(false)
        loadingDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        questionQuotaDialog = Dialog(this)
        questionQuotaDialog.setContentView(R.layout.dialog_simple_choice)
        questionQuotaDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Only the first element of the returned pair, the user model, is used here.
        userModel = userDataManager.loadUser(this).first
        userModel?.userInfo?.let { userInfo ->
            userId = userInfo.id
        }

        // Must run after the dialog's content view is set, because setupQuotaDialog looks up views
        // inside that layout with !!.
        setupQuotaDialog()
    }

    override fun initBinding() {
        binding = AskExpertBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Registers the LiveData observers that drive the upload chain and the final submit. This
     * activity is the lifecycle owner, so the callbacks stop once it is destroyed.
     */
    override fun loadInitialData() {
        viewModel.uploadImageResult.observe(this) {
            // Upload the images one after another, then submit the question
            indexUploadedImage++
            uploadedImageUrls.add(it)

            // Example with three images: uploads of index 0, 1 and 2 raise the counter to 1, 2 and
            // 3. At 3 it equals the list size, and the question is submitted with three URLs.
            if (indexUploadedImage == imageList.size) {
                submitQuestion()
            } else {
                // The counter was just incremented, so it now points at the next image still to
                // upload.
                viewModel.uploadImage(userId, imageList[indexUploadedImage].getmTakePhotoPath())
            }
        }
        viewModel.uploadImageState.observe(this) {
            when (it) {
                // The dialog stays up across every upload and the submit. It is dismissed in the
                // askExpertState DONE branch, or when an upload or the submit fails.
                State.LOADING -> loadingDialog.show()
                State.ERROR -> loadingDialog.dismiss()
                else -> {}
            }
        }
        viewModel.uploadImageError.observe(this) {
            Logger.error(it)
        }
        // The final submit's state: success dismisses the dialog, opens the confirmation screen
        // and finishes this activity, so back does not return to the filled form.
        viewModel.askExpertState.observe(this) {
            when (it) {
                State.LOADING -> loadingDialog.show()
                State.DONE -> {
                    loadingDialog.dismiss()
                    startActivity(
                        Intent(
                            this,
                            PertanyaanTerkirimActivity::class.java
                        )
                    )
                    finish()
                }
                State.ERROR -> loadingDialog.dismiss()
                else -> {}
            }
        }
        viewModel.askExpertError.observe(this) {
            Logger.error(it)
        }
    }

    /**
     * Sets up the status bar and toolbar, and every click listener including the location and
     * weather refresh.
     */
    override fun observeViewModel() {
        ToastHelper.setupStatusBar(this)
        ToastHelper.setupToolbar(binding.toolbar, "", this)
        binding.ivAddImage.setOnClickListener {
            // checkPermission gets three callbacks: the first opens the picker, the second shows a
            // toast and the third opens the app settings.
            PhotoUtils.checkPermission(
                this,
                ::showImagePickerDialog,
                {
                    ToastHelper.showToast(this, getString(R.string.permission_identification))
                },
                {
                    PhotoUtils.openAppSettings(this)
                }
            )
        }

        // The chosen plant comes back through onActivityResult under REQUEST_PLANT.
        binding.tvSelectPlant.setOnClickListener {
            startActivityForResult(
                Intent(this, ChoosePlantActivity::class.java),
                REQUEST_PLANT
            )
        }

        binding.btnSend.setOnSingleClickListener {
            checkQuotaAndSubmit()
        }

        binding.contentTanyaAhliLocation.refreshButton.setOnClickListener { refreshView ->
            statusSubject = PublishSubject.create()
            // Both flags are reset together with the new subject, so readiness from an earlier
            // refresh does not count for this one.
            isGpsReady = false
            isWeatherReady = false

            // The refresh is finished once both location (1) and weather (2) have been received
            statusSubject?.let { subject ->
                compositeDisposable.add(
                    subject.doOnSubscribe { ViewAnimator.startRotation(refreshView) }
                        .doOnComplete {
                            // Also runs when a fetch error completes the subject early, so the
                            // last stored values are shown either way.
                            showLocationWeather()
                            refreshView.clearAnimation()
                        }
                        .subscribe({ status ->
                            when (status) {
                                1 -> isGpsReady = true
                                2 -> isWeatherReady = true
                            }
                            // Both flags must be true before completing; the order in which the
                            // two results arrive does not matter.
                            if (isGpsReady && isWeatherReady) {
                                statusSubject?.onComplete()
                            }
                        }, { error ->
                            error.printStackTrace()
                            // On a stream error the spinner stops, but the stored location and
                            // weather are not shown.
                            refreshView.clearAnimation()
                        })
                )
            }

            // The subscription is set up before the fetches start because a PublishSubject only
            // delivers items emitted after subscribing.
            try {
                fetchLocationDetails(gpsTracker.latitude, gpsTracker.longitude)
                fetchWeather(gpsTracker.latitude, gpsTracker.longitude)
            } catch (e: Exception) {
                e.printStackTrace()

                // Fallback when reading GPS or starting a fetch throws: the stored coordinates are
                // kept as raw long bits and decoded with Double.fromBits.
                fetchLocationDetails(
                    Double.fromBits(sharedPrefManager.latitude),
                    Double.fromBits(sharedPrefManager.longitude)
                )
                fetchWeather(
                    Double.fromBits(sharedPrefManager.latitude),
                    Double.fromBits(sharedPrefManager.longitude)
                )
            }
        }
        // Starts with the question-type card shown and the form hidden.
        setupTypeButtons()
    }

    /**
     * Reads the weather JSON and the location text stored by the fetches. Example: a
     * currently.temperature of 27.6 is shown as 28. If the weather, its currently object or its
     * temperature is absent, the text shows NaN.
     */
    private fun showLocationWeather() {
        val weather = sharedPrefManager.weather
        val temperature: Any =
            weather?.getAsJsonObject("currently")?.get("temperature")?.asDouble?.roundToInt()
                ?: "NaN"
        binding.contentTanyaAhliLocation.temperatureText.text = "$temperature \u2103"
        binding.contentTanyaAhliLocation.locationText.text = sharedPrefManager.location
    }

    private fun checkQuotaAndSubmit() {
        // Runs before every branch below, including the early returns.
        with(PhotoUtils) { hideKeyboard() }

        // Premium users and guests skip the quota check; guests are sent to log in. For other users,
        // a missing quota returns without submitting or showing anything, and a quota of 0 or less
        // shows the quota dialog instead.
        if (!sharedPrefManager.getBoolean(sharedPrefManager.keyPremium) && sharedPrefManager.isLoggedIn()) {
            // Example: a quota of 3 goes on to checkLoginAndSubmit, while 0 or -1 shows the
            // dialog.
            val quota = userModel?.userInfo?.premiumInfo?.questionQuota ?: return
            if (quota <= 0) {
                questionQuotaDialog.show()
                return
            }
        }
        checkLoginAndSubmit()
    }

    /**
     * Checks in a fixed order and stops at the first failure, so only that warning becomes
     * visible: plant, then description, then plant part and severity for disease questions. A
     * description of only spaces counts as filled. Later events hide the warnings again: the plant
     * pick, a part checkbox tap and a severity change.
     */
    private fun validateForm(): Boolean {
        // Check if a plant is chosen for the question
        if (!isPlantChosen) {
            binding.tvPlantNotChosenYetWarning.visibility = View.VISIBLE
            return false
        }

        // The description must be filled
        if (binding.etDesc.text.toString().isNotEmpty()) {
            // Only disease questions need plant parts and a severity
            if (questionType != 1) {
                // Any type other than 1, including -1 before a choice, skips the part and severity
                // checks.
                return true
            }

            // Check if no part of the plant is selected
            if (!hasPlantPartSelected()) {
                binding.llProblemCheckboxes.tvCheckboxNotChecked.visibility =
                    View.VISIBLE
                return false
            }

            // If no severity is selected
            if (binding.llSeverityRadioButtons.radioGroup.checkedRadioButtonId == -1 || severity == -1) {
                // Both the group's checked id and the severity field are tested; -1 in either
                // counts as no selection.
                binding.llSeverityRadioButtons.tvSeverityError.visibility = View.VISIBLE
                return false
            }

            return true
        } else {
            binding.tvDescNotFilledYetWarning.visibility = View.VISIBLE
            return false
        }
    }

    /**
     * Runs after the quota check. A guest goes to the login screen; for other users the form is
     * validated, then either the upload chain starts or the question is submitted at once.
     */
    fun checkLoginAndSubmit() {
        if (sharedPrefManager.isLoggedIn()) {
            if (validateForm()) {
                // Upload the first image if there is any, or submit the question if no images
                if (imageList.isNotEmpty()) {
                    // Resetting the counter and the URL list keeps a retried send from mixing in
                    // URLs from an earlier attempt that stopped part way.
                    indexUploadedImage = 0
                    uploadedImageUrls.clear()
                    viewModel.uploadImage(userId, imageList[indexUploadedImage].getmTakePhotoPath())
                } else {
                    submitQuestion()
                }
            }
        } else {
            val intent = Intent(this, NotLoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Sets the texts and actions of the out-of-quota dialog: the positive button dismisses it and
     * opens the premium screen, the negative one only dismisses it.
     */
    private fun setupQuotaDialog() {
        val posButton = questionQuotaDialog.findViewById<Button>(R.id.btnPositive)!!
        val negButton = questionQuotaDialog.findViewById<Button>(R.id.btnNegative)!!
        val tvTitle = questionQuotaDialog.findViewById<TextView>(R.id.tvTitle)!!
        val tvSubtitle = questionQuotaDialog.findViewById<TextView>(R.id.tvSubtitle)!!

        posButton.text = getString(R.string.premium_jatah_tanya_habis_positive)
        negButton.text = getString(R.string.premium_jatah_tanya_habis_negative)
        tvTitle.text = getString(R.string.premium_jatah_tanya_habis_title)
        tvSubtitle.text = getString(R.string.premium_jatah_tanya_habis_subtitle)

        // Not cancelable, so it closes only through its two buttons.
        questionQuotaDialog.setCancelable(false)

        posButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                questionQuotaDialog.dismiss()
                val intent = Intent(this@AskExpertActivity, TaniaPremiumActivity::class.java)
                startActivity(intent)
            }
        })
        negButton.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick(view: View) {
                questionQuotaDialog.dismiss()
            }
        })
    }

    @Throws(IOException::class)
    private fun createTempImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
        // May be null when external storage is unavailable; createTempFile then falls back to the
        // system temp directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFileName = "Tania$timeStamp"

        // The name is Tania followed by eight date digits, and createTempFile adds a unique number
        // before .jpg, so several photos on one day do not clash.
        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir
        )
    }

    /**
     * Plant parts are sent as the codes "0" to "3" for leaf, stem, fruit and root, in that
     * order.
     */
    private fun submitQuestion() {
        // Builds the request from the form, the uploaded URLs and the stored location and weather,
        // logs analytics, and hands it to the view model; the askExpertState observer then reacts
        // to the result.
        val submitQuestion = AskExpertRequestModel()
        val checkedPlantPartsString = mutableListOf<String>()

        // Add plant part considerations
        if (binding.llProblemCheckboxes.checkBoxLeaf.isChecked) {
            // The checkboxes are read whatever the question type, since they keep their state
            // while hidden.
            checkedPlantPartsString.add("0")
        }
        if (binding.llProblemCheckboxes.checkBoxStem.isChecked) {
            checkedPlantPartsString.add("1")
        }
        if (binding.llProblemCheckboxes.checkBoxFruit.isChecked) {
            checkedPlantPartsString.add("2")
        }
        if (binding.llProblemCheckboxes.checkBoxRoot.isChecked) {
            checkedPlantPartsString.add("3")
        }

        // With no uploads, the images field keeps whatever AskExpertRequestModel starts with.
        if (uploadedImageUrls.isNotEmpty()) {
            submitQuestion.question.images = uploadedImageUrls
        }

        // Load the stored weather data (JSON format) from shared preferences
        val weatherDataJson = sharedPrefManager.getString(sharedPrefManager.keyWeather)

        // Parse the weather data and take the first day's weather info
        val json = Gson()
        val banana = object : TypeToken<JsonObject>() {}.type
        // Gson returns null for a null string, so with no stored weather this is null and both
        // temperatures below become empty strings.
        val weather: JsonObject? = json.fromJson(weatherDataJson, banana)
        val arrayDailyData = weather
            ?.get("daily")
            ?.asJsonObject
            ?.get("data")
            ?.asJsonArray
        // Only the first entry of daily.data is used; an empty or missing array gives null.
        val dailyWeather: JsonObject? =
            if (arrayDailyData != null && arrayDailyData.size() > 0) arrayDailyData.first().asJsonObject else null

        submitQuestion.question.also {
            it.severity = severity
            // The JSON value's string form, or empty when the field is absent.
            it.maxTemperature = dailyWeather?.get("temperatureMax")?.asString ?: ""
            it.plantPart = checkedPlantPartsString
            it.plant = plantId
            it.description = binding.etDesc.text.toString()
            // Longitude and latitude come from the stored raw bits, not straight from GpsTracker.
            it.lon = Double.fromBits(sharedPrefManager.longitude)
            it.location = sharedPrefManager.location
            it.lat = Double.fromBits(sharedPrefManager.latitude)
            it.minTemperature = dailyWeather?.get("temperatureMin")?.asString ?: ""
            // Any type other than 1 is sent as cultivation.
            it.type = if (questionType == 1) "disease" else "cultivation"
            // The same stored weather string that was parsed above is sent whole.
            it.climateData = weatherDataJson
        }

        submitQuestion.userId = userId

        // log to analytics
        firebaseAnalytics.logEvent("ask_expert") {
            param("user", userId)
            param("plant", plantId)
            param("location", sharedPrefManager.location)
            param("severity", submitQuestion.question.severity.toString())
        }

        for (part in checkedPlantPartsString) {
            firebaseAnalytics.logEvent("ask_expert") {
                param("plantPart", part)
            }
        }

        viewModel.askExpert(submitQuestion)
    }

    /**
     * Downsamples the image file in place. A bounds-only decode reads the size, an integer sample
     * factor is derived from it, and the smaller bitmap is written back over the same path as JPEG
     * at quality 100.
     */
    private fun resizeImage(path: String) {
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        // With inJustDecodeBounds set, this decode only fills outWidth and outHeight, and no pixel
        // data is loaded.
        BitmapFactory.decodeFile(
            path,
            options
        )
        val targetWidth = 540
        val targetHeight = 844
        val currentBitmapWidth = options.outWidth
        val currentBitmapHeight = options.outHeight
        // Integer division per side, then the smaller one. Example: a 3000x4000 image gives
        // 3000/540 = 5 and 4000/844 = 4, so the factor is 4. An image narrower than 540 or shorter
        // than 844 gives 0, which BitmapFactory treats as 1.
        val scaleFactor =
            minOf(currentBitmapWidth / targetWidth, currentBitmapHeight / targetHeight)

        Logger.message(
            "Dimension of the view and bitmap : \n                targetW : $targetWidth" +
                "\n                 targetH : $targetHeight" +
                "\n                 photoW : $currentBitmapWidth" +
                "\n                 photoH : $currentBitmapHeight" +
                "\n                 scaleFactor : $scaleFactor"
        )

        options.apply {
            inJustDecodeBounds = false
            inSampleSize = scaleFactor
            inPurgeable = true
        }

        val bmp = BitmapFactory.decodeFile(
            path,
            options
        )

        // Overwrites the source file, so the camera file that addImage receives afterwards holds
        // the reduced image.
        FileOutputStream(path).use { stream ->
            bmp.compress(
                Bitmap.CompressFormat.JPEG,
                100,
                stream
            )
        }
    }

    /**
     * Routes results by request code; a result other than RESULT_OK leaves all state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(
            requestCode,
            resultCode,
            data
        )

        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The camera wrote to the EXTRA_OUTPUT uri given at launch, so the result intent
                // is not read for it.
                photoUri?.let { uri ->
                    val filePath = FileHelper.getFilePath(
                        this,
                        uri
                    )
                    // If the uri cannot be mapped to a path, the resize is skipped and the photo
                    // is added at full size.
                    if (filePath != null) {
                        resizeImage(filePath)
                    }

                    notifyMediaScanner(
                        this,
                        uri
                    )
                }

                // The list gets the absolute path recorded at launch, not the path derived from
                // the uri.
                if (photoFilePath.isNotEmpty() && photoFileName.isNotEmpty()) {
                    addImage(photoFilePath)
                }

                photoUri = null
                photoFileName = ""
                photoFilePath = ""
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Exceptions in the coroutine are printed and shown as a toast, with a fallback
                // string when they carry no message.
                val handler = CoroutineExceptionHandler { _, exception ->
                    exception.printStackTrace()
                    val message = exception.localizedMessage
                        ?: getString(R.string.picture_gagal_mengambil_gambar)
                    ToastHelper.showToast(this, message)
                }
                // Runs on the main dispatcher with the handler above; GlobalScope is not tied to
                // this activity's lifecycle.
                GlobalScope.launch(Dispatchers.Main + handler) {
                    data?.data?.let { uri ->
                        val filePath = FileHelper.getFilePath(
                            this@AskExpertActivity,
                            uri
                        )

                        filePath?.let {
                            val resultSaveBitmap = saveBitmap(
                                this@AskExpertActivity,
                                it,
                                false,
                                uri
                            )

                            // The path returned by saveBitmap, not the picked uri, goes into the
                            // list that uploads read from.
                            addImage(resultSaveBitmap)
                        }
                    }
                }
            }
        } else if (requestCode == REQUEST_PLANT) {
            if (resultCode == RESULT_OK) {
                // Lets a tap on the chosen-plant card reopen the chooser.
                setupPlantButton()
                binding.tvSelectPlant.visibility = View.GONE
                binding.llCrop.visibility = View.VISIBLE
                binding.tvPlantNotChosenYetWarning.visibility = View.GONE
                isPlantChosen = true

                if (data != null) {
                    // When data is present the extra must be too, and idDrawable must be non-null;
                    // the !! operators throw otherwise.
                    val chosenCrop = data.getParcelableExtra<ChoosePlantModel>(SELECTED_PLANT)!!

                    plantId = chosenCrop.idPlant
                    binding.ivCrop.setImageResource(chosenCrop.idDrawable!!)
                    binding.tvCropName.text = chosenCrop.plantName
                }
            }
        }
    }

    /**
     * Broadcasts a scan request for the camera photo's uri so that media indexers pick it up.
     */
    fun notifyMediaScanner(context: Context, imageUri: Uri) {
        val mediaScanIntent = Intent(
            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        )
        mediaScanIntent.data = imageUri
        context.sendBroadcast(mediaScanIntent)
    }

    private fun setupPlantButton() {
        binding.llCrop.setOnClickListener {
            startActivityForResult(
                Intent(this, ChoosePlantActivity::class.java),
                REQUEST_PLANT
            )
        }
    }

    /**
     * Each type button marks the form as expanded, so back or home returns to the card.
     */
    private fun setupTypeButtons() {
        setQuestionCardVisible(true)

        binding.layoutTanyaKeperluan.btnDiseaseQuestion.setOnClickListener {
            isPlantCardExpanded = true
            selectDisease()
        }

        binding.layoutTanyaKeperluan.btnCultivationQuestion.setOnClickListener {
            isPlantCardExpanded = true
            selectCultivation()
        }
    }

    /**
     * Hides the severity and plant-part views; values chosen earlier in disease mode stay set.
     */
    fun selectCultivation() {
        questionType = 2
        setQuestionCardVisible(false)
        setPlantViewsVisible(false)
        ToastHelper.setToolbarTitle(this, "Tanya Ahli - Budidaya")
    }

    /**
     * These listeners are set again on each selection. Each call replaces the previous listener,
     * so choosing disease again does not stack them.
     */
    fun selectDisease() {
        questionType = 1
        setQuestionCardVisible(false)
        setPlantViewsVisible(true)

        ToastHelper.setToolbarTitle(this, "Tanya Ahli - Penyakit")

        binding.llSeverityRadioButtons.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                // Severity codes: some is 0, many is 1 and all is 2. Any other id leaves severity
                // unchanged but still hides the error.
                binding.llSeverityRadioButtons.btnSome.id -> {
                    Logger.message("RadioSeverity: $i some")
                    severity = 0
                }
                binding.llSeverityRadioButtons.btnMany.id -> {
                    Logger.message("RadioSeverity: $i many")
                    severity = 1
                }
                binding.llSeverityRadioButtons.btnAll.id -> {
                    Logger.message("RadioSeverity: $i all")
                    severity = 2
                }
            }
            binding.llSeverityRadioButtons.tvSeverityError.visibility = View.GONE
        }

        // Any tap hides the missing-part warning, even one that unchecks the box; validateForm
        // checks again on the next send.
        binding.llProblemCheckboxes.checkBoxLeaf.setOnClickListener {
            binding.llProblemCheckboxes.tvCheckboxNotChecked.visibility = View.GONE
        }

        binding.llProblemCheckboxes.checkBoxStem.setOnClickListener {
            binding.llProblemCheckboxes.tvCheckboxNotChecked.visibility = View.GONE
        }

        binding.llProblemCheckboxes.checkBoxFruit.setOnClickListener {
            binding.llProblemCheckboxes.tvCheckboxNotChecked.visibility = View.GONE
        }

        binding.llProblemCheckboxes.checkBoxRoot.setOnClickListener {
            binding.llProblemCheckboxes.tvCheckboxNotChecked.visibility = View.GONE
        }
    }

    /**
     * Starts an asynchronous weather request. Success stores the JSON and a timestamp, then emits
     * 2 on the refresh subject. Failure completes the subject, so the refresh ends without waiting
     * for the location.
     */
    private fun fetchWeather(latitude: Double, longitude: Double) {
        try {
            WeatherApi.getWeather(latitude, longitude, compositeDisposable, { result ->
                val weatherJson: JsonObject = result
                sharedPrefManager.putString(
                    sharedPrefManager.keyWeather,
                    weatherJson.toString()
                )
                sharedPrefManager.saveWeatherTimestamp(
                    Calendar.getInstance().time.time
                )
                statusSubject?.onNext(2)
            }, { error ->
                Logger.message("NoLocation OnWeather $error")
                statusSubject?.onComplete()
            })
        } catch (e: Exception) {
            // Catches only exceptions thrown while starting the request; request errors reach the
            // error lambda instead.
            e.printStackTrace()
            ToastHelper.showToast(
                this,
                "Terjadi kesalahan saat mendapatkan informasi cuaca di lokasimu."
            )
        }
    }

    /**
     * Reverse-geocodes the coordinates, stores the district, locality and sub-district short names
     * plus a timestamp, then emits 1 on the refresh subject.
     */
    private fun fetchLocationDetails(latitude: Double, longitude: Double) {
        WeatherApi.getGeoLocation(latitude, longitude, compositeDisposable, { jsLoc ->
            try {
                // Geocoding (Location)
                val hasPlusCode = jsLoc.getAsJsonObject("plus_code")
                    .get("compound_code").asString
                    .isNotEmpty()

                // The names are stored only when the plus_code has a non-empty compound_code; the
                // timestamp and status 1 follow either way.
                if (hasPlusCode) {
                    var localityName = ""
                    var subDistrictName = ""
                    var districtName = ""
                    // Only the first result is scanned.
                    val areas = jsLoc.getAsJsonArray("results").get(0).asJsonObject
                    val addressComponents = areas.getAsJsonArray("address_components")
                    val addressComponentsIterator = addressComponents.iterator()
                    while (addressComponentsIterator.hasNext()) {
                        val jsonObject = addressComponentsIterator.next().asJsonObject
                        val type = jsonObject.get("types").asJsonArray
                        // Each component is matched by its first type only; for example, a
                        // component typed administrative_area_level_2 sets localityName. Levels
                        // not found stay empty strings, and those empty strings overwrite the
                        // names stored earlier.
                        when (type.get(0).asString) {
                            "administrative_area_level_1" -> districtName =
                                jsonObject.get("short_name").asString
                            "administrative_area_level_2" -> localityName =
                                jsonObject.get("short_name").asString
                            "administrative_area_level_3" -> subDistrictName =
                                jsonObject.get("short_name").asString
                        }
                    }
                    sharedPrefManager.saveLocalityName(localityName)
                    sharedPrefManager.saveSubDistrictName(subDistrictName)
                    sharedPrefManager.saveDistrictName(districtName)
                }
                sharedPrefManager.saveLocationTimestamp(
                    Calendar.getInstance().time.time
                )
                statusSubject?.onNext(1)
            } catch (e: Exception) {
                // A missing field throws inside the parsing above; the toast is shown and status 1
                // is not emitted.
                e.printStackTrace()
                ToastHelper.showToast(
                    this,
                    "Terjadi kesalahan saat mendapatkan informasi lokasimu."
                )
            }
        }, {
            Logger.message("NoLocation onLocation")
            // A geocoding error completes the refresh, so the stored values are shown without new
            // location data.
            statusSubject?.onComplete()
        })
    }

    /**
     * Back first collapses the form to the type card and leaves only when no type is open.
     */
    override fun onBackPressed() {
        if (isPlantCardExpanded) {
            isPlantCardExpanded = false
            setQuestionCardVisible(true)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Disposes the refresh subscriptions and anything WeatherApi added to the shared composite
        // before the activity is torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Home mirrors back: collapse first, otherwise finish; super is called in both cases.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (isPlantCardExpanded) {
                isPlantCardExpanded = false
                setQuestionCardVisible(true)
            } else {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun showImagePickerDialog() {
        // The first lambda captures a photo with the camera, the second picks one from the
        // gallery.
        PhotoUtils.showImageSourceDialog(this, {

            val takePictureIntent =
                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // Does nothing when no app handles the capture intent or the file cannot be created.
            if (takePictureIntent.resolveActivity(packageManager) != null) {
                val photoFile: File? =
                    try {
                        createTempImageFile()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                        null
                    }
                // Continue only if the File was successfully created
                if (photoFile != null) {
                    Logger.message("FileCreated")
                    // The authority string has to match the FileProvider declared for the app, or
                    // getUriForFile throws.
                    val photoURI = FileProvider.getUriForFile(
                        this,
                        "com.welnovel.drtania.fileprovider",
                        photoFile
                    )
                    photoUri = photoURI
                    photoFileName = photoFile.name
                    photoFilePath = photoFile.absolutePath
                    takePictureIntent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        photoURI
                    )

                    startActivityForResult(
                        takePictureIntent,
                        REQUEST_IMAGE
                    )
                }
            }
        }, {
            val pickPhoto =
                Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
            startActivityForResult(
                pickPhoto,
                REQUEST_PICK_IMAGE
            )
        })
    }

    /**
     * Appends a picked or captured path. The first image creates the layout manager and the
     * adapter, and later ones only refresh the adapter. After every image is deleted, the next add
     * builds a fresh adapter because the size is back to 1.
     */
    private fun addImage(
        filePath: String
    ) {
        val imageItem =
            ImageItem(
                false,
                "",
                filePath
            )
        imageList.add(imageItem)
        if (imageList.size == 1) {
            hideEmptyState()
            binding.rvImage.layoutManager =
                LinearLayoutManager(
                    this,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = ImageQuestionAdapter(
                this,
                imageList
            )
            adapter.setListener(object : ImageQuestionAdapter.ImageActionListener {
                override fun onDelete(position: Int, path: String) {
                    // Removes by adapter position, then hands the same list back to the adapter.
                    imageList.removeAt(position)
                    adapter.updateImages(imageList)
                    if (imageList.size == 0) {
                        showEmptyState()
                    }
                }

                override fun onPictureClick(position: Int, path: String) {
                    val intent =
                        Intent(
                            this@AskExpertActivity,
                            ImageViewerActivity::class.java
                        )
                    // The viewer gets the local file path under the imageurl extra.
                    intent.putExtra("imageurl", path)

                    startActivity(intent)
                }
            })
            binding.rvImage.adapter = adapter
        } else {
            adapter.updateImages(imageList)
        }
    }

    /**
     * True when at least one of the four part checkboxes is checked.
     */
    private fun hasPlantPartSelected(): Boolean {
        return binding.llProblemCheckboxes.checkBoxLeaf.isChecked ||
            binding.llProblemCheckboxes.checkBoxStem.isChecked ||
            binding.llProblemCheckboxes.checkBoxFruit.isChecked ||
            binding.llProblemCheckboxes.checkBoxRoot.isChecked
    }

    /**
     * The type card and the form never show together; the send button is visible only with the
     * form.
     */
    private fun setQuestionCardVisible(show: Boolean) {
        binding.layoutTanyaKeperluan.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.flBtnSend.visibility = if (show) View.GONE else View.VISIBLE
        binding.llContent.visibility = if (show) View.GONE else View.VISIBLE
    }

    private fun showEmptyState() {
        binding.llMultipleImage.root.visibility = View.VISIBLE
        binding.rvImage.visibility = View.GONE
    }

    private fun hideEmptyState() {
        binding.llMultipleImage.root.visibility = View.GONE
        binding.rvImage.visibility = View.VISIBLE
    }

    /**
     * Toggles severity, plant parts and their two dividers together; only disease questions show
     * them.
     */
    private fun setPlantViewsVisible(visible: Boolean) {
        binding.llSeverityRadioButtons.root.visibility = if (visible) View.VISIBLE else View.GONE
        binding.llProblemCheckboxes.root.visibility = if (visible) View.VISIBLE else View.GONE
        binding.divider1.visibility = if (visible) View.VISIBLE else View.GONE
        binding.divider2.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )

        // Only request code 1 is handled; a single granted permission is enough to open the
        // picker.
        when (requestCode) {
            1 -> {
                val anyGranted =
                    grantResults.any { it == PackageManager.PERMISSION_GRANTED }
                if (anyGranted) {
                    showImagePickerDialog()
                } else {
                    val message = getString(R.string.permission_identification)
                    ToastHelper.showToast(
                        this,
                        message
                    )
                }
            }
        }
    }

    /**
     * Distinct request codes let onActivityResult route each result; SELECTED_PLANT is the extra
     * key read from the plant chooser's result.
     */
    companion object {
        private const val SELECTED_PLANT = "selectedPlant"
        private const val REQUEST_IMAGE = 2
        private const val REQUEST_PICK_IMAGE = 100
        private const val REQUEST_PLANT = 142
    }
}
