/*
 * Shows the signed-in user's profile in an editable form and sends the edited profile back through
 * AccountViewModel as a multipart form. onCreate reads the stored user once, fills the fields,
 * avatar, interest list and spinners, then attaches listeners and ViewModel observers. A new photo
 * comes from the camera or the gallery after a permission check, and onActivityResult records its
 * path in imagePath. Interests are replaced by the result of CropPickerUpdatePage. Save checks the
 * form, builds the request from the fields, GPS coordinates and imagePath, and a returned user is
 * stored in the session before the app moves to NavigationActivity.
 */
package com.welnovel.drtania.mvvm.feature.profile

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.google.android.material.appbar.MaterialToolbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import base.AppActivity
import com.bumptech.glide.request.RequestOptions
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Locale
import app.camera.viewfinder.KeyboardUtils
import kotlin.math.abs
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.binding.EditProfilePageBinding
import interest.InterestAdapter
import adapter.TypeSpinnerAdapter
import com.bumptech.glide.load.engine.DiskCacheStrategy
import account.viewmodel.AccountViewModel
import app.dialog3.LoadingDialog
import app.photo.GpsTracker
import app.photo.PhotoUtils
import app.photo.ResourceUtils
import app.photo.TextFormatter
import app.photo.ToastHelper
import utils.CircleTransform as CircleCropTransformation
import session.UserSessionStore

import session.getValue
/**
 * The photo path, interest list and loaded user are kept in fields because the camera, gallery,
 * picker and permission results all arrive in separate callbacks.
 */
class EditProfileActivity : AppActivity() {

    /**
     * The photo to upload. An empty string means no new picture, and submitProfile then adds no
     * profpic part. It is set from the gallery query or copied from pendingImagePath.
     */
    private var imagePath: String = ""
    /**
     * The file the camera writes into. It becomes imagePath only when the camera reports OK.
     */
    private var pendingImagePath: String = ""
    /**
     * Assigned first in onCreate, before any method that reads it runs.
     */
    private lateinit var binding: EditProfilePageBinding
    /**
     * Supplies the lon and lat values in the request. It is initialized in onCreate, before any
     * save can happen.
     */
    private lateinit var tracker: GpsTracker
    private lateinit var userDataManager: UserSessionStore
    /**
     * Scoped to this activity, so its LiveData observers live as long as the screen.
     */
    private val viewModel: AccountViewModel by viewModels()

    /**
     * Opened on LOADING and closed on DONE or ERROR by the userState observer.
     */
    private var loadingDialog: LoadingDialog? = null
    /**
     * Read once in onCreate. The id and phone number sent on save come from here, not from the
     * form. If it or its userInfo is null, submitProfile builds no request.
     */
    private var currentUser: UserJsonModel? = null
    private var interestAdapter: InterestAdapter? = null
    /**
     * Interest ids sent as interest[0], interest[1] and so on. The list from the stored user is
     * replaced by the picker's result.
     */
    private var interests: List<String>? = null
    /**
     * Content type given to the profpic part of the upload.
     */
    private val mediaType = "image/png".toMediaType()


    companion object {
        // Routes the picker's result to the interest branch of onActivityResult. It must differ
        // from 1 (camera) and 100 (gallery), which share the same method.
        private const val REQUEST_INTEREST: Int = 1451
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = EditProfilePageBinding.inflate(layoutInflater)
        // The binding's views must be attached before bindProfileData and setupListeners touch
        // them.
        setContentView(binding.root)
        FirebaseAnalytics.getInstance(this)
        userDataManager = UserSessionStore.getInstance()
        // The session value is cast to a nullable model, so a missing user leaves currentUser null
        // and the screen shows empty fields.
        currentUser = userDataManager.getUserData(this).getValue() as UserJsonModel?
        val keyboardUtils = KeyboardUtils()
        tracker = GpsTracker.getInstance()
        // The tracker has to be initialized here because submitProfile reads its coordinates
        // later.
        tracker.initialize(this)


        // Initialize loading dialog
        loadingDialog = LoadingDialog(this).apply {
            // Back presses cannot close the dialog, so it stays up until the request reports DONE
            // or ERROR.
            setCancelable(false)
            // The transparent window lets only the dialog's own layout show.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Configure toolbar
        ToastHelper.setupActivity(this)
        val toolbar: MaterialToolbar = binding.toolbar
        ToastHelper.setupToolbar(toolbar, getString(R.string.edit_profile), this)
        // The fields are filled before setupListeners attaches the TextWatchers, so the prefilled
        // text does not toggle the error labels.
        bindProfileData()
        setupListeners()
        // Observers are registered last. A response can only follow a save, which needs the
        // listeners set up above.
        observeViewModel()

    }

    /**
     * Each observer is bound to this activity's lifecycle and stops when it is destroyed.
     */
    private fun observeViewModel() {
        // Profile saved successfully
        viewModel.user.observe(this) { model ->
            userDataManager.saveUser(this, model)
            // The new model is saved to the session first. Then NavigationActivity starts and this
            // screen finishes, so Back does not return to the form.
            val intent = Intent(this, NavigationActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Loading state
        viewModel.userState.observe(this) { state ->
            when (state) {
                // Other states leave the dialog as it is.
                State.LOADING -> loadingDialog?.show()
                State.DONE, State.ERROR -> loadingDialog?.dismiss()
                else -> {}
            }
        }

        // Error
        viewModel.userError.observe(this) { msg ->
            ToastHelper.showToast(this, msg)
            // The error is both shown to the user and logged under the activity's class name.
            Log.e(localClassName, msg)
        }
    }


    /**
     * Runs once storage permission is available. It offers camera or gallery, and each choice
     * starts an activity whose result comes back through onActivityResult.
     */
    private fun onPermissionGranted() {
        PhotoUtils.showImagePickerDialog(this, {
            // onCamera callback: open camera and capture full resolution image
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no camera app can handle the intent, the camera choice does nothing.
            if (intent.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    photoFile = PhotoUtils.createImageFile(this)
                    // The camera result for request 1 is read back from pendingImagePath, not from the
                    // result intent, so the path must be stored before the camera is launched.
                    photoFile?.let { pendingImagePath = it.absolutePath }
                } catch (ex: IOException) {
                    // If the file cannot be created, photoFile stays null and the camera is not
                    // launched.
                    ex.printStackTrace()
                }
                // The file is exposed through FileProvider because the camera app needs a content
                // URI it can write to.
                photoFile?.let { file ->
                    val photoUri: Uri = FileProvider.getUriForFile(
                        this,
                        "com.welnovel.drtania.fileprovider",
                        file
                    )
                    // EXTRA_OUTPUT makes the camera write the full-size photo into the file, so
                    // the result intent carries no image data.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // Request code 1 selects the camera branch of onActivityResult.
                    startActivityForResult(intent, 1)
                }
            }
        }, {
            // onGallery callback: open photo gallery
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            // Request code 100 selects the gallery branch, which turns the returned URI into a
            // file path.
            startActivityForResult(intent, 100)
        })
    }

    /**
     * Sends updated profile data and image to the ViewModel as a multipart request.
     */
    private fun submitProfile() {
        // Every spinner adapter is built from a list of strings, so the selected item casts to
        // String.
        val selectedType = binding.spinnerTypeFarmer.selectedItem as String
        val selectedPurpose = binding.spinnerTypePurpose.selectedItem as String
        val selectedLandFormat = binding.spinnerLandMetric.selectedItem as String

        // If currentUser or its userInfo is null, builder stays null. Every later step uses ?. or
        // a null check, so nothing is sent.
        val builder = currentUser?.userInfo?.let { userInfo ->
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("id", userInfo.id)
                .addFormDataPart("name", binding.etName.text.toString())
                .addFormDataPart("username", binding.etUsername.text.toString())
                .addFormDataPart("email", binding.etEmail.text.toString())
                .addFormDataPart("phone_number", userInfo.phone)
                .addFormDataPart("lon", tracker.longitude.toString())
                .addFormDataPart("lat", tracker.latitude.toString())
                .addFormDataPart("purpose", selectedPurpose)
                .addFormDataPart("type_of_farmer", selectedType)
                .addFormDataPart("address_city", binding.etCity.text.toString())
                .addFormDataPart("land_area", binding.etLandArea.text.toString())
                .addFormDataPart("land_area_format", selectedLandFormat)
        }

        // Add interests
        interests?.forEachIndexed { index, interestId ->
            builder?.addFormDataPart("interest[$index]", interestId)
        }

        // Attach image if selected
        if (imagePath.isNotEmpty() && builder != null) {
            // Takes everything after the last slash, for example "/sdcard/Pictures/IMG_7.jpg"
            // gives "IMG_7.jpg". With no slash, lastIndexOf returns -1, +1 gives 0, and the whole
            // path is used.
            val filename = imagePath.substring(imagePath.lastIndexOf("/") + 1)
            // The file is read from imagePath only when the request body is written, so the file
            // must still exist at that point.
            builder.addFormDataPart(
                "profpic",
                filename,
                RequestBody.create(mediaType, File(imagePath))
            )
        }

        // Send to ViewModel
        builder?.build()?.let { viewModel.loadUser(it) }
    }

    /**
     * Generates a placeholder profile image with initials
     */

    private fun createInitialsBitmap(initials: String, width: Int?, height: Int?): Bitmap {
        // Both sizes must be non-null, or the !! throws. bindProfileData passes 300 by 300.
        val bitmap = Bitmap.createBitmap(width!!, height!!, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply {
            // Fills the whole bitmap so the placeholder has a solid background behind the letters.
            drawColor(Color.LTGRAY) // Background color
        }

        Paint().apply {
            style = Paint.Style.FILL
            color = Color.GRAY // Text color
            isAntiAlias = true
            // The size is in pixels, so the letters take the same share of the fixed 300-pixel
            // bitmap on every screen.
            textSize = 96f
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
        }.also { paint ->
            val bounds = Rect()
            // Measures the letters so the baseline can be lowered by half their height.
            paint.getTextBounds(initials, 0, initials.length, bounds)
            // With Align.CENTER, x is the horizontal middle. For a 300-pixel canvas and a text
            // height of 70, y = 150 + 35 = 185, which centers the letters vertically.
            canvas.drawText(
                initials,
                (canvas.width / 2).toFloat(),
                (canvas.height / 2 + abs(bounds.height()) / 2).toFloat(),
                paint
            )
        }

        // The bitmap is new on every call and is not cached, despite the caller's variable name.
        return bitmap
    }

    /**
     * Binds current user profile data to the UI fields
     */
    private fun bindProfileData() {
        // Generate initials for fallback avatar
        val name = currentUser?.userInfo?.name ?: ""
        // Splits the name on runs of whitespace, for example "Budi Santoso" gives ["Budi",
        // "Santoso"] and "" gives [""].
        val nameparts = name.split("\\s+".toRegex()).toTypedArray()
        // The cases give "BS" for "Budi Santoso", "RI" for "Rina", "A" for "A", and an empty
        // string for an empty name.
        val initials = when {
            nameparts.isEmpty() -> "AN"
            // A one-word name uses its first two letters, or its only letter.
            nameparts.size < 2 -> nameparts[0].let { if (it.length > 1) it.substring(0, 2) else it }
                .uppercase(Locale.ROOT)

            else ->
                nameparts[0].substring(0, 1).uppercase(Locale.ROOT) + nameparts[1].substring(
                    0,
                    1
                ).uppercase(Locale.ROOT)
        }

        //  placeholder avatar
        val cachedBitmap = createInitialsBitmap(initials, 300, 300)
        // Used as both the placeholder and the error image, so the initials show while the photo
        // loads and if it fails.
        val placeholderDrawable = BitmapDrawable(cachedBitmap)

        //  Glide options
        val requestOptions = RequestOptions()
            .centerInside()
            .placeholder(placeholderDrawable)
            .error(placeholderDrawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)


        //  Load profile picture with initials as placeholder
        Glide.with(this)
            .load(currentUser?.userInfo?.profilePictureUrl)
            .apply(requestOptions)
            .apply(RequestOptions().transform(CircleCropTransformation(this)))
            .into(binding.ivProfilePicture)

        // Bind text fields
        binding.etUsername.setText(currentUser?.userInfo?.username)
        // setText runs before the watchers exist, so filling the field does not change the error
        // labels.
        binding.etName.setText(currentUser?.userInfo?.name)
        // The city comes from the nested farmerAddress and stays empty if either level is null.
        binding.etCity.setText(currentUser?.userInfo?.farmerAddress?.city)
        // A null email is shown as an empty field.
        binding.etEmail.setText(currentUser?.userInfo?.email)
        // The land area is turned into text here, and a null area leaves the field empty.
        binding.etLandArea.setText(
            currentUser?.userInfo?.landArea?.toString()?.let { area ->
                ResourceUtils
                // Replaces a dot with a comma, for example 12.5 shows as "12,5". The field then
                // keeps that form when read back in submitProfile.
                if (area.contains(".")) area.replace(".", ",") else area

            }
        )


        //  interests form
        interests = currentUser?.userInfo?.interest
        // The interests are listed in one horizontal row.
        binding.rvInterest.layoutManager =
            LinearLayoutManager(this@EditProfileActivity, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the same list as interests. A picker result replaces both through
        // updateData.
        interestAdapter = InterestAdapter(this, interests)
        binding.rvInterest.adapter = interestAdapter

        // spinner farmer type
        ArrayList<String>().apply { addAll(listOf("skip", "fields", "hydroponic", "home_garden")) }
            .let { types ->
                binding.spinnerTypeFarmer.adapter = TypeSpinnerAdapter(this, types)
                // If typeOfFarmer is null, no selection is set and the spinner keeps its first
                // item.
                val selectedItem = currentUser?.userInfo?.typeOfFarmer
                if (selectedItem != null) {
                    if (selectedItem.isNotEmpty()) {
                        // Matches by exact value, for example "hydroponic" gives position 2. An
                        // unknown value gives -1, which falls back to 0 ("skip").
                        val selectedPosition = types.indexOfFirst { it == selectedItem }
                        // The selection is the position in the types list, so the list order must
                        // match what the server stores.
                        binding.spinnerTypeFarmer.setSelection(if (selectedPosition != -1) selectedPosition else 0)
                    } else {
                        // Set default to skip if no selection
                        binding.spinnerTypeFarmer.setSelection(0)
                    }
                }
            }

        //  spinner purpose
        ArrayList<String>().apply { addAll(listOf("skip", "production", "hobby", "self")) }
            .let { purposes ->
                binding.spinnerTypePurpose.adapter = TypeSpinnerAdapter(this, purposes)
                // A null purpose leaves the spinner on its first item.
                val selectedItem = currentUser?.userInfo?.purpose
                if (selectedItem != null) {
                    if (selectedItem.isNotEmpty()) {
                        // For example "hobby" gives position 2, and an unrecognized value falls
                        // back to 0.
                        val selectedPosition = purposes.indexOfFirst { it == selectedItem }
                        // Position 0 is "skip", the same fallback used for an empty value.
                        binding.spinnerTypePurpose.setSelection(if (selectedPosition != -1) selectedPosition else 0)
                    } else {
                        // Set default to skip if no selection
                        binding.spinnerTypePurpose.setSelection(0)
                    }
                }
            }

        //  spinner land area metric
        ArrayList<String>().apply { addAll(listOf("skip", "hectare", "m2")) }
            .let { metrics ->
                binding.spinnerLandMetric.adapter = TypeSpinnerAdapter(this, metrics, true)
                // A null format leaves the spinner on its first item.
                val selectedItem = currentUser?.userInfo?.landAreaFormat
                if (selectedItem != null) {
                    if (selectedItem.isNotEmpty()) {
                        // The positions are hard-coded and must stay in step with the metrics
                        // list: hectare is 1 and m2 is 2.
                        when (selectedItem) {
                            "hectare" -> binding.spinnerLandMetric.setSelection(1)
                            "m2" -> binding.spinnerLandMetric.setSelection(2)
                            else -> binding.spinnerLandMetric.setSelection(0)
                        }
                    } else {
                        // Set default to skip if no selection
                        binding.spinnerLandMetric.setSelection(0)
                    }
                }
            }
    }

    /**
     * Sets up UI listeners and validation logic
     */
    private fun setupListeners() {
        // Reset icons
        binding.ivResetName.setOnClickListener { clearNameField(binding, it) }
        // Each reset icon clears its field and shows that field's error label at once.
        binding.ivResetCity.setOnClickListener { clearCityField(binding, it) }
        // Same reset behavior as the name field, for the username.
        binding.ivResetUsername.setOnClickListener { clearUsernameField(binding, it) }
        // Same reset behavior as the name field, for the email.
        binding.ivResetEmail.setOnClickListener { clearEmailField(binding, it) }

        // Dynamic visibility on text change
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The error label shows only while the field is empty. It is visual only, because
                // onSaveClicked runs its own checks.
                binding.tvErrorName.visibility = if (s.isEmpty()) VISIBLE else GONE
            }
        })

        // The reset icon appears only while the field has focus.
        binding.etName.setOnFocusChangeListener { view, hasFocus ->
            toggleNameLabel(
                binding,
                view,
                hasFocus
            )
        }

        // The username error label follows the field's emptiness, as for the name.
        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The label updates on every edit, including a clear from the reset icon.
                binding.tvErrorUsername.visibility = if (s.isEmpty()) VISIBLE else GONE
            }
        })

        // The username reset icon follows focus.
        binding.etUsername.setOnFocusChangeListener { view, hasFocus ->
            toggleUsernameLabel(
                binding,
                view,
                hasFocus
            )
        }

        // The email watcher checks only for emptiness. The format is checked on save.
        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A non-empty but badly formed email hides this label, even though save will still
                // refuse it.
                binding.tvErrorEmail.visibility = if (s.isEmpty()) VISIBLE else GONE
            }
        })

        // The email reset icon follows focus.
        binding.etEmail.setOnFocusChangeListener { v, hasFocus ->
            toggleEmailLabel(
                binding,
                v,
                hasFocus
            )
        }

        // The city error label follows the field's emptiness.
        binding.etCity.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The label updates on every edit of the city field.
                binding.tvErrorCity.visibility = if (s.isEmpty()) VISIBLE else GONE
            }
        })

        // The city reset icon follows focus.
        binding.etCity.setOnFocusChangeListener { v, hasFocus ->
            toggleCityLabel(
                binding,
                v,
                hasFocus
            )
        }

        // Restricts the land area input through ToastHelper's decimal filter.
        ToastHelper.applyDecimalFilter(binding.etLandArea)

        // The photo flow starts with a permission check, not with the chooser.
        binding.tvAddImage.setOnClickListener { requestImagePermissionAndOpen(this, it) }
        // Validation happens in onSaveClicked, and only a valid form reaches submitProfile.
        binding.btnSave.setOnClickListener { onSaveClicked(binding, this, it) }
        // The current interests are passed to the picker, and its answer comes back under
        // REQUEST_INTEREST.
        binding.tvEditCrops.setOnClickListener { openInterestPicker(this, it) }
    }

    /**
     * Each branch needs both the matching request code and RESULT_OK. A cancelled camera, gallery
     * or picker falls through and changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when {
            // The gallery returns a content URI, and the path to upload is looked up from it.
            requestCode == 100 && resultCode == RESULT_OK -> {
                val projection = arrayOf(MediaStore.Images.Media.DATA)
                // Query the MediaStore to get the image file path from the selected image uri
                val c = contentResolver.query(data!!.data!!, projection, null, null, null)!!
                // The cursor must be moved to its first row before a column can be read.
                c.moveToFirst()
                // The DATA column holds the file path of the picked image.
                val index = c.getColumnIndex(projection[0])
                // This replaces any earlier camera or gallery choice as the file that
                // submitProfile uploads.
                imagePath = c.getString(index)
                // The preview loads from the URI, not from the path, using the same circle
                // transform as the camera branch.
                Glide.with(this).load(data.data)
                    .apply(RequestOptions().transform(CircleCropTransformation(this)))
                    .into(binding.ivProfilePicture)
            }

            // The photo already sits in the file given as EXTRA_OUTPUT, so the result intent is
            // not read.
            requestCode == 1 && resultCode == RESULT_OK -> {
                // Ask the media scanner to index the photo taken by the camera
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                // The pending path is copied only on success, so a cancelled capture keeps the
                // previous imagePath.
                imagePath = pendingImagePath
                // A file URI for the new photo is used both for the media scan and for the
                // preview.
                val contentUri = Uri.fromFile(File(imagePath))
                // The scan intent targets just this one file.
                mediaScanIntent.data = contentUri
                // Broadcasting the scan request lets other apps' galleries list the new photo.
                this.sendBroadcast(mediaScanIntent)
                // Load the captured image and display it
                Glide.with(this)
                    .load(contentUri)
                    .apply(RequestOptions().transform(CircleCropTransformation(this)))
                    .into(binding.ivProfilePicture)
            }

            // Handles the interest picker's result.
            requestCode == REQUEST_INTEREST && resultCode == RESULT_OK -> {
                // A missing extra sets interests to null, and submitProfile then sends no interest
                // parts.
                interests = data?.getStringArrayListExtra("updatecropselected")
                // The adapter is given the new list before being told to redraw.
                interestAdapter?.updateData(interests)
                // The whole list is redrawn, since the entire selection may have changed.
                interestAdapter?.notifyDataSetChanged()
            }

        }
    }


    /**
     * Receives the outcome of PhotoUtils.requestStoragePermission. This request code 1 is separate
     * from the camera's activity-result code 1.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Only permission request 1 is handled, and other request codes are ignored.
            1 -> {
                // Check if permission is granted
                val isGranted = grantResults.any { it == PackageManager.PERMISSION_GRANTED }
                // Any single granted permission is enough to open the chooser.
                if (isGranted) {
                    // Permission granted, open the chooser
                    onPermissionGranted()
                } else {
                    // Permission denied
                    ToastHelper.showToast(
                        this,
                        getString(R.string.permission_identification)
                    )
                }
            }
        }
    }


    /**
     * Handles the toolbar's up arrow.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The screen finishes without saving, so any edits are discarded.
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }


    /**
     * Starts CropPickerUpdatePage with the current interests, and its result returns to
     * onActivityResult.
     */
    private fun openInterestPicker(
        activity: EditProfileActivity,
        v: View?
    ) {

        // apply runs on the new intent, so the extra and the start call both use it.
        Intent(activity, CropPickerUpdatePage::class.java).apply {
            // No interests are sent as an empty list. It is copied into an ArrayList because
            // putStringArrayListExtra takes only that type.
            putStringArrayListExtra("interest", ArrayList(interests.orEmpty()))
            // The result comes back under REQUEST_INTEREST.
            startActivityForResult(this, REQUEST_INTEREST)
        }
    }

    /**
     * Clearing the text also triggers the watcher, and the error label is set visible here
     * directly as well.
     */
    private fun clearNameField(
        binding: EditProfilePageBinding,
        v: View?
    ) {
        // Setting empty text triggers the name watcher.
        binding.etName.setText("")
        // Shows the error label right away.
        binding.tvErrorName.visibility = VISIBLE
    }

    /**
     * Clears the city field and shows its error label.
     */
    private fun clearCityField(
        binding: EditProfilePageBinding,
        v: View?
    ) {
        // Setting empty text triggers the city watcher.
        binding.etCity.setText("")
        // Shows the city error label right away.
        binding.tvErrorCity.visibility = VISIBLE
    }

    /**
     * Clears the username field and shows its error label.
     */
    private fun clearUsernameField(
        binding: EditProfilePageBinding,
        v: View?
    ) {
        // Setting empty text triggers the username watcher.
        binding.etUsername.setText("")
        // Shows the username error label right away.
        binding.tvErrorUsername.visibility = VISIBLE

    }

    /**
     * Clears the email field and shows its error label.
     */
    private fun clearEmailField(
        binding: EditProfilePageBinding,
        v: View?
    ) {
        // Setting empty text triggers the email watcher.
        binding.etEmail.setText("")
        // Shows the email error label right away.
        binding.tvErrorEmail.visibility = VISIBLE
    }

    /**
     * PhotoUtils picks one of three callbacks. If permission is held, the chooser opens. In the
     * rationale case, a toast is shown. Otherwise, permission is requested and the answer arrives
     * in onRequestPermissionsResult.
     */
    private fun requestImagePermissionAndOpen(
        activity: EditProfileActivity,
        v: View?
    ) {
        // The permission check decides which of the three callbacks runs.
        PhotoUtils.checkPermissionsAndRationale(
            activity,
            // Permission already granted, directly open chooser
            activity::onPermissionGranted,
            {
                // Show rationale before requesting permission
                val rationaleMessage = getString(R.string.permission_identification)
                // This path shows only the message and does not request the permission.
                ToastHelper.showToast(activity, rationaleMessage)
            },
            {
                // Request permission
                PhotoUtils.requestStoragePermission(activity)
            }
        )
    }

    /**
     * Shows the name reset icon only while the field has focus.
     */
    private fun toggleNameLabel(
        binding: EditProfilePageBinding,
        v: View?,
        hasFocus: Boolean
    ) {
        // The icon is hidden with GONE when focus leaves the field.
        binding.ivResetName.visibility = if (hasFocus) VISIBLE else GONE
    }

    /**
     * Shows the city reset icon only while the field has focus.
     */
    private fun toggleCityLabel(
        binding: EditProfilePageBinding,
        v: View?,
        hasFocus: Boolean
    ) {
        // The icon is hidden with GONE when focus leaves the field.
        binding.ivResetCity.visibility = if (hasFocus) VISIBLE else GONE

    }

    /**
     * Shows the username reset icon only while the field has focus.
     */
    private fun toggleUsernameLabel(
        binding: EditProfilePageBinding,
        v: View?,
        hasFocus: Boolean
    ) {
        // The icon is hidden with GONE when focus leaves the field.
        binding.ivResetUsername.visibility = if (hasFocus) VISIBLE else GONE

    }

    /**
     * Shows the email reset icon only while the field has focus.
     */
    private fun toggleEmailLabel(
        binding: EditProfilePageBinding,
        v: View?,
        hasFocus: Boolean
    ) {
        // The icon is hidden with GONE when focus leaves the field.
        binding.ivResetEmail.visibility = if (hasFocus) VISIBLE else GONE

    }

    /**
     * Checks the form before submitting.
     */
    private fun onSaveClicked(
        binding: EditProfilePageBinding,
        activity: EditProfileActivity,
        v: View?
    ) {
        // All four text fields must be non-empty and the email must pass TextFormatter's
        // isValidEmail. If any check fails, nothing is sent, and the only feedback is the error
        // labels driven by the watchers.
        if (binding.etEmail.text.isNotEmpty() &&
            binding.etUsername.text.isNotEmpty() &&
            binding.etName.text.isNotEmpty() &&
            binding.etCity.text.isNotEmpty() &&
            with(TextFormatter) { binding.etEmail.text.toString().isValidEmail() }

        ) {
            // Land area, spinners, photo and interests are not checked here, so they are sent as
            // they are.
            activity.submitProfile()
        }
    }


}
