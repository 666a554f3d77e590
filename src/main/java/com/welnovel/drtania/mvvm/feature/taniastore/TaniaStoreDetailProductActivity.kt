/*
 * Shows one store product decoded from JSON, filling the layout section by section and hiding each
 * titled section whose data is empty. initViews parses the product before observeViewModel reads
 * it; when the extra is missing the product stays the default one. The disease row is the only
 * part loaded asynchronously. observeViewModel creates its adapter with no items, and
 * loadInitialData subscribes DiseaseViewModel's list into that adapter and requests the product's
 * disease list. Checkout hands the two shop URLs, blank when absent, to a bottom sheet.
 */
package com.welnovel.drtania.mvvm.feature.taniastore

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.TaniaStoreDetailProductBinding
import app.catalog.ShopLinkSheet
import app.photo.TextFormatter
import app.photo.ToastHelper
import app.widget.DiseaseAdapter
import app.widget.ImageTextAdapter
import base.BaseActivity
import catalog.fragment.DiseaseViewModel
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.welnovel.drtania.R
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.taniastore.TaniaStoreProductsResponse
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity
import com.welnovel.drtania.mvvm.utils.Manufacturer
import factory.CropViewModelFactory

/**
 * One store product, handed over as JSON in the "product" extra: its picture, price (with the
 * discount when it has one, by the same rules as the product lists), type, manufacturer and logo,
 * description and use, active ingredients, the plants it serves and the diseases it controls (read
 * from the catalog on the device; a tap opens the disease). Checkout lists the product's online
 * store links.
 */
class TaniaStoreDetailProductActivity : BaseActivity() {
    private lateinit var binding: TaniaStoreDetailProductBinding
    private val diseaseViewModel: DiseaseViewModel by viewModels { CropViewModelFactory(applicationContext) }
    /**
     * Starts as a default product, so the screen still has one to show when no extra arrives.
     */
    private var product = TaniaStoreProductsResponse.Product()
    private lateinit var diseaseAdapter: DiseaseAdapter

    override fun initBinding() {
        binding = TaniaStoreDetailProductBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        intent.getStringExtra("product")?.let {
            product = Gson().fromJson(it, TaniaStoreProductsResponse.Product::class.java)
        }
    }

    override fun observeViewModel() {
        ToastHelper.init(this)
        ToastHelper.setupToolbar(binding.toolbar, product.name, this)

        if (product.productImages.isNotEmpty()) {
            Glide.with(this).load(product.productImages.first()).into(binding.ivProduct)
        }
        // A discounted price of 0 means no discount; in that case the promo label, the percentage
        // and the struck original price are all hidden.
        if (product.discountedPrice != 0) {
            binding.tvPromo.visibility = View.VISIBLE
            binding.tvDiscountPercent.visibility = View.VISIBLE
            binding.tvOriginalPrice.visibility = View.VISIBLE
            // Example: price 50000 and discountedPrice 40000 give (50000-40000)/50000*100 = 20.0,
            // rounded to 20, shown as "Diskon 20%". The float division keeps fractions: 45000 of
            // 60000 gives 25, where integer division would give 0.
            binding.tvDiscountPercent.text =
                "Diskon " + Math.round((product.price - product.discountedPrice).toFloat() / product.price * 100) + "%"
            binding.tvPrice.text = "Rp. " + with(TextFormatter) { product.discountedPrice.formatIntAsNumber() }
            binding.tvOriginalPrice.text = "Harga awal Rp. " + with(TextFormatter) { product.price.formatIntAsNumber() }
        } else {
            binding.tvPromo.visibility = View.GONE
            binding.tvDiscountPercent.visibility = View.GONE
            binding.tvOriginalPrice.visibility = View.GONE
            binding.tvPrice.text = "Rp. " + with(TextFormatter) { product.price.formatIntAsNumber() }
        }
        binding.tvProductType.text = product.type
        binding.tvManufacturer.text = product.manufacturer
        // A manufacturer name missing from the map falls back to the "other" entry. Its logo is
        // set only when the resource id is non-zero; otherwise the image view keeps what the
        // layout gives it.
        val manufacturer = Manufacturer.getNameMap()[product.manufacturer] ?: Manufacturer.other
        if (manufacturer.logoResId != 0) binding.ivManufacturer.setImageResource(manufacturer.logoResId)
        binding.tvProductDesc.text = product.description

        // The use of the product (its dose) is shown on request, and only when there is one.
        binding.llTermsOfUse.visibility = if (product.dose.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.llTermsOfUse.setOnClickListener {
            AlertDialog.Builder(this)
                .setTitle(R.string.tania_store_terms_of_use)
                .setMessage(product.dose)
                .setPositiveButton(R.string.ok, null)
                .show()
        }

        binding.rvActiveIngredients.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // Active ingredients get an empty drawable list, unlike plants, which pass one icon per
        // label.
        binding.rvActiveIngredients.adapter = ImageTextAdapter(this, product.activeIngredientsSpecific, emptyList())
        findViewById<View>(R.id.tv_title_active_ingredients).visibility = if (product.activeIngredientsSpecific.isEmpty()) View.GONE else View.VISIBLE
        // Plant values that PlantType does not recognise are dropped, so the row and its title
        // cover only known plants.
        val plants = product.plants.mapNotNull { PlantType.fromValue(it) }
        binding.rvPlants.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPlants.adapter = ImageTextAdapter(
            this,
            plants.map { it.label },
            plants.map { ContextCompat.getDrawable(this, it.iconRes)!! }
        )
        findViewById<View>(R.id.tv_title_plants).visibility = if (plants.isEmpty()) View.GONE else View.VISIBLE

        diseaseAdapter = DiseaseAdapter(this, emptyList())
        diseaseAdapter.setOnItemClickListener { disease ->
            val intent = Intent(this, CatalogDiseaseDetailActivity::class.java)
            intent.putExtra("PLANT_ID", disease.plantId)
            intent.putExtra("DISEASE_ID", disease.diseaseId)
            startActivity(intent)
        }
        binding.rvDiseases.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvDiseases.adapter = diseaseAdapter
        // The title follows the product's own disease list, not the loaded result, so it shows
        // even when the catalog returns none of them.
        findViewById<View>(R.id.tv_title_disease).visibility = if (product.diseases.isEmpty()) View.GONE else View.VISIBLE

        binding.btnCheckout.setOnClickListener {
            ShopLinkSheet.Companion.newInstance(product.urlShopee ?: "", product.urlTokopedia ?: "")
                .show(supportFragmentManager, "ShopLinkSheet")
        }
    }

    override fun loadInitialData() {
        // The adapter used here is created in observeViewModel, so this depends on that having run
        // first. With no diseases on the product no request is made and the row stays empty.
        diseaseViewModel.getDiseases().observe(this) { diseaseAdapter.setItems(it) }
        if (product.diseases.isNotEmpty()) diseaseViewModel.loadDiseasesByList(product.diseases)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
