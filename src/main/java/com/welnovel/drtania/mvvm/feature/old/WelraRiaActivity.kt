/*
 * Shows one article fetched by id from a CMS endpoint, then pages in related articles of the same
 * category and, for non-guest users, a native ad. onCreate reads the session, starts the ad path
 * through remote config, creates the main-thread handler and requests the article. The OkHttp
 * callbacks hand JSON back through that handler: parseArticle fills the fields, loads the cover
 * with Glide, binds the texts and asks for the first related page. Each related page becomes its
 * own ListView, appended under the article and sized to its rows so it fits inside the scroll
 * view.
 */
package com.welnovel.drtania.mvvm.feature.old

import adapter.RelatedArticleAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import app.binding.ActivityWelraRiaBinding
import network.ConnectivityObserver
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.camera.viewfinder.SharedPrefManager
import session.UserSessionStore
import session.get
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Fields are filled by asynchronous callbacks; the OkHttp callbacks post through handler, so field
 * and view updates from the network run on the main thread.
 */
class WelraRiaActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWelraRiaBinding
    private val tag = "WelraRiaAct"
    private lateinit var url: String
    /**
     * Offset sent as _start for the next related page; it starts at 1 and grows by page_limit
     * after each page is shown, e.g. 1, 6, 11.
     */
    private var page = 1
    /**
     * Number of rows asked for per related page, sent as _limit.
     */
    private val page_limit = 5

    private var title: String = ""
    private var subtitle: String = ""
    private var author: String = ""
    private var published_date: String = ""
    private var content: String = ""
    private var category: String = ""
    /**
     * Category name with a localized prefix, shown as the tag; category holds the bare name used
     * in the related-articles query.
     */
    private var category_maker: String? = null
    private var cover_url: String? = null
    /**
     * Holds the raw cover credit from the JSON until parseArticle prefixes it with a localized
     * label.
     */
    private var cover_source: String? = null
    /**
     * Created in onCreate on the main thread; the network callbacks dereference it with !!, so it
     * must exist before a request is enqueued.
     */
    private var handler: Handler? = null
    /**
     * Replaced by parseRelatedArticles for every page; each page's ListView keeps its own
     * reference to the ids, so older pages keep working.
     */
    private var article_id_list: ArrayList<String>? = null
    private var article_title_list: ArrayList<String>? = null
    private var article_subtitle_list: ArrayList<String>? = null
    private var article_date_list: ArrayList<String>? = null
    private var article_image_url_list: ArrayList<String>? = null
    private var article_category_list: ArrayList<String>? = null
    /**
     * Set once the article is parsed and bound, so losing the network later does not cover an
     * article already on screen.
     */
    private var dataLoaded = false
    /**
     * Follows onResume and onPause so connectivity changes only touch views while the activity is
     * in the foreground.
     */
    private var isResumed = false

    private lateinit var firebaseAnalytics: FirebaseAnalytics
    private var nativeAd: UnifiedNativeAd? = null
    private var adCode: String = ""
    /**
     * Read only when the user is logged in; while false, onCreate fetches the ad unit and loads a
     * native ad.
     */
    private var isGuest: Boolean = false

    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userDataManager: UserSessionStore
    private var userModel: UserJsonModel? = null

    /**
     * Sent as the user parameter of every analytics event; replaced by the session's user id when
     * one is present.
     */
    private var userId: String = "GUEST"



    /**
     * Keeps the date part (chars 0-9) and the hour and minute (chars 11-15) of a timestamp, joins
     * them with a comma and reformats them, e.g. "2021-03-05T14:30:00Z" becomes
     * "2021-03-05,14:30", then "05 March 2021, 14:30" in the default locale. The input needs at
     * least 16 characters or the char access throws.
     */
    private fun formatDate(date: String): String {
        val tempDate = StringBuffer()
        val lengthOfDate = 16
        tempDate.setLength(lengthOfDate)
        var i = 0
        val index10 = 10
        val lengthIndex = 16
        // The test runs before the increment, so the body sees i from 1 to 10 and copies indices 0
        // to 9.
        while (i++ in 0..9) {
            tempDate.setCharAt(i - 1, date[i - 1]) // yyyy-MM-dd
        }
        tempDate.setCharAt(index10, ',')
        i = 11
        // Same pattern: i is tested from 11 to 15, so indices 11 to 15 are copied; index 10
        // already holds the comma.
        while (i++ in 11..lengthIndex - 1) {
            tempDate.setCharAt(i - 1, date[i - 1]) //HH:mm
        }
        val dateformatini = SimpleDateFormat("yyyy-MM-dd,HH:mm")
        var dateini: Date
        try {
            dateini = dateformatini.parse(tempDate.toString())
        } catch (e1: ParseException) {
            dateini = Date()
        }
        // With three y letters, SimpleDateFormat still prints the full year, e.g. 2021.
        val dateformatresult = SimpleDateFormat("dd MMMM yyy, HH:mm")
        return dateformatresult.format(dateini)
    }

    /**
     * Fetches the next related page for the current category and offset; on success the rows are
     * parsed and shown as a new list, and addArticleListView then moves page forward. Called from
     * parseArticle for the first page and from the view-more button after that.
     */
    private fun loadArticlesByTopic() {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build()
        val request = Request.Builder()
            .url("http://cms.app.example/articles?category.category_name=$category&draft=false&_start=$page&_limit=$page_limit")
            .build()

        client.newCall(request).enqueue(object : Callback {
            // A failed request is only logged; page is not advanced, so the same offset is asked
            // for again on the next button tap.
            override fun onFailure(call: Call, e: IOException) {
                call.cancel()
                handler!!.postDelayed({
                    Log.d("weather : ", " error : no internet connection")
                },0)
            }
            // The body is read on OkHttp's worker thread; parsing and view changes are posted to
            // the main thread through handler.
            override fun onResponse(call: Call, response: Response) {
                val resp = response.body!!.string()

                handler!!.postDelayed({
                    try {
                        parseRelatedArticles(resp)
                        addArticleListView()
                    } catch (e: JSONException) {
                        Toast.makeText(this@WelraRiaActivity, "Article by topic data corrupts", Toast.LENGTH_SHORT).show()
                    }
                },0)
            }
        })
    }

    /**
     * Requests the article whose id arrived in the intent and hands the JSON to parseArticle on
     * the main thread.
     */
    private fun loadArticleDetail() {
        val client = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS).build()

        // The extra named "title" carries the article id; openRelatedArticle puts an _id value in
        // it.
        val id = intent.getStringExtra("title")

        // Kept in the url field, which the analytics events in parseArticle and openFacebook
        // report.
        url = "http://cms.app.example/articles/" + id
        val request = Request.Builder()
            .url(url)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                call.cancel()
                handler!!.postDelayed({
                    Log.d("weather : ", " error : no internet connection")
                },0)
            }
            override fun onResponse(call: Call, response: Response) {
                val resp = response.body!!.string()
                Log.d("WelraRia id", "$id")
                Log.d("WelraRia infoDetails", resp)
                handler!!.postDelayed({
                    // The response may arrive after the activity is gone; parsing would then bind
                    // to dead views.
                    if (isDestroyed) return@postDelayed
                    parseArticle(resp)
                },0)

            }
        })
    }

    /**
     * Fills the article fields from the JSON, starts the cover load, asks for the first related
     * page, binds the texts and logs a read event. Any missing required field stops it with a
     * toast, and fields assigned before that point keep their new values. firebaseAnalytics is
     * already set here, because this runs from a main-thread post that cannot start before
     * onCreate returns.
     */
    private fun parseArticle(myResponse: String) {
        try {
            val json = JSONObject(myResponse)
            title = json.getString("title")
            subtitle = json.getString("subtitle")
            author = "Dr.Tania"
            published_date = json.getString("published_date")
            published_date = formatDate(published_date)
            cover_source = json.getString("cover_source")
            // A missing or empty cover array only leaves cover_url unchanged; the article still
            // loads.
            try {
                cover_url =
                    json.getJSONArray("cover").getJSONObject(0).getString("url")
            } catch (e: JSONException) {
                // The cover image is optional
            }

            // Use Glide to load the image
            Glide.with(this)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .load(cover_url)
                .placeholder(R.color.grey) // Placeholder image
                .listener(object : RequestListener<Bitmap> {
                    // On a failed cover load the image is hidden but the content is still
                    // revealed, so the shimmer never stays up.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivPostImage.visibility = View.GONE
                        binding.shimmerLayout.root.visibility = View.GONE
                        binding.mainLayout.visibility = View.VISIBLE
                        return false
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: Target<Bitmap>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets the target below receive the bitmap
                        return false
                    }
                })
                .into(object : CustomTarget<Bitmap>() {
                    // The shimmer is hidden only when the cover arrives or fails, so the content
                    // appears together with its image.
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        binding.ivPostImage.setImageBitmap(resource)
                        // Hide the shimmerLayout and show the content
                        binding.shimmerLayout.root.visibility = View.GONE
                        binding.mainLayout.visibility = View.VISIBLE
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })

            // Runs after the raw value was read above, so the label is added once per parse.
            cover_source = getString(R.string.file_gambar_dari) + " " + cover_source
            content = json.getString("content")
            category_maker =
                getString(R.string.tag_N_kategori) + " " + json.getJSONObject("category")
                    .getString("category_name")

            // Must be set before loadArticlesByTopic, whose query is built from category.
            category = json.getJSONObject("category").getString("category_name")
            loadArticlesByTopic()

            // bindTexts runs after the fields above are assigned; the scroll view is shown at
            // once, while mainLayout waits for the cover.
            bindTexts()
            binding.scroll.visibility = View.VISIBLE
            dataLoaded = true

            firebaseAnalytics.logEvent("article_read") {
                param("user", userId)
                param("article_title", title)
                param("article_url", url)
                param("article_category", json.getJSONObject("category").getString("category_name"))
            }

        } catch (ex: JSONException) {
            Toast.makeText(this, "Article data corrupts", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Prepares empty related lists, resets the offset and wires the view-more button to fetch the
     * next page with the current offset.
     */
    private fun setupViews() {

        article_title_list = ArrayList()
        article_image_url_list = ArrayList()
        article_date_list = ArrayList()
        article_category_list = ArrayList()
        article_subtitle_list = ArrayList()

        page = 1
        binding.viewMore.setOnClickListener {
            loadArticlesByTopic()
        }
    }

    // Each page gets lists of its own, since each page is shown in a list view of its own.
    private fun parseRelatedArticles(myResponse: String) {
        // A cover is required here, unlike the main article: a row without one throws and drops
        // the whole page. A missing subtitle does not throw because optString is used.
        val articles = JSONArray(myResponse)
        article_id_list = ArrayList()
        article_title_list = ArrayList()
        article_subtitle_list = ArrayList()
        article_date_list = ArrayList()
        article_category_list = ArrayList()
        article_image_url_list = ArrayList()
        for (i in 0 until articles.length()) {
            val article = articles.getJSONObject(i)
            article_id_list!!.add(article.getString("_id"))
            article_title_list!!.add(article.getString("title"))
            article_subtitle_list!!.add(article.optString("subtitle"))
            article_date_list!!.add(formatDate(article.getString("published_date")))
            article_category_list!!.add(article.getJSONObject("category").getString("category_name"))
            article_image_url_list!!.add(article.getJSONArray("cover").getJSONObject(0).getString("url"))
        }
    }

    /**
     * Appends the page just parsed as a new ListView under the earlier ones, then moves the offset
     * on by page_limit.
     */
    private fun addArticleListView() {
        val linearLayout: LinearLayout = findViewById<LinearLayout>(R.id.containerListView)!!
        val listView = ListView(this)
        // Captured in a local so clicks on this page still use this page's ids after later pages
        // replace the field.
        val articleIds = article_id_list!!
        listView.setOnItemClickListener { _, _, position, _ -> openRelatedArticle(articleIds[position]) }
        val relatedArticles = RelatedArticleAdapter(
            this, article_title_list!!, article_category_list!!,
            article_subtitle_list!!, article_date_list!!, article_image_url_list!!
        )
        listView.adapter = relatedArticles
        linearLayout.addView(
            listView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Must run after the adapter is set, since the height is measured from the adapter's rows.
        setListViewHeight(listView)
        page += page_limit
    }

    /**
     * Copies the parsed fields into the views; the this@ qualifier makes those names resolve to
     * the activity's fields inside the binding scope.
     */
    private fun bindTexts() {
        with(binding) {
            tvTitle.text = this@WelraRiaActivity.title
            tvSubtitle.text = this@WelraRiaActivity.subtitle
            tvAuthor.text = this@WelraRiaActivity.author
            tvPostDate.text = published_date
            tvImageSource.text = cover_source
            tvArticleContent.text = content
            tvArticleTag.text = category_maker
        }
    }

    /**
     * Builds a native-ad request for the ad unit read from remote config; a loaded ad goes to
     * showNativeAd, and a failure is only logged.
     */
    private fun loadNativeAd() {

        val builder = AdLoader.Builder(this, adCode)

        builder.forUnifiedNativeAd { nativeAd ->
            showNativeAd(nativeAd)
        }

        val adLoader = builder.withAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                Log.d(tag, adCode)
                Log.d(tag, "NATIVE ADS FAILED")
            }
        }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Inflates a fresh ad layout for each loaded ad and replaces whatever adFrame held before.
     */
    private fun showNativeAd(nativeAd: UnifiedNativeAd) {
        val inflater = layoutInflater
        val adView = inflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        bindNativeAd(nativeAd, adView)
        binding.adFrame.removeAllViews()
        binding.adFrame.addView(adView)
    }

    /**
     * Wires each asset view into the ad view, fills it when the ad has that asset and registers
     * the ad last. A missing text or button asset becomes INVISIBLE and keeps its space, while a
     * missing icon becomes GONE.
     */
    private fun bindNativeAd(ad: UnifiedNativeAd, adView: UnifiedNativeAdView) {
        // Release the previously shown ad before keeping the new one
        nativeAd?.destroy()
        nativeAd = ad
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.priceView = adView.findViewById(R.id.ad_price)
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        adView.storeView = adView.findViewById(R.id.ad_store)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser)
        (adView.headlineView as TextView).text = ad.headline
        adView.mediaView.setMediaContent(ad.mediaContent)

        if (ad.body == null) {
            adView.bodyView.visibility = View.INVISIBLE
        } else {
            adView.bodyView.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = ad.body
        }
        if (ad.callToAction == null) {
            adView.callToActionView.visibility = View.INVISIBLE
        } else {
            adView.callToActionView.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = ad.callToAction
        }
        if (ad.icon == null) {
            adView.iconView.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                ad.icon.drawable
            )
            adView.iconView.visibility = View.VISIBLE
        }
        if (ad.price == null) {
            adView.priceView.visibility = View.INVISIBLE
        } else {
            adView.priceView.visibility = View.VISIBLE
            (adView.priceView as TextView).text = ad.price
        }
        if (ad.store == null) {
            adView.storeView.visibility = View.INVISIBLE
        } else {
            adView.storeView.visibility = View.VISIBLE
            (adView.storeView as TextView).text = ad.store
        }
        if (ad.starRating == null) {
            adView.starRatingView.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating =
                ad.starRating!!.toFloat()
            adView.starRatingView.visibility = View.VISIBLE
        }
        if (ad.advertiser == null) {
            adView.advertiserView.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = ad.advertiser
            adView.advertiserView.visibility = View.VISIBLE
        }
        adView.setNativeAd(ad)
        ad.videoController
    }

    /**
     * Shows the offline panel only when nothing has loaded yet; reconnecting hides it but does not
     * request the article again.
     */
    private fun onConnectivityChanged(isConnected: Boolean) {
        Log.d(tag, "jaringan isConnected : $isConnected")
        if (isConnected) {
            if (isResumed) {
                binding.conlayNoInternet.root.visibility = View.GONE
                binding.scroll.visibility = View.VISIBLE
            }
        } else {
            if (!dataLoaded && isResumed) {
                binding.conlayNoInternet.root.visibility = View.VISIBLE
                binding.scroll.visibility = View.GONE
            }
        }
    }

    /**
     * Tied to this activity's lifecycle; null values are ignored.
     */
    private fun observeConnectivity() {
        ConnectivityObserver(this)
            .observe(this) {
                it?.let { isConnected -> onConnectivityChanged(isConnected) }
            }
    }

    /**
     * Opens a related article in a new instance of this screen, passing its id in the "title"
     * extra, and finishes this one.
     */
    fun openRelatedArticle(title: String?) {
        val intent = Intent(this, WelraRiaActivity::class.java)
        intent.putExtra("title", title)

        firebaseAnalytics.logEvent("related_article_read") {
            param("user", userId)
            if (title != null) {
                param("article_id", title)
            }
        }

        this.startActivity(intent)
        finish()
    }

    /**
     * The View parameter lets a layout click attribute call it; it behaves like the back button.
     */
    fun exitArticle(view: View) {
        super.onBackPressed()
    }

    /**
     * Order matters: the session is read first because isGuest decides whether ads are set up, and
     * handler is created before loadArticleDetail enqueues a request that posts through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWelraRiaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.hide()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor =
                    ContextCompat.getColor(this, R.color.white)
            } else {
                window.statusBarColor =
                    ContextCompat.getColor(this, R.color.silverstrong)
            }
        }
        sharedPrefManager = SharedPrefManager(this)
        userDataManager =  UserSessionStore.getInstance()

        // For a logged-out user, userId stays GUEST and isGuest stays false, so ads are still
        // loaded.
        if (sharedPrefManager.isLoggedIn) {
            userModel =  userDataManager.loadUser(this).get()
            userModel?.userInfo?.id?.let {
                userId = it
            }
            isGuest  = sharedPrefManager.getBoolean(sharedPrefManager.isGuestKey)
        }


        setupViews()
        if (!isGuest) {
            val fbConfig = FirebaseRemoteConfig.getInstance()
            // The ad load starts when the fetch completes, whether or not it succeeded; if nothing
            // was activated, adCode is whatever remote config returns for a missing key.
            fbConfig.fetchAndActivate().addOnCompleteListener {
                adCode = fbConfig.getString("ADS_CODE_NATIVE_WELRARIA")
                MobileAds.initialize(this) { }
                loadNativeAd()
            }
        }
        handler = Handler()
        loadArticleDetail()
        // This runs on the first layout pass only, so later layouts keep the reading position.
        binding.scroll.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before scrolling, so only the first layout pass
                // resets the position.
                binding.scroll.viewTreeObserver.removeOnGlobalLayoutListener(this)
                binding.scroll.scrollTo(0, 0)
            }
        })

        val analytics = Firebase.analytics
        firebaseAnalytics = analytics

        observeConnectivity()
    }


    /**
     * Releases the ad kept by bindNativeAd before the activity goes away.
     */
    override fun onDestroy() {
        nativeAd?.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
    }

    companion object {
        /**
         * Gives a ListView inside a scroll view its full height by measuring every row
         * unconstrained (spec 0 is UNSPECIFIED) and adding the dividers between rows, e.g. rows of
         * 100, 120 and 100 px with a 2 px divider give 320 + 2 × 2 = 324. Returns early when no
         * adapter is set.
         */
        fun setListViewHeight(listView: ListView?) {
            val listAdapter = listView!!.adapter ?: return
            var totalHeight = 0
            val size = listAdapter.count
            for (i in 0 until size) {
                val listItem = listAdapter.getView(i, null, listView)
                listItem.measure(0, 0)
                totalHeight += listItem.measuredHeight

            }
            val params = listView.layoutParams
            params.height = totalHeight + listView.dividerHeight * (listAdapter.count - 1)
            listView.layoutParams = params
        }
    }

    /**
     * Shares the title and full article text as plain text through the system chooser and logs the
     * share with the article url.
     */
    fun openFacebook(view: View) {
        var message = ""
        message += (binding.tvTitle.text.toString() + " \n\n "
                + binding.tvArticleContent.text.toString()
                + " \n\n\n Dr.Tania \n\nwww.app.example\n\n")
        val whatsappIntent = Intent(Intent.ACTION_SEND)
        whatsappIntent.type = "text/plain"
        whatsappIntent.putExtra(Intent.EXTRA_SUBJECT, binding.tvTitle.text)
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, message)

        firebaseAnalytics.logEvent("sharing_article") {
            param("user", userId)
            param("article_url", url)

        }


        startActivity(Intent.createChooser(whatsappIntent, "Bagikan dengan.."))
    }

    /**
     * Uses the same chooser share as openFacebook.
     */
    fun openTwitter(view: View) {
        openFacebook(view)
    }

}
