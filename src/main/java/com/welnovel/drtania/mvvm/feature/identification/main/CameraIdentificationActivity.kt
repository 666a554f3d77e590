/*
 * Shows a live CameraX preview with a capture button, plus a horizontal strip of the device's
 * photos, once the permission check passes. A new capture, a tap on a strip item and a pick from
 * the system gallery all end in openConfirmation, which starts the confirmation screen with
 * request 102. When that screen returns RESULT_OK, this activity also finishes with RESULT_OK.
 * Camera binding is posted until the view finder is attached, capture callbacks run on a single
 * background thread, and that thread is shut down in onDestroy.
 */
package com.welnovel.drtania.mvvm.feature.identification.main

import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Matrix
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Size
import android.view.MenuItem
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.CameraX
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureConfig
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import app.binding.ActivityCameraIdentificationBinding
import app.camera.viewfinder.ViewFinderTransformer
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.feature.identification.confirmation.IdentificationConfirmationActivity
import gallery.GalleryAdapter
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import logging.Logger
import app.picture.PictureItemModel
import app.photo.FileHelper
import app.photo.PhotoUtils
import app.photo.ResourceUtils
import app.photo.ToastHelper

class CameraIdentificationActivity : BaseActivity() {
    private lateinit var binding: ActivityCameraIdentificationBinding
    /**
     * Receives the takePicture callbacks, so onImageSaved and onError run off the main thread; UI
     * work from them has to be posted back.
     */
    private val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private lateinit var adapter: GalleryAdapter
    /**
     * Assigned only when the gallery query returns at least one photo; otherwise it stays
     * uninitialized and must not be read.
     */
    private lateinit var onClickListener: GalleryAdapter.OnItemClickListener

    override fun initBinding() {
        binding = ActivityCameraIdentificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun observeViewModel() {
        ToastHelper.attach(this)
        ToastHelper.setupToolbar(
            binding.toolbar,
            resources.getString(R.string.camera_identification_title),
            this
        )
        binding.toolbar.setTitleTextColor(ResourceUtils.getColor(this, R.color.white))
        // Passes onPermissionGranted plus two fallbacks: one shows the permission message and
        // closes the screen, the other asks for storage permission through PhotoUtils.
        PhotoUtils.checkPermissionsAndRationale(
            this,
            ::onPermissionGranted,
            {
                ToastHelper.showMessage(this, getString(R.string.permission_identification))
                finish()
            },
            { PhotoUtils.requestStoragePermission(this) }
        )
    }

    override fun initViews() {
    }

    override fun loadInitialData() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1 is handled. One granted entry is enough to count as success, and a
        // full denial shows the message but leaves the activity open.
        if (requestCode == 1) {
            if (grantResults.any { it == PackageManager.PERMISSION_GRANTED }) {
                onPermissionGranted()
            } else {
                ToastHelper.showMessage(this, getString(R.string.permission_identification))
            }
        }
    }

    private fun onPermissionGranted() {
        Logger.debug("Ask Permission Granted")
        // Posted so that it runs after the view finder is attached, because bindCameraUseCases
        // reads its display, which has no value before attachment.
        binding.viewFinder.post { bindCameraUseCases() }
        setupRecyclerView()
        // The rotation pivot depends on the view's width and height, so the transform is
        // recomputed on every layout change.
        binding.viewFinder.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            updateTextureTransform()
        }
        binding.galleryButton.setOnClickListener { launchGalleryPicker() }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Code 100 matches launchGalleryPicker. A result with no data URI is ignored without
            // any message.
            requestCode == 100 && resultCode == RESULT_OK -> {
                val uri = data?.data
                if (uri != null) {
                    val path = FileHelper.getPathFromUri(this, uri)
                    if (path != null) {
                        openConfirmation(path)
                    } else {
                        ToastHelper.showMessage(this, resources.getString(R.string.photonotfound))
                    }
                }
            }

            // Code 102 matches openConfirmation. Any other result keeps the user on the camera
            // screen so they can try again.
            requestCode == 102 && resultCode == RESULT_OK -> {
                setResult(RESULT_OK, Intent())
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun launchGalleryPicker() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            100
        )
    }

    /**
     * With no photos, the recycler view gets no adapter and the strip stays empty.
     */
    private fun setupRecyclerView() {
        val listPhotos = loadGalleryPhotos()
        if (listPhotos.isEmpty()) {
            Logger.debug("empty")
        } else {
            Logger.debug("not empty, size : ${listPhotos.size}")

            onClickListener = object : GalleryAdapter.OnItemClickListener {
                override fun onItemClick(index: Int, model: PictureItemModel) {
                    val imagePath = model.imagePath
                    if (imagePath != null) {
                        openConfirmation(imagePath)
                    } else {
                        Toast.makeText(
                            this@CameraIdentificationActivity,
                            "photo not found",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }

            binding.recyclerView.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            adapter = GalleryAdapter(listPhotos, this).apply {
                setOnItemClickListener(this@CameraIdentificationActivity.onClickListener)
            }
            binding.recyclerView.adapter = adapter
        }
    }

    /**
     * Reads the file path column of every external image into a list, then returns it in reverse
     * order.
     */
    private fun loadGalleryPhotos(): ArrayList<PictureItemModel> {
        val listPhotos = ArrayList<PictureItemModel>()
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID
        )

        // The sort order is null, so rows come in the provider's default order before the reversal
        // below.
        val cursor: Cursor? = contentResolver.query(uri, projection, null, null, null)
        if (cursor != null) {
            try {
                // On an empty cursor, moveToFirst fails and the first getString throws. The catch
                // absorbs this and the list stays empty, and a failure partway through keeps the
                // rows already read.
                cursor.moveToFirst()
                do {
                    val item = PictureItemModel()
                    val addr1: String = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]))
                    item.imagePath = addr1
                    listPhotos.add(item)
                } while (cursor.moveToNext())
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor.close()
            }
        }

        // reverse list
        val newListPhotos = ArrayList<PictureItemModel>()
        // Walks backward from the last index. For example, [a, b, c] yields [c, b, a].
        var i = listPhotos.size - 1
        while (i >= 0) {
            newListPhotos.add(listPhotos[i])
            i--
        }
        return newListPhotos
    }

    /**
     * Swaps the capture button for the progress bar so a capture cannot be started twice while one
     * is in flight.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.captureButton.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.captureButton.visibility = View.VISIBLE
            binding.progressBar.visibility = View.GONE
        }
    }

    private fun bindCameraUseCases() {
        // Real metrics cover the full display, system bars included, and give the preview its
        // target resolution.
        val metrics = DisplayMetrics().also {
            binding.viewFinder.display.getRealMetrics(it)
        }
        val screenSize = Size(metrics.widthPixels, metrics.heightPixels)
        val rotation = binding.viewFinder.display.rotation

        val previewConfig = PreviewConfig.Builder().run {
            setTargetResolution(screenSize)
            setTargetRotation(rotation)
            build()
        }

        val preview = ViewFinderTransformer.create(previewConfig, binding.viewFinder)
        // Fires whenever CameraX provides a new preview output, and each time the new surface is
        // attached to the view finder.
        preview.setOnPreviewOutputUpdateListener { previewOutput ->
            attachPreviewSurface(previewOutput)
        }

        val imageCaptureConfig = ImageCaptureConfig.Builder().apply {
            // MIN_LATENCY favours capture speed over image quality.
            setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY)
        }.build()

        val imageCapture = ImageCapture(imageCaptureConfig)

        binding.captureButton.setOnClickListener { view ->
            takePhoto(imageCapture, view)
        }

        // Ties both use cases to this activity's lifecycle, so CameraX opens and closes the camera
        // along with it.
        CameraX.bindToLifecycle(this, preview, imageCapture)
    }

    private fun takePhoto(imageCapture: ImageCapture, view: View) {
        setLoading(true)
        // Names the file by the current time in milliseconds, so each capture gets a distinct name
        // in the first external media directory.
        val photoFile = File(externalMediaDirs.first(), "${System.currentTimeMillis()}.jpg")

        imageCapture.takePicture(photoFile, cameraExecutor, object : ImageCapture.OnImageSavedListener {
            override fun onError(
                imageCaptureError: ImageCapture.ImageCaptureError,
                message: String,
                cause: Throwable?
            ) {
                val msg = "Photo capture failed: $message"
                Logger.error(cause, "CameraXApp + $msg")
                // onError runs on cameraExecutor, so hiding the spinner and showing the toast are
                // posted to the main thread.
                binding.viewFinder.post {
                    setLoading(false)
                    Toast.makeText(baseContext, msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onImageSaved(file: File) {
                Logger.debug("CameraXApp ${"Photo capture succeeded: ${file.absolutePath}"}")
                // The loading state is left on here; onResume clears it when the user comes back
                // from the confirmation screen.
                openConfirmation(file.absolutePath)
            }
        })
    }

    private fun openConfirmation(path: String) {
        val intent = Intent(this, IdentificationConfirmationActivity::class.java)
        // The confirmation screen receives the file path under the key "imagepath".
        intent.putExtra("imagepath", path)
        startActivityForResult(intent, 102)
    }

    private fun attachPreviewSurface(previewOutput: Preview.PreviewOutput) {
        // Removing and re-adding the view lets it take the new SurfaceTexture. Index 0 keeps it
        // behind the other children, such as the buttons.
        val parent = binding.viewFinder.parent as ViewGroup
        parent.removeView(binding.viewFinder)
        parent.addView(binding.viewFinder, 0)
        binding.viewFinder.setSurfaceTexture(previewOutput.surfaceTexture)
        updateTextureTransform()
    }

    private fun updateTextureTransform() {
        val matrix = Matrix()
        val centerX = binding.viewFinder.width / 2f
        val centerY = binding.viewFinder.height / 2f

        // An unrecognized rotation value returns early and leaves the current transform unchanged.
        val rotationDegrees = when (binding.viewFinder.display.rotation) {
            Surface.ROTATION_0 -> 0
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> return
        }

        // Counter-rotates around the center of the view. For example, with ROTATION_90 on a
        // 1080x1920 view, the image turns by -90 degrees around (540, 960).
        matrix.postRotate(-rotationDegrees.toFloat(), centerX, centerY)
        binding.viewFinder.setTransform(matrix)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the confirmation screen, which puts the
        // capture button back.
        setLoading(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets any queued capture callback finish but rejects new tasks. No capture can start
        // after this, because the activity is gone.
        cameraExecutor.shutdown()
    }
}
