/*
 * Shows a horizontal, page-by-page list of full-size images with thumbnails, starting at a chosen
 * index. The image URLs, thumbnail URLs and the start position come from intent extras. The
 * BaseActivity hooks split the work: initBinding sets up the global BigImageViewer loader and
 * inflates the layout, and initViews reads the extras and builds the adapter. observeViewModel
 * wires the buttons and the RecyclerView. Saving asks PhotoUtils for storage permission and writes
 * the visible image to the gallery on a background thread. onDestroy cancels outstanding loads.
 */
package com.welnovel.drtania.mvvm.feature

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.adapter.ImageViewerAdapter
import app.binding.ActivityImageViewerListBinding
import app.photo.PhotoUtils
import app.photo.ToastHelper
import base.BaseActivity
import com.github.piasy.biv.BigImageViewer
import com.github.piasy.biv.loader.glide.GlideImageLoader
import com.github.piasy.biv.view.BigImageView
import com.welnovel.drtania.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger

class ImageViewerListActivity : BaseActivity() {
    private lateinit var binding: ActivityImageViewerListBinding
    private lateinit var adapter: ImageViewerAdapter
    private lateinit var images: ArrayList<String>
    private lateinit var thumbnails: ArrayList<String>
    private var position: Int = 0

    companion object {
        /**
         * The intent carries no extras; callers add images, thumbnails and position, which
         * initViews reads.
         */
        fun createIntent(ctx: Context): Intent {
            return Intent(ctx, ImageViewerListActivity::class.java)
        }
    }

    override fun initViews() {

        // Missing extras become empty lists and page 0.
        images = intent.getStringArrayListExtra("images") ?: arrayListOf()
        thumbnails = intent.getStringArrayListExtra("thumbnails") ?: arrayListOf()
        position = intent.getIntExtra("position", 0)

        // Null entries are dropped before the adapter gets the lists.
        val thumbnailsSanitized = thumbnails.filterNotNull()
        val imagesSanitized = images.filterNotNull()

        adapter = ImageViewerAdapter(this, thumbnailsSanitized, imagesSanitized)
    }

    override fun initBinding() {
        binding = ActivityImageViewerListBinding.inflate(layoutInflater)
        // The global BigImageViewer loader is set to Glide before the layout holding the image
        // views is inflated.
        BigImageViewer.initialize(GlideImageLoader.with(applicationContext))
        setContentView(binding.root)
    }

    override fun loadInitialData() {
    }


    /**
     * Needs binding from initBinding and adapter from initViews, so both must have run first.
     */
    override fun observeViewModel() {
        binding.ivClose.setOnClickListener { onBackClicked(it) }
        binding.ivDownload.visibility = View.GONE
        binding.ivDownload.setOnClickListener { onSaveClicked(binding, it) }

        binding.rvImages.layoutManager = LinearLayoutManager(
            this@ImageViewerListActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvImages.adapter = adapter

        // The snap helper makes the horizontal list move one image at a time; scrollToPosition
        // then opens it at the requested index.
        PagerSnapHelper().attachToRecyclerView(binding.rvImages)
        binding.rvImages.scrollToPosition(position)
    }


    private fun onBackClicked(@Suppress("UNUSED_PARAMETER") v: View) {
        finish()
    }

    private fun onSaveClicked(binding: ActivityImageViewerListBinding, @Suppress("UNUSED_PARAMETER") v: View) {
        // With one page filling the screen, the first visible item is the image on display.
        val positionItemView =
            (binding.rvImages.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        Logger.debug("Index Item View: $positionItemView")
        if (positionItemView != RecyclerView.NO_POSITION) {
            val view = binding.rvImages.layoutManager!!.findViewByPosition(positionItemView)!!.findViewById<BigImageView>(R.id.imageView)
            // The first callback saves on the IO dispatcher, the second shows the permission
            // toast, and the third asks for storage permission.
            PhotoUtils.checkPermissionsAndRationale(
                this,
                {
                    Logger.debug("Saving Image")
                    GlobalScope.launch(Dispatchers.IO) {
                        view?.saveImageIntoGallery()
                    }
                },
                {
                    ToastHelper.show(
                        this@ImageViewerListActivity,
                        getString(R.string.permission_identification)
                    )
                },
                {
                    PhotoUtils.requestStoragePermission(this@ImageViewerListActivity)
                }
            )
        } else {
            Logger.error("BigImageView not found")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending loads on the shared loader are cancelled when this screen is destroyed.
        BigImageViewer.imageLoader().cancelAll()
    }
}
