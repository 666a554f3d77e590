/*
 * Runs a two-step screen for writing a community post: the user first picks a purpose, then fills
 * in a form with a description, a plant, photos, and the current location and weather. The purpose
 * buttons call setupQuestionType, which hides the picker and shows the form. The send button calls
 * submitQuestion, which uploads the attached images one at a time through the view model; when the
 * last upload reports back in onImageUploaded, submitQuestionRequest builds and sends the post.
 * Location and weather come from GpsTracker and WeatherApi, are cached in SharedPrefManager, and
 * are read back into the location row. Picker, camera and plant-chooser results return through
 * onActivityResult, keyed by the companion's request codes. The binding is lateinit, so
 * initBinding must run before any method that touches views.
 */
package com.welnovel.drtania.mvvm.feature.community

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.chooseplant.ChoosePlantModel
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.ImageResponseModel
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.QuestionRequestModel
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionRequestModel
import com.welnovel.drtania.mvvm.data.models.community.sendquestion.SendQuestionResponseModel
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.ChoosePlantActivity
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import adapter.ImageQuestionAdapter
import base.BaseActivity
import community.CommunityViewModel2
import app.binding.CommunityAddPostBinding
import app.dialog3.LoadingDialog
import app.dialog3.PictureSourceDialog
import image.ImageUploader
import logging.Logger
import app.camera.viewfinder.KeyboardUtils
import app.camera.viewfinder.SharedPrefManager
import app.plant.ImageItem
import session.UserSessionStore
import session.value
import app.photo.GpsTracker
import app.photo.ToastHelper
import app.photo.ViewAnimator
import app.photo.WeatherApi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CommunityAddPostActivity : BaseActivity() {
	private val viewModel: CommunityViewModel2 by viewModels()
	private lateinit var binding: CommunityAddPostBinding
	private lateinit var utilsManager: KeyboardUtils
	private lateinit var gpsTracker: GpsTracker
	/**
	 * Attached images in display order. The upload chain walks it by index, using
	 * uploadedImageCount as the position of the next image.
	 */
	private lateinit var imageAnswerModelList: ArrayList<ImageItem>
	private lateinit var adapterImageAnswer: ImageQuestionAdapter
	/**
	 * Assigned only by setupImageAdapter, which runs when the first image is added, and it must be
	 * set before the adapter receives it.
	 */
	private lateinit var onCLickListener: ImageQuestionAdapter.ImageActionListener
	private lateinit var sharedPrefManager: SharedPrefManager
	private lateinit var userDataManager: UserSessionStore
	private var userModel: UserJsonModel? = null
	private lateinit var compositeDisposable: CompositeDisposable
	private lateinit var loadingDialog: LoadingDialog
	private var userId = ""
	private var plantId = ""
	private var imagePath = ""
	private var imageFileName = ""
	private var maxTemperature = ""
	private var minTemperature = ""
	private var climateData = ""
	private var location = ""
	private var isLoadingVisible = false
	/**
	 * These two flags choose question.type in submitQuestionRequest. Both start true, so the type
	 * would be "disease" if no purpose were ever picked; setupQuestionType overwrites both.
	 */
	private var isDiseaseType = true
	private var isCultivationType = true
	/**
	 * True while the purpose picker is showing. onBackPressed reads it to decide whether to leave
	 * the screen or step back to the picker.
	 */
	private var isOnFirstStep = false
	private var hasImageSelected = false
	/**
	 * Both lists stay null until a submit that has images. Each such submit then replaces them
	 * with fresh lists that collect the server paths from onImageUploaded.
	 */
	private var imagePaths: ArrayList<String>? = null
	private var thumbnailPaths: ArrayList<String>? = null
	/**
	 * Serves as the number of finished uploads and as the index of the next image to upload.
	 */
	private var uploadedImageCount = 0
	/**
	 * Stays 0.0 when no GPS fix was available; these values are sent with the post and logged to
	 * analytics as they are.
	 */
	private var latitude = 0.0
	private var longitude = 0.0
	private lateinit var imageUri: Uri
	private lateinit var firebaseAnalytics: FirebaseAnalytics
	/**
	 * A new subject is made on each refresh click. Address and weather fetches emit 1 and 2 into
	 * it, and it completes once both have arrived.
	 */
	private var locationEmitter: PublishSubject<Int>? = null
	private var isLocationFetched = false
	private var isWeatherFetched = false
	private val logTag = "TanyaKomunitasAct"
	/**
	 * hasCameraPermissions needs every entry granted. addPicture requests the same three
	 * permissions, in a different order.
	 */
	private val cameraPermissions = arrayOf(
		"android.permission.CAMERA",
		"android.permission.READ_EXTERNAL_STORAGE",
		"android.permission.WRITE_EXTERNAL_STORAGE"
	)

	/**
	 * Wires the form's listeners. Each one only clears a validation message that
	 * validateDescription or the form layout shows.
	 */
	private fun setupViews() {
		setupRadioGroup()
		setupSeverityButtons()
		setupDescriptionWatcher()
		setupClickListeners()
	}

	private fun setupRadioGroup() {
		binding.radioGroupLayout.radioGroup.setOnCheckedChangeListener { group, checkedId ->
			onSeverityChanged(group, checkedId)
		}
	}

	private fun onSeverityChanged(group: RadioGroup, checkedId: Int) {
		binding.radioGroupLayout.tvSeverityError.visibility = View.GONE
	}

	private fun setupPlantSelection() {
		// Attached only after a plant result arrives, so before the first selection the plant card
		// has no listener of its own. Each later result re-sets it, which replaces the previous
		// listener.
		binding.cropLayout.setOnClickListener { view ->
            onPlantSelectClick(view)
        }
	}

	private fun setupTypeButtons() {
        // The three purpose buttons lead to the same form; they differ only in the hint strings
        // and the type flags they pass.
        binding.purposeLayout.askButton.setOnClickListener { view -> onQuestionTypeClick(view) }
        binding.purposeLayout.problemButton.setOnClickListener { view -> onSymptomTypeClick(view) }
        binding.purposeLayout.shareButton.setOnClickListener { view -> onShareTypeClick(view) }
    }

	private fun setupClickListeners() {
		binding.locationLayout.refreshButton.setOnClickListener { refreshView -> onLocationButtonClick(refreshView) }
	}

	private fun setupSeverityButtons() {
		// Clicking any checkbox, whether it checks or unchecks it, hides the "not checked"
		// message.
		binding.checkboxLayout.checkBoxLeaf.setOnClickListener { view -> onSeverityOneClick(view) }
		binding.checkboxLayout.checkBoxStem.setOnClickListener { view -> onSeverityTwoClick(view) }
		binding.checkboxLayout.checkBoxFruit.setOnClickListener { view -> onSeverityThreeClick(view) }
		binding.checkboxLayout.checkBoxRoot.setOnClickListener { view -> onSeverityFourClick(view) }
	}

	private fun setupDescriptionWatcher() {
		// Any edit hides the empty-description error, including deleting the text down to nothing;
		// the error returns only when send is pressed again.
		binding.problemDesc.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {}
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
				binding.problemDescEmpty.visibility = View.GONE
			}
		})
	}

	override fun initViews() {
		sharedPrefManager = SharedPrefManager(this)
		userDataManager = UserSessionStore.getInstance()
		userModel = userDataManager.loadUser(this).value
		// userId stays "" unless the user, its userInfo and the id are all present. That empty
		// value is then used for uploads and for the post.
		if (userModel != null && userModel!!.userInfo != null && userModel!!.userInfo!!.id != null) {
			userId = userModel!!.userInfo!!.id!!
		}

		gpsTracker = GpsTracker.getInstance()
		// With permission, a fix is read at once and saved to preferences. Without it, tracking is
		// stopped, and the coordinates keep their 0.0 defaults.
		if (gpsTracker.checkPermission(this) == PackageManager.PERMISSION_GRANTED) {
			gpsTracker.startTracking(this)
			val location = gpsTracker.location
			if (location != null) {
				latitude = location.latitude
				longitude = location.longitude
				SharedPrefManager(this).saveLatLng(latitude, longitude)
			} else {
				latitude = 0.0
				longitude = 0.0
			}
		} else {
			gpsTracker.stopTracking(this)
		}

		utilsManager = KeyboardUtils()
		Handler()
		imageAnswerModelList = ArrayList()
		loadingDialog = LoadingDialog(this)
		// Not cancelable, so the user cannot dismiss the dialog while an upload or send is
		// running. Only the state observers close it.
		loadingDialog.setCancelable(false)
		compositeDisposable = CompositeDisposable()
		firebaseAnalytics = Firebase.analytics
		// When every location permission is held, the cached location text is shown and refreshed.
		// Otherwise permission is requested, and onRequestPermissionsResult repeats the same two
		// calls once access is granted.
		if (hasLocationPermissions()) {
			loadSavedLocation()
			refreshLocationAndWeather()
		} else {
			requestLocationPermissions()
		}
	}

	override fun initBinding() {
        binding = CommunityAddPostBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

	/**
	 * Each of the six LiveData streams is observed with this activity as owner, so callbacks
	 * arrive only while the activity is started. Upload and send each have a state, a result and
	 * an error stream.
	 */
	override fun loadInitialData() {
		viewModel.sendQuestionState.observe(this) { state -> onSendLoadingState(state) }
		viewModel.sendQuestionResult.observe(this) { model -> onSendSuccess(model) }
		viewModel.sendQuestionError.observe(this) { error -> onSendError(error) }
		viewModel.imageUploadState.observe(this) { state -> onUploadLoadingState(state) }
		viewModel.imageUploadResult.observe(this) { model -> onImageUploaded(model) }
		viewModel.imageUploadError.observe(this) { error -> onUploadError(error) }
	}

	/**
	 * Puts the screen in its first step: purpose picker visible, form and send button hidden.
	 */
	override fun observeViewModel() {
		ToastHelper.setStatusBar(this)
		isOnFirstStep = true
		ToastHelper.setupToolbar(binding.toolbar, "", this)
		binding.toolbar.setNavigationOnClickListener { view ->
            onBackClick(view)
        }
		binding.addPostScroll.visibility = View.GONE
		binding.purposeLayout.root.visibility = View.VISIBLE
		binding.sendButton.visibility = View.GONE
		setupTypeButtons()
		setupViews()
	}

	private fun onPlantSelectClick(view: View) {
		launchChoosePlant()
	}

	private fun launchChoosePlant() {
		val intent = Intent(this, ChoosePlantActivity::class.java)
		startActivityForResult(intent, REQUEST_CHOOSE_PLANT)
	}

	/**
	 * Resets both arrival flags and starts a new subject before the fetches run, so their onNext
	 * calls reach a subscriber. On completion, the cached location and weather are reloaded into
	 * the row and the spinning icon stops.
	 */
	private fun onLocationButtonClick(refreshView: View) {
		isLocationFetched = false
		isWeatherFetched = false
		locationEmitter = PublishSubject.create()
		locationEmitter?.let { emitter ->
			compositeDisposable.add(
				emitter.doOnSubscribe { ViewAnimator.rotate(refreshView) }
					.doOnComplete {
						loadSavedLocation()
						refreshLocationAndWeather()
						refreshView.clearAnimation()
					}
					.subscribe({ flag ->
						// 1: address saved, 2: weather saved
						when (flag) {
							1 -> isLocationFetched = true
							2 -> isWeatherFetched = true
						}
						// Example: weather arrives first, so flag 2 sets only isWeatherFetched and
						// nothing completes; when the address then arrives, flag 1 makes both true
						// and the subject completes.
						if (isLocationFetched && isWeatherFetched) {
							locationEmitter?.onComplete()
						}
					}, { e ->
						e.printStackTrace()
						refreshView.clearAnimation()
					})
			)
		}
		// Uses the tracker's coordinates first. Only if reading them throws does the code fall
		// back to the saved preference values.
		try {
			val lat = gpsTracker.latitude
			val lng = gpsTracker.longitude
			fetchLocationAddress(lat, lng)
			fetchWeather(gpsTracker.latitude, gpsTracker.longitude)
		} catch (e: Exception) {
			e.printStackTrace()
			// Saved coordinates are stored as raw double bits
			val lat = java.lang.Double.longBitsToDouble(sharedPrefManager.latitude.toLong())
			val lng = java.lang.Double.longBitsToDouble(sharedPrefManager.longitude.toLong())
			fetchLocationAddress(lat, lng)
			fetchWeather(
				java.lang.Double.longBitsToDouble(sharedPrefManager.latitude.toLong()),
				java.lang.Double.longBitsToDouble(sharedPrefManager.longitude.toLong())
			)
		}
	}

	private fun onQuestionTypeClick(view: View) {
		// Question sets only the cultivation flag, symptom sets only the disease flag, and share
		// sets neither, which makes the type "general".
		setupQuestionType("Bagaimana cara...", "Tuliskan pertanyaan kamu", false, true, false)
	}

	private fun onSymptomTypeClick(view: View) {
		setupQuestionType("Tanaman saya terlihat...", "Deskripsikan masalah tanaman kamu", true, false, false)
	}

	private fun onShareTypeClick(view: View) {
		setupQuestionType("Tulis sesuatu...", "Bagikan sesuatu", false, false, true)
	}

	private fun onBackClick(view: View) {
		onBackPressed()
	}

	/**
	 * The four plant-part handlers do the same thing; which box was clicked matters only later,
	 * when submitQuestionRequest reads isChecked.
	 */
	private fun onSeverityOneClick(view: View) {
		binding.checkboxLayout.tvCheckboxNotChecked.visibility = View.GONE
	}

	private fun onSeverityTwoClick(view: View) {
		binding.checkboxLayout.tvCheckboxNotChecked.visibility = View.GONE
	}

	private fun onSeverityThreeClick(view: View) {
		binding.checkboxLayout.tvCheckboxNotChecked.visibility = View.GONE
	}

	private fun onSeverityFourClick(view: View) {
		binding.checkboxLayout.tvCheckboxNotChecked.visibility = View.GONE
	}

	/**
	 * Broadcasts a media-scan request for the file so that a captured photo can be indexed by the
	 * media store. A null path is ignored.
	 */
	private fun scanMediaFile(context: Context, path: String?) {
		if (path != null) {
			val intent = Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE")
			intent.data = Uri.fromFile(File(path))
			context.sendBroadcast(intent)
		}
	}

	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
			try {
				// Exceptions thrown inside the coroutine go to this handler, which shows a toast.
				// The surrounding try only catches failures while the coroutine is being launched.
				val handler = CoroutineExceptionHandler { _, throwable ->
                    throwable.printStackTrace()
                    val message = throwable.localizedMessage ?: getString(R.string.picture_gagal_mengambil_gambar)
                    Toast.makeText(this@CommunityAddPostActivity, message, Toast.LENGTH_SHORT).show()
                }
				GlobalScope.launch(Dispatchers.Main + handler) {
					// With no data URI, the coroutine ends without adding an image.
					val uri = data?.data ?: return@launch
					imageUri = uri
					hasImageSelected = true
					imagePath = imageUri.path!!
					// The path returned by ImageUploader.upload replaces the raw URI path. That
					// returned path is what goes into the list and is later sent to
					// viewModel.uploadPhoto.
					imagePath = ImageUploader.upload(this@CommunityAddPostActivity, imagePath, false, imageUri)
					binding.imageEmpty.visibility = View.GONE
					Log.d(logTag, "mTakePhotoPath : $imagePath")
					addImageToList()
				}
			} catch (e: Exception) {
				e.printStackTrace()
				utilsManager.showMessage(this, resources.getString(R.string.photonotfound))
			}
		} else if (requestCode == REQUEST_CAPTURE_IMAGE && resultCode == RESULT_OK) {
			// imagePath was set by createImageFile before the camera was launched, so it points to
			// the file the camera wrote.
			Log.d(logTag, "mTakePhotoPath : $imagePath")
			scanMediaFile(this, imagePath)
			scaleAndSaveImage()
			binding.imageEmpty.visibility = View.GONE
			addImageToList()
		} else if (requestCode == REQUEST_CHOOSE_PLANT && resultCode == RESULT_OK) {
			setupPlantSelection()
			binding.selectPlant.visibility = View.GONE
			binding.cropLayout.visibility = View.VISIBLE
			binding.plantNotChosen.visibility = View.GONE
			if (data != null) {
				// The "selectedPlant" key must match the extra that the plant chooser puts into
				// its result.
				val plant: ChoosePlantModel? = data.getParcelableExtra("selectedPlant")
				plantId = plant!!.idPlant
				binding.cropFruitImage.setImageResource(plant.idDrawable!!)
				binding.cropFruitName.text = plant.plantName
			}
		}
	}

	/**
	 * Decodes the captured photo twice. The first pass reads only its size; the second pass
	 * decodes it downsampled toward the 540 by 844 target, and the result is inserted into the
	 * media store.
	 */
	private fun scaleAndSaveImage() {
		val bmOptions = BitmapFactory.Options()
		bmOptions.inJustDecodeBounds = true
		BitmapFactory.decodeFile(imagePath, bmOptions)
		val photoW = bmOptions.outWidth
		val photoH = bmOptions.outHeight
		// Integer division floors each ratio. Example: 2160 by 3376 gives min(4, 4) = 4, which
		// decodes to 540 by 844. A photo narrower than 540 gives 0, which the decoder treats like
		// 1, and the decoder rounds a value such as 3 down to 2.
		val scaleFactor = Math.min(photoW / 540, photoH / 844)
		Log.d(logTag, "Dimension of the view and bitmap : \n" +
                "                targetW : " + 540 + "\n" +
                "                 targetH : " + 844 + "\n" +
                "                 photoW : " + photoW + "\n" +
                "                 photoH : " + photoH + "\n" +
                "                 scaleFactor : " + scaleFactor
        )
		bmOptions.inJustDecodeBounds = false
		bmOptions.inSampleSize = scaleFactor
		bmOptions.inPurgeable = true
		val bitmap = BitmapFactory.decodeFile(imagePath, bmOptions)
		val out = ByteArrayOutputStream()
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
		// Inserts the bitmap into the media store with imageFileName as its title and points
		// imageUri at the new entry. imagePath still names the original file, and that path is
		// what addImageToList stores.
		imageUri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, imageFileName, null))
	}

	/**
	 * The first image builds the layout manager, listener and adapter. Later images only refresh
	 * the adapter. If deletions empty the list, the next add reaches size 1 again and rebuilds the
	 * adapter.
	 */
	private fun addImageToList() {
		val item = ImageItem(false, "", imagePath)
		imageAnswerModelList.add(item)
		if (imageAnswerModelList.size == 1) {
			showImageList()
			// Must run before setListener below, because it assigns the lateinit onCLickListener.
			setupImageAdapter()
			binding.problemsImageList.layoutManager = LinearLayoutManager(
				this, LinearLayoutManager.HORIZONTAL, false
			)
			adapterImageAnswer = ImageQuestionAdapter(this, imageAnswerModelList)
			adapterImageAnswer.setListener(onCLickListener)
			binding.problemsImageList.adapter = adapterImageAnswer
		} else {
			adapterImageAnswer.updateImages(imageAnswerModelList)
		}
	}

	private fun showImageList() {
		binding.imageLayout.root.visibility = View.GONE
		binding.problemsImageList.visibility = View.VISIBLE
	}

	private fun setupImageAdapter() {
		onCLickListener = object : ImageQuestionAdapter.ImageActionListener {
			// Removes the item by adapter position. When the last image is removed, the
			// placeholder comes back.
			override fun onDelete(position: Int, imagePath: String) {
				imageAnswerModelList.removeAt(position)
				adapterImageAnswer.updateImages(imageAnswerModelList)
				if (imageAnswerModelList.size == 0) {
					showPlaceholder()
				}
			}

			override fun onPictureClick(position: Int, imageUrl: String) {
				val intent = Intent(
					this@CommunityAddPostActivity,
					ImageViewerActivity::class.java
				)
				// The "imageurl" key must match what ImageViewerActivity reads. The value passed
				// is the local path held by the item.
				intent.putExtra("imageurl", imageUrl)
				startActivity(intent)
			}
		}
	}

	/**
	 * Returns false as soon as one permission is missing, so both location permissions must be
	 * granted.
	 */
	private fun hasLocationPermissions(): Boolean {
		for (permission in locationPermissions) {
			if (ContextCompat.checkSelfPermission(
					baseContext,
					permission
				) != PackageManager.PERMISSION_GRANTED
			) {
				return false
			}
		}
		return true
	}

	private fun requestLocationPermissions() {
		ActivityCompat.requestPermissions(
			this, locationPermissions, REQUEST_LOCATION_PERMISSION
		)
	}

	/**
	 * Switches to the form step for any purpose. The plant-part checkboxes and the severity group
	 * are hidden for every type. The title hint goes to problemDesc as a hint, while the body
	 * placeholder is set as real text in problemTitle.
	 */
	private fun setupQuestionType(
		titlePlaceholder: String,
		bodyPlaceholder: String,
		isDisease: Boolean,
		isCultivation: Boolean,
		isGeneral: Boolean
	) {
		binding.addPostScroll.visibility = View.VISIBLE
		binding.purposeLayout.root.visibility = View.GONE
		binding.sendButton.visibility = View.VISIBLE
		binding.checkboxLayout.root.visibility = View.GONE
		binding.radioGroupLayout.root.visibility = View.GONE
		binding.problemDesc.hint = titlePlaceholder
		binding.problemTitle.setText(bodyPlaceholder)
		binding.divider1.visibility = View.GONE
		binding.divider2.visibility = View.GONE
		binding.toolbar.title = resources.getString(R.string.tanya_komunitas_title_budidaya)
		isDiseaseType = isDisease
		isCultivationType = isCultivation
		isOnFirstStep = false
	}

	/**
	 * The user must be logged in and the description non-empty before anything is uploaded or
	 * sent.
	 */
	private fun submitQuestion() {
		if (SharedPrefManager(this).isLoggedIn()) {
			if (validateDescription()) {
				if (imageAnswerModelList.size > 0) {
					// Fresh lists and a fresh count, so only paths returned by this submit's
					// uploads are sent.
					imagePaths = ArrayList()
					thumbnailPaths = ArrayList()
					uploadedImageCount = 0
					// Starts the upload chain at index 0. onImageUploaded continues it and
					// finally calls submitQuestionRequest.
					viewModel.uploadPhoto(userId, imageAnswerModelList[uploadedImageCount].getmTakePhotoPath())
				} else {
					submitQuestionRequest()
				}
			}
		} else {
			// Opens the login prompt and leaves the form, including its images, as it is.
			startActivity(Intent(this, NotLoginActivity::class.java))
		}
	}

	/**
	 * Only a zero-length description fails, so text made only of spaces passes.
	 */
	private fun validateDescription(): Boolean {
		if (binding.problemDesc.text.toString().length == 0) {
			binding.problemDescEmpty.visibility = View.VISIBLE
			return false
		}
		return true
	}

	/**
	 * Example with three images: submit uploads index 0; callback 1 uploads index 1; callback 2
	 * uploads index 2; callback 3 equals the list size and sends the post. A null original or
	 * thumbnail is skipped, so the two path lists can differ in length.
	 */
	private fun onImageUploaded(model: ImageResponseModel?) {
		Log.d(logTag, "UPLOADED")
		uploadedImageCount++
		Log.d(logTag, "callUploadImageFinished " + uploadedImageCount + " upload image : " + model!!.originalImage)
		Log.d(logTag, "callUploadImageFinished " + uploadedImageCount + " upload image : " + model.thumbnailImage)
		model.originalImage?.let { imagePaths?.add(it) }
		model.thumbnailImage?.let { thumbnailPaths?.add(it) }
		if (uploadedImageCount == imageAnswerModelList.size) {
			submitQuestionRequest()
		} else {
			viewModel.uploadPhoto(userId, imageAnswerModelList[uploadedImageCount].getmTakePhotoPath())
		}
	}

	/**
	 * An error ends the chain at the image that failed. The next submit resets the lists and the
	 * counter and starts again from index 0.
	 */
	private fun onUploadError(error: String) {
		ToastHelper.show(this, "Koneksi terputus...")
		Log.e(logTag, "showErrorUploadImage upload image: $error")
	}

	/**
	 * LOADING shows the shared dialog, DONE and ERROR dismiss it, and any other state leaves it
	 * unchanged.
	 */
	private fun onUploadLoadingState(state: State?) {
		when (state) {
			State.LOADING -> {
				Log.d(logTag, "loading upload image")
				loadingDialog.show()
			}

			State.DONE, State.ERROR -> {
				Log.d(logTag, "hideLoadingUploadImage upload image")
				loadingDialog.dismiss()
			}

			else -> {}
		}
	}

	/**
	 * Builds the request from the form and cached values. Plant parts are coded "0" to "3" for
	 * leaf, stem, fruit and root in that order; severity is 0 to 2, or -1 when no radio button is
	 * checked.
	 */
	private fun submitQuestionRequest() {
		val model = SendQuestionRequestModel()
		val question = QuestionRequestModel()
		val plantPart = ArrayList<String>()
		if (binding.checkboxLayout.checkBoxLeaf.isChecked) {
			plantPart.add("0")
		}
		if (binding.checkboxLayout.checkBoxStem.isChecked) {
			plantPart.add("1")
		}
		if (binding.checkboxLayout.checkBoxFruit.isChecked) {
			plantPart.add("2")
		}
		if (binding.checkboxLayout.checkBoxRoot.isChecked) {
			plantPart.add("3")
		}
		// When no upload has ever run, the path lists are null and the model's own defaults for
		// images and thumbnails stay in place.
		this.imagePaths?.let { question.images = it }
		this.thumbnailPaths?.let { question.thumbnails = it }
		question.severity = when (binding.radioGroupLayout.radioGroup.checkedRadioButtonId) {
			binding.radioGroupLayout.btnSome.id -> 0
			binding.radioGroupLayout.btnMany.id -> 1
			binding.radioGroupLayout.btnAll.id -> 2
			else -> -1
		}
		question.maxTemperature = this.maxTemperature
		question.plantPart = plantPart
		question.plant = this.plantId
		question.description = binding.problemDesc.text.toString()
		question.lon = longitude
		question.location = this.location
		question.lat = latitude
		question.minTemperature = this.minTemperature
		// Disease takes precedence over cultivation, and general is used only when both flags are
		// false.
		question.type = if (isDiseaseType) "disease" else if (isCultivationType) "cultivation" else "general"
		question.climateData = this.climateData
		model.userId = this.userId
		model.post = question
		// Logs one event with the main parameters, then one more "ask_community" event for each
		// checked part, each carrying only plantPart. Leaf and root checked gives three events.
		val k0 = firebaseAnalytics
		k0.logEvent("ask_community") {
			param("user", userId)
			param("plant", plantId)
			param("location", location)
			param("severity", question.severity.toString())
			param("type", question.type.toString())
			param("lon", longitude.toString())
			param("lat", latitude.toString())
		}
		for (item in plantPart) {
			firebaseAnalytics.logEvent("ask_community") {
				param("plantPart", item)
			}
		}
		// The outcome comes back through the sendQuestion observers, which call onSendSuccess or
		// onSendError.
		viewModel.sendQuestion(model)
	}

	private fun onSendLoadingState(state: State?) {
		when (state) {
			State.LOADING -> {
				Log.d(logTag, "showLoadingSendQuestion")
				loadingDialog.show()
			}

			State.DONE, State.ERROR -> {
				Log.d(logTag, "hideLoadingSendQuestion")
				loadingDialog.dismiss()
			}

			else -> {}
		}
	}

	/**
	 * Finishes after opening the confirmation screen, so going back from there does not return to
	 * the filled form.
	 */
	private fun onSendSuccess(model: SendQuestionResponseModel?) {
		Log.d(logTag, "callSendQuestionFinished")
		startActivity(Intent(this, PertanyaanKomunitasTerkirimActivity::class.java))
		finish()
	}

	private fun onSendError(error: String?) {
		utilsManager.showMessage(this, "Koneksi terputus..")
		Log.e(logTag, "sendError: $error")
	}

	/**
	 * From the form step, back returns to the purpose picker and keeps the text and images
	 * entered; only from the picker does it leave the screen.
	 */
	override fun onBackPressed() {
		if (isOnFirstStep) {
			super.onBackPressed()
		} else {
			binding.toolbar.title = ""
			isOnFirstStep = true
			binding.addPostScroll.visibility = View.GONE
			binding.purposeLayout.root.visibility = View.VISIBLE
			binding.sendButton.visibility = View.INVISIBLE
		}
	}

	/**
	 * Disposes every subscription added to the composite, including each refresh subject's, so no
	 * callback touches views after destroy.
	 */
	override fun onDestroy() {
		compositeDisposable.dispose()
		super.onDestroy()
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// The home item finishes the screen directly, without the step logic in onBackPressed.
		if (item.itemId == android.R.id.home) {
			finish()
			return true
		}
		return super.onOptionsItemSelected(item)
	}

	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
		if (requestCode == REQUEST_LOCATION_PERMISSION) {
			// Any single grant, such as coarse location alone, counts as success. Success then
			// repeats the fix, save and refresh steps from initViews.
			val success = grantResults.any { result -> result == PackageManager.PERMISSION_GRANTED }
			val prefManager = SharedPrefManager(this)
			if (success) {
				prefManager.setLocationEnabled(true)
				gpsTracker.startTracking(this@CommunityAddPostActivity)
				val location = gpsTracker.location
				if (location != null) {
					latitude = location.latitude
					longitude = location.longitude
					prefManager.saveLatLng(latitude, longitude)
				} else {
					latitude = 0.0
					longitude = 0.0
				}
				loadSavedLocation()
				refreshLocationAndWeather()
			} else {
				prefManager.setLocationEnabled(false)
				val message = resources.getString(R.string.mohonberipermission)
				ToastHelper.show(this@CommunityAddPostActivity, message)
			}
		}
		if (requestCode == REQUEST_STORAGE_PERMISSION) {
			// The storage result is judged by checking all three camera permissions again, not by
			// grantResults.
			if (hasCameraPermissions()) {
				showImageSourceDialog()
			} else {
				val message = resources.getString(R.string.mohonberipermission)
				Toast.makeText(this@CommunityAddPostActivity, message, Toast.LENGTH_SHORT).show()
			}
		}
	}

	/**
	 * Shows the location text cached in preferences and keeps it in location, the value that is
	 * sent with the post.
	 */
	private fun loadSavedLocation() {
		location = SharedPrefManager(this).location
		binding.locationLayout.locationText.text = location
	}

	/**
	 * Saves a fresh fix when one exists; otherwise shows the cached location text again. The
	 * temperature comes from the cached weather JSON at currently.temperature and is rounded, so
	 * 27.6 shows as 28; when it is missing, "NaN" is shown.
	 */
	private fun refreshLocationAndWeather() {
		try {
			val currentLocation = gpsTracker.location
			if (currentLocation != null) {
				val lat = currentLocation.latitude
				val lng = currentLocation.longitude
				SharedPrefManager(this).saveLatLng(lat, lng)
			} else {
				val lat: Double = SharedPrefManager(this).latLng.first
				val lng: Double = SharedPrefManager(this).latLng.second
				location = SharedPrefManager(this).location
				binding.locationLayout.locationText.text = location
			}
			val weather = sharedPrefManager.weather
			val temperature = weather?.getAsJsonObject("currently")?.get("temperature")?.asDouble?.roundToInt() ?: "NaN"
			binding.locationLayout.temperatureText.text = "$temperature \u2103"
		} catch (e: Exception) {
			Logger.error("exception get location : ${e.message}")
			// Any exception replaces the location with this fixed text, and that text is what
			// submitQuestionRequest sends.
			location = "Lokasi tidak diketahui"
			binding.locationLayout.locationText.text = location
		}
	}

	/**
	 * gotoSelectPlant, addPicture and sendQuestion are public and take a View, so they can be
	 * bound as click handlers.
	 */
	fun gotoSelectPlant(view: View) {
		launchChoosePlant()
	}

	fun addPicture(view: View) {
		if (hasCameraPermissions()) {
			showImageSourceDialog()
		} else {
			// Requests all three permissions; the answer comes back under
			// REQUEST_STORAGE_PERMISSION and opens the source dialog if granted.
			ActivityCompat.requestPermissions(
				this, arrayOf(
					"android.permission.READ_EXTERNAL_STORAGE",
					"android.permission.WRITE_EXTERNAL_STORAGE",
					"android.permission.CAMERA"
				),
				REQUEST_STORAGE_PERMISSION
			)
		}
	}

	private fun showImageSourceDialog() {
		val dialog = PictureSourceDialog(this)
		dialog.show()
		// The dialog calls back with true for the camera and false for the gallery.
		dialog.setListener { useCamera -> onImageSourceChosen(useCamera) }
	}

	private fun onImageSourceChosen(useCamera: Boolean) {
		if (useCamera) {
			dispatchTakePicture()
		} else {
			openGallery()
		}
	}

	/**
	 * Runs only when some app can handle image capture. The photo file is created first, which
	 * also sets imagePath. If creating it fails, nothing is launched and no message is shown.
	 */
	private fun dispatchTakePicture() {
		val intent = Intent("android.media.action.IMAGE_CAPTURE")
		if (intent.resolveActivity(packageManager) != null) {
			var photoFile: File? = null
			try {
				photoFile = createImageFile()
			} catch (e: IOException) {
				e.printStackTrace()
			}
			if (photoFile != null) {
				// The authority string must match the FileProvider declared for the app, or
				// getUriForFile throws.
				val uri = FileProvider.getUriForFile(
					this, "com.welnovel.drtania.fileprovider",
					photoFile
				)
				intent.putExtra("output", uri)
				startActivityForResult(intent, REQUEST_CAPTURE_IMAGE)
			}
		}
	}

	private fun openGallery() {
		val intent = Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
		startActivityForResult(intent, REQUEST_PICK_IMAGE)
	}

	/**
	 * Shows or hides the loading dialog by isLoadingVisible whenever the screen resumes.
	 */
	override fun onResume() {
		super.onResume()
		if (isLoadingVisible) {
			loadingDialog.show()
		} else {
			loadingDialog.dismiss()
		}
	}

	fun sendQuestion(view: View) {
		// Hides the keyboard before validation, so the error message for an empty description is
		// not covered.
		KeyboardUtils.hide(this)
		submitQuestion()
	}

	@Throws(IOException::class)
	private fun createImageFile(): File {
		// The name is a fixed prefix plus the day in yyyyMMdd form. createTempFile adds its own
		// unique part, so two photos taken on the same day get separate files. It sets both
		// imagePath and imageFileName for the capture result.
		imageFileName = "Tania" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
		val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
		val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir)
		imagePath = imageFile.absolutePath
		Log.d(logTag, "path fotonya : $imagePath")
		return imageFile
	}

	private fun hasCameraPermissions(): Boolean {
		for (permission in cameraPermissions) {
			if (ContextCompat.checkSelfPermission(
					baseContext, permission
				) != PackageManager.PERMISSION_GRANTED
			) {
				return false
			}
		}
		return true
	}

	/**
	 * Reverses showImageList: the placeholder is shown again and the image row is hidden.
	 */
	private fun showPlaceholder() {
		binding.imageLayout.root.visibility = View.VISIBLE
		binding.problemsImageList.visibility = View.GONE
	}

	/**
	 * Parses the geocoding JSON. A non-empty plus_code compound_code lets it walk the first
	 * result's address_components; each component is classified by the first entry of its types,
	 * and a level that is absent is saved as "".
	 */
	private fun fetchLocationAddress(latitude: Double, longitude: Double) {
		WeatherApi.getGeoLocation(latitude, longitude, compositeDisposable, { location ->
            try {
                val plus: String = location.getAsJsonObject("plus_code").get("compound_code").asString
                if (plus.isNotEmpty()) {
                    var cityName = ""
                    var districtName = ""
                    var province = ""
                    val addressComponents = location.getAsJsonArray("results")[0].asJsonObject.getAsJsonArray("address_components")
                    for (jsonElement in addressComponents) {
                        val obj = jsonElement.asJsonObject
                        val type = obj["types"].asJsonArray[0].asString
                        when (type) {
                            "administrative_area_level_1" -> province = obj["short_name"].asString
                            "administrative_area_level_2" -> cityName = obj["short_name"].asString
                            "administrative_area_level_3" -> districtName = obj["short_name"].asString
                        }
                    }
                    sharedPrefManager.city = cityName
                    sharedPrefManager.district = districtName
                    sharedPrefManager.province = province
                }
                // The timestamp is saved and flag 1 is emitted even when the compound code is
                // empty. A parse exception shows a toast and emits nothing.
                sharedPrefManager.lastLocationTime = Calendar.getInstance().time.time
                locationEmitter?.onNext(1)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastHelper.show(this@CommunityAddPostActivity, "Terjadi kesalahan saat mendapatkan informasi lokasimu.")
            }
        }, {
            Logger.info("NoLocation onLocation")
        })
	}

	/**
	 * Stores the raw weather JSON under weatherKey, where refreshLocationAndWeather later reads
	 * the temperature. It then records the time and emits flag 2; an error callback only logs.
	 */
	private fun fetchWeather(latitude: Double, longitude: Double) {
		try {
            WeatherApi.getWeather(latitude, longitude, compositeDisposable, { weather ->
                sharedPrefManager.setWeatherData(sharedPrefManager.weatherKey, weather.toString())
                sharedPrefManager.lastWeatherTime = Calendar.getInstance().time.time
                locationEmitter?.onNext(2)
            }) { err: String ->
                Logger.info("NoLocation OnWeather $err")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show(this@CommunityAddPostActivity, "Terjadi kesalahan saat mendapatkan informasi cuaca di lokasimu.")
        }
	}

	/**
	 * Each request code is distinct so that onActivityResult and onRequestPermissionsResult can
	 * tell which request a result belongs to.
	 */
	companion object {
		private const val REQUEST_PICK_IMAGE = 312
		private const val REQUEST_CAPTURE_IMAGE = 918
		private const val REQUEST_STORAGE_PERMISSION = 10
		private const val REQUEST_LOCATION_PERMISSION = 812
		private const val REQUEST_CHOOSE_PLANT = 142
		/**
		 * hasLocationPermissions needs both entries granted, while onRequestPermissionsResult
		 * accepts either one.
		 */
		private val locationPermissions = arrayOf(
			"android.permission.ACCESS_FINE_LOCATION",
			"android.permission.ACCESS_COARSE_LOCATION"
		)
	}
}
