/*
 * Shows a catalog plant: names and icon, an image carousel, three collapsible cultivation texts
 * rendered as Markdown, the requirement list and the related diseases. The plant comes from the
 * intent JSON when present; otherwise the id from PLANT_ID is loaded through DiseaseViewModel,
 * whose selectedPlant replaces plantWithDiseases and rebinds the whole screen. initViews sets
 * plantWithDiseases, plantId and the loading dialog, which observeViewModel and loadInitialData
 * both read, so it has to run before them. bindPlant returns early until a plant is known, so the
 * layout stays unfilled while only an id is available.
 */
package com.welnovel.drtania.mvvm.feature.catalog

import android.content.Intent
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import factory.CropViewModelFactory
import com.google.gson.Gson
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases
import adapters.DiseaseAdapter
import adapters.RequirementAdapter
import io.noties.markwon.Markwon
import app.binding.CatalogPlantDetailBinding
import catalog.fragment.DiseaseViewModel
import base.BaseActivity
import app.dialog3.LoadingDialog
import app.photo.ToastHelper

/**
 * Plant detail of the catalog. The list screens hand over the plant with its diseases as JSON
 * (TAG_PLANT_WITH_DISEASE); the disease detail hands over only PLANT_ID when it has no plant, and
 * the plant is then read from the catalog database.
 */
class CatalogPlantDetailActivity : BaseActivity() {

    private lateinit var binding: CatalogPlantDetailBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var markwon: Markwon

    /**
     * Null until a plant arrives from the intent or from the view model; while it is null
     * bindPlant, sharePlant and the carousel images have nothing to show.
     */
    private var plantWithDiseases: PlantWithDiseases? = null
    /**
     * Empty means no id is known, and then neither the pull to refresh nor loadInitialData asks
     * the view model for a plant.
     */
    private var plantId: String = ""

    /**
     * viewModels keeps one instance for this activity across rotation; the factory receives the
     * application context.
     */
    private val viewModel: DiseaseViewModel by viewModels { CropViewModelFactory(applicationContext) }

    override fun initBinding() {
        binding = CatalogPlantDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        loadingDialog = LoadingDialog(this)
        loadingDialog.setCancelable(false)
        markwon = Markwon.create(this)
        // A missing extra makes Gson return null, which leaves plantWithDiseases null and sends
        // the screen down the load-by-id path.
        plantWithDiseases = Gson().fromJson(
            intent.getStringExtra("TAG_PLANT_WITH_DISEASE"), PlantWithDiseases::class.java
        )
        // The parsed plant's id wins; PLANT_ID is used only without a parsed plant, and an empty
        // string results when neither is there.
        plantId = plantWithDiseases?.plant?.plantId ?: intent.getStringExtra("PLANT_ID") ?: ""
    }

    override fun observeViewModel() {
        ToastHelper.setupStatusBar(this)
        ToastHelper.setupToolbar(binding.toolbar, getString(R.string.detailplant), this)
        binding.collapsingToolbar.title = getString(R.string.detailplant)
        binding.rvRequirement.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvRelatedDisease.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        binding.linlayMorePlantSeeding.setOnClickListener {
            toggleExpanded(binding.tvPlantSeedingContent, binding.tvViewMorePlantSeeding, binding.ivLinlayMorePlantSeeding)
        }
        binding.linlayMorePlantPlanting.setOnClickListener {
            toggleExpanded(binding.tvPlantPlantingContent, binding.tvViewMorePlantPlanting, binding.ivMorePlantPlanting)
        }
        binding.linlayMorePlantNurture.setOnClickListener {
            toggleExpanded(binding.tvPlantNurtureContent, binding.tvViewMorePlantNurture, binding.ivMorePlantNurture)
        }
        // Pulling down reads the plant again from the catalog database.
        binding.swipeRefresh.setOnRefreshListener {
            // The swipe spinner is stopped at once; progress is shown by the loading dialog that
            // plantDetailState drives instead.
            binding.swipeRefresh.isRefreshing = false
            if (plantId.isNotEmpty()) viewModel.loadPlant(plantId)
        }
        binding.fab.setOnClickListener { sharePlant() }

        // Binds the intent's plant right away; with only an id this returns without drawing until
        // selectedPlant delivers a plant.
        bindPlant()
    }

    override fun loadInitialData() {
        // Each non-null plant replaces the current one and rebinds everything, including new
        // adapters for both lists.
        viewModel.selectedPlant.observe(this) { plant ->
            plant?.let {
                plantWithDiseases = it
                bindPlant()
            }
        }
        viewModel.diseaseTerm.observe(this) {
            // Any non-null value shows the same generic toast; the value itself is never
            // displayed.
            it?.let { ToastHelper.showToast(this, "Terjadi kesalahan!") }
        }
        viewModel.plantDetailState.observe(this) { state ->
            when (state) {
                State.LOADING -> loadingDialog.show()
                // Both end states close the dialog; any other state leaves it as it is.
                State.ERROR, State.DONE -> loadingDialog.dismiss()
                else -> {}
            }
        }
        // A plant sent as JSON is not loaded again here; only an id without a plant triggers the
        // load.
        if (plantWithDiseases == null && plantId.isNotEmpty()) {
            viewModel.loadPlant(plantId)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home finishes the screen, and the item still goes on to the superclass, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun bindPlant() {
        val data = plantWithDiseases ?: return
        val plant = data.plant
        val cultivation = plant.propagationRoom.cultivation

        binding.tvPlantNameField.text = plant.plantName
        binding.tvPlantOtherNameField.text = plant.latinName
        // An id the lookup does not know falls back to plant_others, so an icon is always loaded.
        val plantType: PlantType = PlantType.lookup.findPlant(plant.plantId) ?: PlantType.plant_others
        com.bumptech.glide.Glide.with(this).load(plantType.iconRes).into(binding.ivIconPlant)

        binding.carouselView.setImageListener { position, imageView -> loadPlantImage(position, imageView) }
        // With no images the carousel still gets one page, which loadPlantImage fills with the
        // plain colour; 4 images give 4 pages.
        binding.carouselView.setPageCount(if (plant.plantImages.isEmpty()) 1 else plant.plantImages.size)

        // The texts start collapsed to 3 lines, the same as the toggles' collapsed state.
        bindCollapsed(binding.tvPlantSeedingContent, binding.tvViewMorePlantSeeding, cultivation.seeding)
        bindCollapsed(binding.tvPlantPlantingContent, binding.tvViewMorePlantPlanting, cultivation.planting)
        bindCollapsed(binding.tvPlantNurtureContent, binding.tvViewMorePlantNurture, cultivation.nurture)
        // All three arrows are reset to point down to match the collapsed texts, which matters on
        // a rebind after the user expanded one.
        listOf(binding.ivLinlayMorePlantSeeding, binding.ivMorePlantPlanting, binding.ivMorePlantNurture).forEach {
            it.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_keyboard_arrow_down_24px))
        }
        binding.rvRequirement.adapter = RequirementAdapter(this, plant.propagationRoom.requirement)

        // The adapter gets the whole plant with its diseases, and each click hands both back to
        // openDisease.
        val diseaseAdapter = DiseaseAdapter(data)
        diseaseAdapter.setListener(object : DiseaseAdapter.OnDiseaseClickListener {
            override fun onDiseaseClick(plant: PlantWithDiseases, disease: DiseaseRoomModel) {
                openDisease(plant, disease)
            }
        })
        binding.rvRelatedDisease.adapter = diseaseAdapter
    }

    private fun bindCollapsed(content: TextView, label: TextView, text: String) {
        // An empty text shows the unavailable string instead, so no section is left blank.
        markwon.setMarkdown(content, if (text.isEmpty()) getString(R.string.unavailable) else text)
        content.ellipsize = TextUtils.TruncateAt.END
        // A non-null ellipsize with 3 lines is exactly the collapsed state that toggleExpanded
        // tests for, so the first tap expands.
        content.maxLines = 3
        label.text = getString(R.string.view_more)
    }

    /**
     * The disease detail goes back here (finish) when asked for its plant, instead of stacking
     * another plant screen.
     */
    private fun openDisease(plant: PlantWithDiseases, disease: DiseaseRoomModel) {
        val intent = Intent(this, CatalogDiseaseDetailActivity::class.java)
        intent.putExtra("TAG_DISEASE", Gson().toJson(disease))
        intent.putExtra("TAG_PLANT_WITH_DISEASE", Gson().toJson(plant))
        intent.putExtra("FROM_PLANT_CATALOG", true)
        startActivity(intent)
    }

    private fun loadPlantImage(position: Int, imageView: ImageView) {
        // The images are read again on each call, so after a rebind the pages show the new plant;
        // position stays below the list size because setPageCount used that size.
        val images = plantWithDiseases?.plant?.plantImages ?: emptyList()
        if (images.isNotEmpty()) {
            com.bumptech.glide.Glide.with(this)
                .load(images[position])
                .placeholder(R.color.secondaryColor)
                .into(imageView)
        } else {
            com.bumptech.glide.Glide.with(this)
                .load(R.color.secondaryColor).placeholder(R.color.secondaryColor).into(imageView)
        }
    }

    /**
     * A null ellipsize means expanded: each tap flips between 3 lines with an ellipsis and
     * unlimited lines.
     */
    private fun toggleExpanded(content: TextView, label: TextView, arrow: ImageView) {
        // Ellipsize is the only state kept, so the line limit, label and arrow are always
        // rewritten from it together.
        if (content.ellipsize == null) {
            content.ellipsize = TextUtils.TruncateAt.END
            content.maxLines = 3
            label.text = getString(R.string.view_more)
            arrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_keyboard_arrow_down_24px))
        } else {
            content.ellipsize = null
            content.maxLines = Integer.MAX_VALUE
            label.text = getString(R.string.close_description)
            arrow.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_keyboard_arrow_up_24px))
        }
    }

    private fun sharePlant() {
        // Nothing is shared until a plant is known.
        val plant = plantWithDiseases?.plant ?: return
        // The plant and Latin names go into a fixed template, followed by a signature and a
        // download line.
        val plantShare = """
            [Katalog Dr. Tania]
            - Nama Tanaman : ${plant.plantName}
            - Nama Latin : ${plant.latinName}
            """.trimIndent() + "\n\n --\nDr.Tania \n\n" + "\nDownload Dr. Tania di http://download.example/app"
        val shareIntent = ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setText(plantShare)
            .setChooserTitle("Bagikan tanaman")
            .createChooserIntent()
        // If starting the chooser throws, the failure is only printed and the user gets no
        // message.
        try {
            startActivity(shareIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
