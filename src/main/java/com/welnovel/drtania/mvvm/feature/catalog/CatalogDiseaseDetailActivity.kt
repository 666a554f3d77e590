/*
 * Shows the detail screen for one plant disease: its names, cause, symptoms, numbered lists of
 * triggers and preventives, an image carousel, and a list of chemical, biological and mechanical
 * control items. The disease and its plant first come from JSON intent extras. When a PLANT_ID
 * extra is present, the view model loads the plant, and its result replaces both, picking the
 * disease whose id matches DISEASE_ID. Because data can arrive twice, bindDisease can run more
 * than once and rebuilds its strings and lists each time. Long texts start fully expanded so their
 * line counts can be measured, then are cut to three lines, with toggles that use the ellipsize
 * setting itself as the expanded flag.
 */
package com.welnovel.drtania.mvvm.feature.catalog

import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import factory.CropViewModelFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.catalog.ItemControlModel
import com.welnovel.drtania.mvvm.data.models.catalog.room.DiseaseRoomModel
import com.welnovel.drtania.mvvm.data.models.catalog.room.PlantWithDiseases
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.premium.TaniaPremiumActivity
import adapters.ControlItemAdapter
import io.noties.markwon.Markwon
import app.camera.viewfinder.SharedPrefManager
import app.binding.CatalogDiseaseDetailBinding
import logging.Logger
import catalog.fragment.DiseaseDetailLauncher
import catalog.fragment.DiseaseViewModel
import base.BaseActivity
import app.dialog3.LoadingDialog
import app.photo.ResourceUtils
import app.photo.ToastHelper
import session.UserSessionStore

import session.getOrNull
class CatalogDiseaseDetailActivity : BaseActivity() {

    private lateinit var binding: CatalogDiseaseDetailBinding
    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Parsed from the TAG_DISEASE extra, later replaced by the matching disease of the loaded
     * plant; while null, bindDisease fills only the plant name.
     */
    private var disease: DiseaseRoomModel? = null
    private var plantWithDiseases: PlantWithDiseases? = null
    /**
     * When true, the learn-more link finishes this screen instead of opening the plant detail
     * screen.
     */
    private var fromPlantCatalog: Boolean = false
    /**
     * Kept across rebinds; bindDescriptions clears it before adding the three control groups, so a
     * second bind does not duplicate rows.
     */
    private val controlItems: MutableList<ItemControlModel> = mutableListOf()
    private var adapter: ControlItemAdapter? = null
    /**
     * Id from the DISEASE_ID extra, used to pick this disease out of the loaded plant's list;
     * empty when the extra is absent.
     */
    private var diseaseId: String = ""
    private var plantId: String = ""
    /**
     * Rebuilt by every bindDescriptions run and read by TabSelectedListener, which is why it is
     * internal; reading it before the first bind with a non-null disease throws, since it is
     * lateinit.
     */
    internal lateinit var preventivesListString: StringBuilder
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var userDataManager: UserSessionStore
    private var user: UserJsonModel? = null
    /**
     * Saved by onCreateOptionsMenu so the app bar scroll listener can recolor the menu icons.
     */
    private var menu: Menu? = null
    private lateinit var markwon: Markwon

    /**
     * Built through CropViewModelFactory with the application context; supplies selectedPlant,
     * diseaseTerm and plantDetailState, which are observed in loadInitialData.
     */
    private val viewModel : DiseaseViewModel by viewModels { CropViewModelFactory(applicationContext) }

    /**
     * Reads the intent extras and creates helpers; it touches no views, so it does not need
     * binding to exist yet.
     */
    override fun initViews() {
        sharedPrefManager = SharedPrefManager(this)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        userDataManager = UserSessionStore.getInstance()
        // The user may stay null here; logDiseaseCatalogOpen then records the string null as the
        // user id.
        user = userDataManager.loadUser(this).getOrNull()
        loadingDialog = LoadingDialog(this)
        // The user cannot dismiss the loading dialog; only the plantDetailState observer closes
        // it.
        loadingDialog.setCancelable(false)
        // The anonymous TypeToken subclass gives Gson the full type to build; if the extra is
        // missing, Gson returns null and disease stays null.
        val tDiseases: TypeToken<DiseaseRoomModel> = object : TypeToken<DiseaseRoomModel>() { }
        disease = Gson().fromJson(
            intent.getStringExtra("TAG_DISEASE"), tDiseases.type
        )

        val tPlants: TypeToken<PlantWithDiseases> = object : TypeToken<PlantWithDiseases>() { }
        plantWithDiseases = Gson().fromJson(
            intent.getStringExtra("TAG_PLANT_WITH_DISEASE"), tPlants.type
        )

        plantId = intent.getStringExtra("PLANT_ID") ?: ""
        diseaseId = intent.getStringExtra("DISEASE_ID") ?: ""

        // Only a non-empty id starts a load; the result comes back through selectedPlant and
        // overrides whatever the extras gave.
        if (plantId.isNotEmpty()) {
            viewModel.loadPlant(plantId)
        }

        fromPlantCatalog = intent.getBooleanExtra("FROM_PLANT_CATALOG", false)
        markwon = Markwon.create(this)
    }

    override fun initBinding() {
        binding = CatalogDiseaseDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Registers the view model observers; they call bindDisease, which writes to binding, so
     * binding must already be inflated when they fire.
     */
    override fun loadInitialData() {
        viewModel.selectedPlant.observe(this) { diseasePlant ->
            diseasePlant?.let {
                plantWithDiseases = diseasePlant
                // If no disease in the loaded plant has the requested id, disease becomes null and
                // the bind below fills only the plant name.
                disease = it.diseases.firstOrNull() { data: DiseaseRoomModel ->
                    data.diseaseId == diseaseId
                }
                bindDisease()
            }
        }

        // Any non-null value is treated as an error and only shows a toast; the screen keeps its
        // current content.
        viewModel.diseaseTerm.observe(this) {
            it?.let {
                ToastHelper.showToast(this, "Terjadi kesalahan!")
            }
        }
        // Shows the blocking dialog while loading and closes it on error or done; any other state
        // leaves the dialog as it is.
        viewModel.plantDetailState.observe(this) { loading ->
            when (loading) {
                State.LOADING -> loadingDialog.show()
                State.ERROR, State.DONE -> loadingDialog.dismiss()
                else -> {}
            }
        }
    }

    /**
     * Styles the collapsing toolbar, wires the tabs and the expand toggles, then binds whatever
     * the extras provided.
     */
    override fun observeViewModel() {
        ToastHelper.setupStatusBar(this@CatalogDiseaseDetailActivity)
        ToastHelper.setupToolbar(
            binding.toolbar,
            getString(R.string.detaildisease),
            this@CatalogDiseaseDetailActivity
        )
        binding.collapsingToolbar.title = resources.getString(R.string.detaildisease)
        // A transparent expanded title hides the title while the app bar is open; it appears in
        // black only once collapsed over the white scrim.
        binding.collapsingToolbar.setExpandedTitleColor(
            ResourceUtils.getColor(
                this@CatalogDiseaseDetailActivity,
                android.R.color.transparent
            )
        )
        binding.collapsingToolbar.setCollapsedTitleTextColor(
            ResourceUtils.getColor(
                this@CatalogDiseaseDetailActivity, R.color.black
            )
        )
        binding.collapsingToolbar.setContentScrimColor(
            ResourceUtils.getColor(
                this@CatalogDiseaseDetailActivity, R.color.white
            )
        )
        val typefaceTitle: Typeface? =
            ResourcesCompat.getFont(this@CatalogDiseaseDetailActivity, R.font.nunito)
        binding.collapsingToolbar.setCollapsedTitleTypeface(typefaceTitle)
        binding.collapsingToolbar.setExpandedTitleTypeface(typefaceTitle)
        binding.controlsPreventiveTabs.addOnTabSelectedListener(TabSelectedListener(binding, this))
        // Product and feedback sections are hidden on this screen in every case.
        binding.solutionProductsLayout.visibility = View.GONE
        binding.feedbackLayout.visibility = View.GONE

        // Texts start without ellipsis and with unlimited lines, so the posted line counts in
        // bindDescriptions measure the full text; the toggles also read a null ellipsize as the
        // expanded state.
        binding.inNutshellContent.ellipsize = null
        binding.inNutshellContent.maxLines = Integer.MAX_VALUE

        binding.preventiveLayout.symptomsText.ellipsize = null
        binding.preventiveLayout.symptomsText.maxLines = Integer.MAX_VALUE

        binding.preventiveLayout.triggerText.ellipsize = null
        binding.preventiveLayout.triggerText.maxLines = Integer.MAX_VALUE

        binding.preventiveLayout.preventivesText.ellipsize = null
        binding.preventiveLayout.preventivesText.maxLines = Integer.MAX_VALUE

        binding.viewMoreInNutshellLayout.setOnClickListener { toggleInANutshellExpanded() }
        binding.preventiveLayout.symptomsMore.setOnClickListener { toggleSymptomsExpanded() }
        binding.preventiveLayout.triggerMore.setOnClickListener { toggleTriggerExpanded() }
        binding.preventiveLayout.preventivesMore.setOnClickListener { togglePreventivesExpanded() }

        // This first bind uses the extras; a later selectedPlant result binds the screen again.
        bindDisease()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detail_carousel, menu)
        this.menu = menu
        // Tints each menu icon black to match the collapsed toolbar; the scroll listener recolors
        // them as the app bar moves.
        val count = menu.size()
        if (count > 0) {
            for (icon in 0 until count) {
                val item: Drawable? = menu.getItem(icon).icon
                if (item != null) {
                    // mutate gives this item its own drawable state, so the tint does not change
                    // other users of the same icon resource.
                    item.mutate()
                    ResourceUtils.tintDrawable(
                        item,
                        ResourceUtils.getColor(this, R.color.black)
                    )
                }
            }
        }

        // Registered only after this.menu is set, so the menu!! in the listener has a value when
        // it runs.
        setupToolbarScrollListener()
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes the screen; the call still falls through to the base
        // handler.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The plant name is set whenever a plant is known; descriptions, images, premium button,
     * analytics and sharing all need a disease.
     */
    private fun bindDisease() {
        if (plantWithDiseases != null) binding.plantField.text = plantWithDiseases?.plant?.plantName
        if (disease != null) {
            bindDescriptions()
            launchDiseaseDetail()
            setupPremiumButton()
            // log
            logDiseaseCatalogOpen()
            binding.fab.setOnClickListener {
                Logger.info("share menu item selected")
                shareDisease()
            }
        }
    }

    /**
     * Sends plant_catalog_open with the user id, or the string null when no user was loaded, plus
     * the general and Latin disease names.
     */
    private fun logDiseaseCatalogOpen() {
        val event = Bundle()
        event.putString("user", if (user != null) user!!.userInfo.id else "null")
        event.putString("disease_name", disease?.diseaseGeneralName)
        event.putString("disease_latin_name", disease?.diseaseLatinName)

        // Log an event with the specified event name and data Bundle
        firebaseAnalytics.logEvent("plant_catalog_open", event)
    }

    private fun setupPremiumButton() {
        // Users who are not premium get a button to the premium screen; for premium users the
        // whole section is hidden.
        if (!sharedPrefManager.isPremium(sharedPrefManager.key)) {
            binding.premiumButton.setOnClickListener { openPremium(it) }
        } else {
            binding.premiumLayout.visibility = View.GONE
        }
    }

    private fun openPremium(view: View) {
        startActivity(Intent(this, TaniaPremiumActivity::class.java))
    }

    /**
     * Builds plain text from the disease fields; trimIndent strips the common leading indent of
     * the template, and a chooser lets the user pick the app to share with.
     */
    private fun shareDisease() {
        val diseaseShare = """
            [Hasil Analisis Dr. Tania]
            - Nama Penyakit : ${disease?.diseaseGeneralName}
            - Nama Latin :${disease?.diseaseLatinName}
            - Penyebab : ${disease?.diseaseCause}
            - Gejala : ${disease?.diseaseSymptoms}
            
            """.trimIndent() + "\n\n --\nDr.Tania \n\n" + "\nDownload Dr. Tania di http://download.example/app"

        // Setup sharing of summary text
        val shareIntent = ShareCompat.IntentBuilder(this)
            .setType("text/plain")
            .setText(diseaseShare)
            .setChooserTitle("Bagikan artikel")
            .createChooserIntent()

        // Any failure to launch is only printed, so the tap then shows nothing.
        try {
            startActivity(shareIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Darkens icons near collapse: verticalOffset is zero when expanded and grows negative as the
     * bar collapses. Example: a height of 600 and a minimum of 100 give a threshold of 200; an
     * offset of -450 leaves 150, so isDark is true.
     */
    private fun setupToolbarScrollListener() {
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val isDark = (binding.collapsingToolbar.measuredHeight + verticalOffset) < (androidx.core.view.ViewCompat.getMinimumHeight(
                binding.collapsingToolbar
            ) * 2)
            ToastHelper.updateMenuIconColor(isDark, menu!!, this)
        }
    }

    private fun launchDiseaseDetail() {
        DiseaseDetailLauncher(this)
        DiseaseDetailLauncher(this)
    }

    /**
     * Turns each multi-part text field into a numbered list, then fills the text views, the
     * carousel, the control list and the plant icon.
     */
    private fun bindDescriptions() {

        preventivesListString = StringBuilder()
        var inANutshellListString = StringBuilder()
        var triggerListString = StringBuilder()
        var biologicalControlListString = StringBuilder()
        var mechanicalControlListString = StringBuilder()
        var chemicalControlListString = StringBuilder()
        // Fields are split on markers such as 1: and renumbered by position. Example: "1: Prune 2:
        // Burn" splits to "", " Prune ", " Burn "; index 0 is empty and skipped, giving "1.
        // Prune\n2. Burn\n". Text before the first marker is kept as item 0.
        val inANutshellsSplit = disease?.inANutshell?.trim()?.split("\\d+:".toRegex())
        if (inANutshellsSplit != null && inANutshellsSplit.size > 1) {
            for (i in inANutshellsSplit.indices) {
                // skip the first line if empty
                val item = inANutshellsSplit[i].trim()
                if (item.isNotEmpty()) {
                    inANutshellListString.append("$i. $item\n")
                }
            }
        } else {
            // With no marker, the split has one part and the raw field is used as is; a null field
            // appends the text null.
            inANutshellListString.append(disease?.inANutshell)
        }
        Logger.log("inANutshells ori: ${disease?.inANutshell} | split: $inANutshellsSplit | strings: $inANutshellListString")

        // Triggers use the same marker split and numbering as the summary.
        val triggersSplit = disease?.trigger?.trim()?.split("\\d+:".toRegex())
        if (triggersSplit != null && triggersSplit.size > 1) {
            for (i in triggersSplit.indices) {
                // skip the first line if empty
                val item = triggersSplit[i].trim()
                if (item.isNotEmpty()) {
                    triggerListString.append("$i. $item\n")
                }
            }
        } else {
            triggerListString.append(disease?.trigger)
        }

        // Preventives go into the shared field rather than a local so TabSelectedListener can
        // reuse the built text.
        val preventivesSplit = disease?.preventives?.trim()?.split("\\d+:".toRegex())
        if (preventivesSplit != null && preventivesSplit.size > 1) {
            for (i in preventivesSplit.indices) {
                // skip the first line if empty
                val item = preventivesSplit[i].trim()
                if (item.isNotEmpty()) {
                    preventivesListString.append("$i. $item\n")
                }
            }
        } else {
            preventivesListString.append(disease?.preventives)
        }

        // Biological, mechanical and chemical control texts follow the same split; they feed the
        // control list instead of a text view.
        val biologicalControlSplit = disease?.biologicalControl?.trim()?.split("\\d+:".toRegex())
        if (biologicalControlSplit != null && biologicalControlSplit.size > 1) {
            for (i in biologicalControlSplit.indices) {
                // skip the first line if empty
                val item = biologicalControlSplit[i].trim()
                if (item.isNotEmpty()) {
                    biologicalControlListString.append("$i. $item\n")
                }
            }
        } else {
            biologicalControlListString.append(disease?.biologicalControl)
        }

        val mechanicalControlSplit = disease?.mechanicalControl?.trim()?.split("\\d+:".toRegex())
        if (mechanicalControlSplit != null && mechanicalControlSplit.size > 1) {
            for (i in mechanicalControlSplit.indices) {
                // skip the first line if empty
                val item = mechanicalControlSplit[i].trim()
                if (item.isNotEmpty()) {
                    mechanicalControlListString.append("$i. $item\n")
                }
            }
        } else {
            mechanicalControlListString.append(disease?.mechanicalControl)
        }

        val chemicalControlSplit = disease?.chemicalControl?.trim()?.split("\\d+:".toRegex())
        if (chemicalControlSplit != null && chemicalControlSplit.size > 1) {
            for (i in chemicalControlSplit.indices) {
                // skip the first line if empty
                val item = chemicalControlSplit[i].trim()
                if (item.isNotEmpty()) {
                    chemicalControlListString.append("$i. $item\n")
                }
            }
        } else {
            chemicalControlListString.append(disease?.chemicalControl)
        }

        // A missing plant id or one that the lookup cannot find falls back to plant_others for the
        // plant icon.
        val resPlant: PlantType = try {
            PlantType.lookup.findPlant(disease?.plantId!!)!!
        } catch (ex: Exception) {
            ex.printStackTrace()
            PlantType.plant_others
        }

        binding.tvPesanGagal.visibility = View.GONE
        binding.carouselView.setImageListener { position, imageView ->
            loadDiseaseImage(position, imageView)
        }
        // An empty image list still gets one page, which loadDiseaseImage fills with a plain
        // color; a null list throws on the !!.
        binding.carouselView.setPageCount(
            if (disease?.diseaseImages!!.isEmpty()) 1 else disease?.diseaseImages!!.size
        )
        binding.diseaseNameField.text = disease?.diseaseGeneralName
        binding.diseaseOtherNameField.text = disease?.diseaseLatinName
        binding.causeCategoryField.text = disease?.diseaseCause
        binding.preventiveLayout.symptomsText.text = disease?.diseaseSymptoms
        // An empty built string shows the unavailable text instead of a blank view.
        markwon.setMarkdown(
            binding.inNutshellContent,
            if (inANutshellListString.toString().isEmpty()) getString(R.string.unavailable) else inANutshellListString.toString()
        )
        markwon.setMarkdown(
            binding.preventiveLayout.triggerText,
            if (triggerListString.toString().isEmpty()) getString(R.string.unavailable) else triggerListString.toString()
        )
        markwon.setMarkdown(
            binding.preventiveLayout.preventivesText,
            if (preventivesListString.toString()
                    .isEmpty()
            ) getString(R.string.unavailable) else preventivesListString.toString()
        )

        // activeIngredients must be non-null here, and so must the name and id passed to the
        // adapter; each !! throws otherwise.
        Logger.log("ActiveIngredients: ${disease?.activeIngredients!!}")
        controlItems.clear()
        // Row order follows the add order: chemical, biological, mechanical; only the chemical row
        // carries active ingredients.
        controlItems.add(
            ItemControlModel(
                getString(R.string.chemical_control),
                chemicalControlListString.toString(),
                activeIngredients = disease?.activeIngredients!!
            )
        )
        controlItems.add(
            ItemControlModel(
                getString(R.string.biological_control),
                biologicalControlListString.toString()
            )
        )
        controlItems.add(
            ItemControlModel(
                getString(R.string.mechanical_control),
                mechanicalControlListString.toString()
            )
        )

        adapter = ControlItemAdapter(
            this,
            disease?.diseaseGeneralName!!,
            disease?.diseaseId!!,
            controlItems
        )

        binding.controlsRecyclerView.adapter = adapter
        binding.controlsRecyclerView.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        com.bumptech.glide.Glide.with(this).load(resPlant.iconRes).into(binding.plantLogo)

        // lineCount is known only after layout, hence the post. Three lines or fewer hide the
        // view-more control, and a single line also resets the text to the raw string, replacing
        // the Markdown rendering. Longer text is cut to three lines with an ellipsis, which the
        // toggle then reads as collapsed.
        binding.inNutshellContent.post {
            Logger.log("tvInANutshell : %s", binding.inNutshellContent.lineCount)
            if (binding.inNutshellContent.lineCount <= 3) {
                binding.viewMoreInNutshellLayout.visibility = View.INVISIBLE
                when (binding.inNutshellContent.lineCount) {
                    1 -> binding.inNutshellContent.text = inANutshellListString.toString()
                }
            } else {
                binding.inNutshellContent.ellipsize = TextUtils.TruncateAt.END
                binding.inNutshellContent.maxLines = 3
            }
        }
        // Same measurement for symptoms; a single line resets the view to the raw symptom text.
        binding.preventiveLayout.symptomsText.post {
            Logger.log("tvGejala : %s", binding.preventiveLayout.symptomsText.lineCount)
            if (binding.preventiveLayout.symptomsText.lineCount <= 3) {
                binding.preventiveLayout.symptomsMore.visibility = View.INVISIBLE
                when (binding.preventiveLayout.symptomsText.lineCount) {
                    1 -> binding.preventiveLayout.symptomsText.text = disease?.diseaseSymptoms
                }
            } else {
                binding.preventiveLayout.symptomsText.ellipsize = TextUtils.TruncateAt.END
                binding.preventiveLayout.symptomsText.maxLines = 3
            }
        }
        // Same measurement for triggers; a single line resets the view to the built trigger list.
        binding.preventiveLayout.triggerText.post {
            Logger.log("tvTrigger : %s", binding.preventiveLayout.triggerText.lineCount)
            if (binding.preventiveLayout.triggerText.lineCount <= 3) {
                binding.preventiveLayout.triggerMore.visibility = View.INVISIBLE
                when (binding.preventiveLayout.triggerText.lineCount) {
                    1 -> binding.preventiveLayout.triggerText.text = triggerListString
                }
            } else {
                binding.preventiveLayout.triggerText.ellipsize = TextUtils.TruncateAt.END
                binding.preventiveLayout.triggerText.maxLines = 3
            }
        }

        binding.learnMorePlant.setOnClickListener { onNavigateClick(it) }
    }

    /**
     * From the plant catalog this screen just closes; otherwise it opens the plant detail screen.
     */
    private fun onNavigateClick(view: View) {
        if (fromPlantCatalog) finish()
        else {
            // open plant
            val intent = Intent(this, CatalogPlantDetailActivity::class.java)
            // A known plant is sent whole as JSON under TAG_PLANT_WITH_DISEASE; without one, only
            // the disease's plantId is sent under PLANT_ID.
            intent.putExtra(
                if (plantWithDiseases != null) "TAG_PLANT_WITH_DISEASE" else "PLANT_ID",
                if (plantWithDiseases != null) Gson()
                    .toJson(plantWithDiseases) else disease?.plantId
            )
            startActivity(intent)
        }
    }

    /**
     * The image URL is baseUrl plus the path at this carousel position; memory and disk caching
     * are off, so each page shown loads again, resized to 330 by 250.
     */
    private fun loadDiseaseImage(position: Int, imageView: ImageView) {
        if (disease?.diseaseImages!!.isNotEmpty()) {
            com.bumptech.glide.Glide.with(this@CatalogDiseaseDetailActivity)
                .load(disease?.baseUrl + disease?.diseaseImages!![position])
                .skipMemoryCache(true)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .apply(com.bumptech.glide.request.RequestOptions().override(330, 250))
                .placeholder(R.color.secondaryColor)
                .into(imageView)
        } else {
            // With no images, the single page shows the secondary color.
            com.bumptech.glide.Glide.with(this@CatalogDiseaseDetailActivity)
                .load(R.color.secondaryColor).placeholder(R.color.secondaryColor).into(imageView)
        }
    }

    /**
     * A null ellipsize means expanded, so a tap collapses to three lines with a view-more label
     * and a down arrow; otherwise it expands fully with a close label and an up arrow.
     */
    private fun togglePreventivesExpanded() {
        val isOpen = binding.preventiveLayout.preventivesText.ellipsize == null
        if (isOpen) {
            binding.preventiveLayout.preventivesText.ellipsize = TextUtils.TruncateAt.END
            binding.preventiveLayout.preventivesText.maxLines = 3
            binding.preventiveLayout.preventivesMoreLabel.text=resources.getString(R.string.view_more)
            binding.preventiveLayout.preventivesArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_down_24px
                )
            )
        } else {
            binding.preventiveLayout.preventivesText.ellipsize = null
            binding.preventiveLayout.preventivesText.maxLines = Integer.MAX_VALUE
            binding.preventiveLayout.preventivesMoreLabel.text=resources.getString(R.string.close_description)
            binding.preventiveLayout.preventivesArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_up_24px
                )
            )
        }
    }

    /**
     * Same toggle as for preventives, applied to the summary text and its label and icon.
     */
    private fun toggleInANutshellExpanded() {
        val isOpen = binding.inNutshellContent.ellipsize == null
        if (isOpen) {
            binding.inNutshellContent.ellipsize = TextUtils.TruncateAt.END
            binding.inNutshellContent.maxLines = 3
            binding.viewMoreInNutshell.text=resources.getString(R.string.view_more)
            binding.linlayMoreInNutshellIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_down_24px
                )
            )
        } else {
            binding.inNutshellContent.ellipsize = null
            binding.inNutshellContent.maxLines = Integer.MAX_VALUE
            binding.viewMoreInNutshell.text=resources.getString(R.string.close_description)
            binding.linlayMoreInNutshellIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_up_24px
                )
            )
        }
    }

    /**
     * Same toggle for the symptoms text.
     */
    private fun toggleSymptomsExpanded() {
        val isOpen = binding.preventiveLayout.symptomsText.ellipsize == null
        if (isOpen) {
            binding.preventiveLayout.symptomsText.ellipsize = TextUtils.TruncateAt.END
            binding.preventiveLayout.symptomsText.maxLines = 3
            binding.preventiveLayout.symptomsMoreLabel.text=resources.getString(R.string.view_more)
            binding.preventiveLayout.symptomsArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_down_24px
                )
            )
        } else {
            binding.preventiveLayout.symptomsText.ellipsize = null
            binding.preventiveLayout.symptomsText.maxLines = Integer.MAX_VALUE
            binding.preventiveLayout.symptomsMoreLabel.text=resources.getString(R.string.close_description)
            binding.preventiveLayout.symptomsArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_up_24px
                )
            )
        }
    }

    /**
     * Same toggle for the triggers text.
     */
    private fun toggleTriggerExpanded() {
        val isOpen = binding.preventiveLayout.triggerText.ellipsize == null
        if (isOpen) {
            binding.preventiveLayout.triggerText.ellipsize = TextUtils.TruncateAt.END
            binding.preventiveLayout.triggerText.maxLines = 3
            binding.preventiveLayout.triggerMoreLabel.text=resources.getString(R.string.view_more)
            binding.preventiveLayout.triggerArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_down_24px
                )
            )
        } else {
            binding.preventiveLayout.triggerText.ellipsize = null
            binding.preventiveLayout.triggerText.maxLines = Integer.MAX_VALUE
            binding.preventiveLayout.triggerMoreLabel.text=resources.getString(R.string.close_description)
            binding.preventiveLayout.triggerArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this, R.drawable.ic_keyboard_arrow_up_24px
                )
            )
        }
    }
}
