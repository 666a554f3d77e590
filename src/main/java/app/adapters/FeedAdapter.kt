/*
 * Paged RecyclerView adapter for a community feed: row 0 is a header with a plant filter list and
 * a ranking strip, and every other row is a post card showing image, author, plant, severity,
 * time, likes and comments. The host pushes header state in through the
 * CommunityPageFragment.CommunityFeedCallback methods. Those reach the header only through the
 * last bound HeaderViewHolder, so they do nothing until the header has been bound. User actions go
 * out through a FeedCallback set with setCallback, and until it is set those clicks are dropped.
 * Liking is handled here: a tap posts to a remote-config base URL with OkHttp, and LikeCallback
 * rewrites that card's count and icon from the response on the UI thread.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.welnovel.drtania.R
import com.welnovel.drtania.control.AmountType
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed
import com.welnovel.drtania.mvvm.data.models.community.listperingkat.ListPeringkatModel
import com.welnovel.drtania.mvvm.feature.community.CommunityPageFragment
import com.welnovel.drtania.mvvm.feature.old.NotLoginActivity
import app.binding.CommunityFeedItemBinding
import app.binding.HeaderFeedBinding
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.DateFormatKt.timeAgo
import app.photo.TextFormatter
import app.ui.report.ReportDialogFragment
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import session.UserSessionStore
import session.value
import org.json.JSONException
import org.json.JSONObject

/**
 * The plant list feeds the header filter and can be replaced later through updatePlants. The
 * context is cast to Activity for like requests and to AppCompatActivity for the report dialog, so
 * it must be one for those paths, or the cast throws ClassCastException.
 */
class FeedAdapter(
        private val context: Context,
        private var plants: ArrayList<PlantType>?
) : PagingDataAdapter<PayloadFeed, RecyclerView.ViewHolder>(diffCallback), CommunityPageFragment.CommunityFeedCallback {
    /**
     * Color resource id of the last like state shown: R.color.red for liked, R.color.black for not
     * liked, and 0 when no state has been set yet. One value is shared by every row, so it
     * reflects whichever card was bound or answered last.
     */
    private var likeColor: Int = 0
    private var callback: FeedCallback? = null
    /**
     * View type ids returned by getItemViewType and checked in onCreateViewHolder.
     */
    private val headerType = 0
    private val postType = 1

    /**
     * Both adapters stay null until setupHeader runs, and plantAdapter can also be made by
     * updatePlants. Until then, calls that go through them are skipped.
     */
    private var plantAdapter: CropsFilterAdapter? = null
    private var rankingAdapter: LeaderboardAdapter? = null
    /**
     * Last bound header holder, kept so that showLoading, hideLoading, updatePlants and
     * refreshHeader can change the header from outside onBindViewHolder.
     */
    private var headerHolder: HeaderViewHolder? = null
    private val session = UserSessionStore.getInstance()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        if (viewType == headerType) {
            val binding = HeaderFeedBinding.inflate(layoutInflater, parent, false)
            return HeaderViewHolder(binding)
        }

        val itemBinding = CommunityFeedItemBinding.inflate(layoutInflater, parent, false)
        return PostViewHolder(itemBinding)
    }

    /**
     * Position 0 is always the header, whatever item the paging source holds there. Posts are
     * drawn from index 1, and the item at index 0 is never shown as a card.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == 0 -> headerType
        else          -> postType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position) as PayloadFeed
        // Keeps RecyclerView from putting this holder in the recycled pool. Visibility changes a
        // bind leaves behind, such as a hidden severity row or an expanded description, are
        // therefore not handed to another post through reuse.
        holder.setIsRecyclable(false)

        // Each header bind sets the listeners again and calls setupHeader, which replaces the
        // ranking adapter with an empty one.
        if (holder is HeaderViewHolder) {
            headerHolder = holder

            // The change-filter button and the filter text both ask the host to retry, while the
            // filter status text asks it to add a post.
            holder.binding.btnChangeFilter.setOnClickListener(::onRetryClick)
            holder.binding.tvFilter.setOnClickListener(::onRetryClick2)
            holder.binding.tvFilterStatus.setOnClickListener(::onAddClick)

            setupHeader(holder.binding)
            return
        }

        if (holder !is PostViewHolder) return


        setupItemClick(holder, item)
        bindEmpty(item, holder)
        bindImages(item, holder)
        bindAuthorAvatar(item, holder)
        bindDescription(item, holder)
        bindPlant(item, holder)
        bindSeverity(item, holder)
        bindTime(item, holder)
        // Besides the count, bindLikes sets the shared likeColor that onLikeAction reads on the
        // next tap.
        bindLikes(item, holder)
        bindComments(item, holder)
        bindAuthorName(item, holder)
        bindPremiumBadge(item, holder)

        holder.addressText.text = item.communityPost.location

        holder.readMoreText.setOnClickListener { onExpandClick(holder) }
        // The position is read at click time; sendLike reads the item again with it.
        holder.likeLayout.setOnClickListener { if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) onLikeClick(holder, holder.bindingAdapterPosition) }
        // Unlike the like listener, this captures the position at bind time, so the host receives
        // the index the card had when it was bound.
        holder.container.setOnClickListener { onCommentClick(position, item) }
        holder.shareLayout.setOnClickListener { onShareClick(holder) }
        // Tapping the author area passes the tapped view and the post to the host's onMore.
        holder.authorLayout.setOnClickListener { onMoreClick(item, it) }
    }

    /**
     * Must be set before the header binds, or onLoaded from setupHeader is lost. The other events
     * read callback at click time.
     */
    fun setCallback(feedAdapterCallback: FeedCallback) {
        callback = feedAdapterCallback
    }

    private fun onExpandClick(feedHolder: PostViewHolder) {
        expandDescription(feedHolder)
    }

    private fun onLikeClick(feedHolder: PostViewHolder, position: Int) {
        onLikeAction(feedHolder, position)
    }

    private fun onCommentClick(position: Int, item: PayloadFeed) {
        callback?.onComment(position, item)
    }

    private fun onShareClick(feedHolder: PostViewHolder) {
        sharePost(feedHolder)
    }

    private fun onMoreClick(feed: PayloadFeed, v: View) {
        callback?.onMore(v, feed)
    }

    private fun onAddClick(v: View) {
        callback?.onAddPost()
    }

    private fun onRetryClick2(v: View) {
        callback?.onRetry()
    }

    private fun onRetryClick(v: View) {
        callback?.onRetry()
    }

    /**
     * Switches the header between the progress view and the plant filter area. Before the header
     * is bound, this does nothing.
     */
    override fun showLoading() {
        headerHolder?.binding?.let {
            it.progressLazyRank.visibility = View.VISIBLE
            it.rlFilterTanaman.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        headerHolder?.binding?.let {
            it.progressLazyRank.visibility = View.GONE
            it.rlFilterTanaman.visibility = View.VISIBLE
        }
    }

    /**
     * If the header was bound with an empty list, plantAdapter is still null. It is then made
     * here once a non-empty list arrives and the header is bound.
     */
    override fun updatePlants(list: ArrayList<PlantType>) {
        this.plants = list

        // An existing filter adapter only receives the new list. A new one is made only when none
        // exists and the list has at least one entry.
        plantAdapter?.updateCrops(list)
        if (plantAdapter == null && list.size > 0) headerHolder?.binding?.let {
            plantAdapter = CropsFilterAdapter(context, list)
            it.rvFilter.adapter = plantAdapter
        }

        // This runs even for an empty list, so the filter list becomes visible and the placeholder
        // texts are hidden either way.
        refreshHeader()
    }

    /**
     * Only a non-null payload is applied, and only to the adapter made by the last setupHeader.
     * Any ranking that arrives before the header binds is dropped.
     */
    override fun updateRanking(list: ListPeringkatModel) {
        list.payload?.let {
            rankingAdapter?.updateEntries(it)
        }
    }

    /**
     * The shared text and subject are built from what the card's views currently show, not from
     * the item. The author part is therefore whatever bindAuthorName wrote.
     */
    private fun sharePost(viewHolder: PostViewHolder) {
        var shareBody = " " + viewHolder.descriptionText.text + " Info lebih lanjut kunjungi: https://play.google.com/store/apps/details?id=com.welnovel.drtania&hl=in&gl=US"
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Pertanyaan dari " + viewHolder.authorNameText.text)
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        context.startActivity(Intent.createChooser(sharingIntent, "Bagikan dengan.."))

    }

    /**
     * Only the exact string "premium" shows the badge. Any other value, including null, hides it.
     */
    private fun bindPremiumBadge(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        if (currentEntry.fromPremiumStatus == "premium")
            viewHolder.premiumIcon.visibility = View.VISIBLE
        else
            viewHolder.premiumIcon.visibility = View.GONE
    }

    /**
     * The filter chips are laid out left to right with Flexbox, and the ranking strip is a
     * horizontal list.
     */
    private fun setupHeader(binding: HeaderFeedBinding) {
        val layoutManager = FlexboxLayoutManager(context)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.justifyContent = JustifyContent.FLEX_START

        binding.let {
            it.rvFilter.layoutManager = layoutManager
            it.rvRank.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            rankingAdapter = LeaderboardAdapter(arrayListOf(), context)
            it.rvRank.adapter = rankingAdapter

            // plants must not be null here. With an empty list, no filter adapter is made and the
            // placeholder views stay as inflated until updatePlants brings entries.
            if (plants!!.size > 0) {
                plantAdapter = CropsFilterAdapter(context, plants!!)
                it.rvFilter.adapter = plantAdapter

                showHeaderContent(it)
            }
        }

        // Runs on every header bind, not only the first.
        callback?.onLoaded()
    }

    private fun refreshHeader() {
        headerHolder?.binding?.let {
            showHeaderContent(it)
        }
    }

    private fun showHeaderContent(binding: HeaderFeedBinding) {
        binding.tvFilter.visibility = View.GONE
        binding.tvFilterChoice.visibility = View.GONE
        binding.rvFilter.visibility = View.VISIBLE
    }

    /**
     * Swaps between the selected and plain like drawables. It does not change likeColor; callers
     * set that themselves.
     */
    private fun updateLikeIcon(holder: PostViewHolder, liked: Boolean) {
        holder.likeIcon.setImageDrawable(ResourcesCompat.getDrawable(context.resources, if (liked) R.drawable.ic_like_selected else R.drawable.ic_like, null))
    }

    /**
     * A null askedAt leaves the time text empty. Otherwise the value is converted to a Long,
     * passed to timeAgo, and a suffix is appended.
     */
    private fun bindTime(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        val timeStamp = currentEntry.askedAt?.let { it.toLong() }

        val timeFullString = timeStamp?.let { timeAgo(context, it) + " lalu" }

        viewHolder.timeText.text = timeFullString
    }

    /**
     * Lifts the 5-line cap set by bindDescription and hides the read-more link until the card is
     * bound again.
     */
    private fun expandDescription(viewHolder: PostViewHolder) {
        viewHolder.descriptionText.maxLines = Int.MAX_VALUE
        viewHolder.readMoreText.visibility = View.GONE
    }

    private fun bindDescription(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        // countLines splits on '\n' and '\r', so "a\r\nb" counts as 3. Five or more pieces
        // collapse the text to 5 lines with a read-more link.
        if (countLines(currentEntry.communityPost.description) >= 5) {
            viewHolder.descriptionText.maxLines = 5
            viewHolder.descriptionText.text = currentEntry.communityPost.description
            viewHolder.readMoreText.visibility = View.VISIBLE

        } else {
            viewHolder.descriptionText.text = currentEntry.communityPost.description
            viewHolder.readMoreText.visibility = View.GONE

        }
    }

    private fun bindEmpty(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
    }

    private fun bindPlant(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        var plantType: PlantType?

        try {
            // When find returns null, the !! throws a NullPointerException. The catch turns that
            // into plant_others, so an unknown plant still shows a plant row.
            plantType = PlantType.lookup.find(currentEntry.communityPost.plant)!!
        } catch (e: Exception) {
            e.printStackTrace()
            plantType = PlantType.plant_others
        }
        if (plantType != null) {
            viewHolder.fruitIcon.setImageResource(plantType.iconRes)
            viewHolder.fruitNameText.text = plantType.label

            viewHolder.fruitLayout.visibility = View.VISIBLE
        } else {
            viewHolder.fruitLayout.visibility = View.GONE
        }
    }

    /**
     * Three known severity values each set their own icon tint and label. Any other value hides
     * the whole severity row.
     */
    private fun bindSeverity(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        var severity = currentEntry.communityPost.severity

        if (severity == AmountType.TIPE_SEDIKIT.value) {
            viewHolder.severityIcon.setColorFilter(context.resources.getColor(R.color.severity_purple))
            viewHolder.severityText.text = "Sedikit Terkena"

        } else if (severity == AmountType.TIPE_BANYAK.value) {
            viewHolder.severityIcon.setColorFilter(context.resources.getColor(R.color.severity_yellow))
            viewHolder.severityText.text = "Banyak Terkena"

        } else if (severity == AmountType.TIPE_SELURUHNYA.value) {
            viewHolder.severityIcon.setColorFilter(context.resources.getColor(R.color.red))
            viewHolder.severityText.text = "Seluruhnya Terkena"

        } else {
            viewHolder.severityLayout.visibility = View.GONE
        }
    }

    /**
     * No images hides the picture. Otherwise the first thumbnail is used when thumbnails exist,
     * else the first full image, and it is decoded at 340 by 250. For example, thumbnails [t1]
     * with images [i1, i2] loads t1.
     */
    private fun bindImages(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        if (currentEntry.communityPost.images.isEmpty())
            viewHolder.postImage.visibility = View.GONE
        else {
            val isBigImageExists = !currentEntry.communityPost.thumbnails.isEmpty()
            val url = (if (isBigImageExists) currentEntry.communityPost.thumbnails else currentEntry.communityPost.images)[0]

            // DATA caches the fetched source on disk, and skipMemoryCache keeps the decoded bitmap
            // out of Glide's memory cache.
            Glide.with(viewHolder.postImage.context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .override(340, 250)
                    .into(viewHolder.postImage)
        }
    }

    /**
     * A non-empty picture URL loads a 40 by 40 avatar. A null or empty URL writes TextFormatter's
     * getInitials of fromName into the avatar text instead.
     */
    private fun bindAuthorAvatar(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        if (currentEntry.profilePictureUrl?.isNotEmpty() == true) {
            val requestOptions = RequestOptions().override(40, 40)
            Glide.with(viewHolder.avatar.context)
                    .load(currentEntry.profilePictureUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .apply(requestOptions)
                    .into(viewHolder.avatar)
        } else {
            viewHolder.avatarNameText.text = with(TextFormatter) { currentEntry.fromName.getInitials() }
        }
    }

    /**
     * An empty author name is replaced by a fixed fallback label.
     */
    private fun bindAuthorName(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        if (currentEntry.fromName.isEmpty())
            viewHolder.authorNameText.text = "Anonim"
        else
            viewHolder.authorNameText.text = currentEntry.fromName
    }

    /**
     * The count comes from the size of the likes list, and a suffix is appended. The icon and
     * likeColor change only when logged in; when logged out, the icon is left as is and likeColor
     * keeps its earlier value.
     */
    private fun bindLikes(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        viewHolder.likeCountText.text = currentEntry.likes.size.toString() + " Suka"

        if (SharedPrefManager(context).isLoggedIn) {
            val feedDataLikes = currentEntry.likes
            val user = session.loadUser(context).value

            // The post counts as liked when the current user's id is in the likes list. A missing
            // user gives a null id, which does not match any entry.
            if (feedDataLikes.contains(user?.userInfo?.id)) {
                updateLikeIcon(viewHolder, true)
                likeColor = R.color.red

            } else {
                updateLikeIcon(viewHolder, false)
                likeColor = R.color.black
            }
        }
    }

    /**
     * Holds the tapped card's holder and the adapter so the response can update that card
     * directly.
     */
    class LikeCallback(private val activity: Activity, private val holder: PostViewHolder, private val adapter: FeedAdapter) : Callback {

        /**
         * OkHttp calls this on a background thread, so the body is read here and views are touched
         * only inside runOnUiThread.
         */
        override fun onResponse(call: Call, response: Response) {
            val myResponse = response.body!!.string()
            activity.runOnUiThread {
                parseLikes(myResponse, holder, adapter)
            }
        }

        /**
         * On a network failure, the call is cancelled and logged, and the card keeps its previous
         * count and icon.
         */
        override fun onFailure(call: Call, e: IOException) {
            call.cancel()
            Log.e("data marker corrupts", e.toString())
        }

        /**
         * Reads payload.likes from the response, writes its length as the count, and marks the
         * card liked if any entry equals the current user id. For example, likes ["u1","u2"] with
         * user u2 shows 2 and the liked icon. A JSON error is logged and leaves the views as they
         * were.
         */
        private fun parseLikes(myResponse: String, holders: PostViewHolder, adapter: FeedAdapter) {
            try {
                val jsonObject = JSONObject(myResponse).getJSONObject("payload")

                holders.likeCountText.text = jsonObject.getJSONArray("likes").length().toString() + " Suka"

                val user = adapter.session.loadUser(adapter.context).value

                // Starts from not liked, so a user who is absent from the list, or has no id, ends
                // unliked.
                adapter.updateLikeIcon(holders, false)
                adapter.likeColor = R.color.black

                val jsonArray = jsonObject.getJSONArray("likes")
                val lenJsonArr = jsonArray.length()

                if (lenJsonArr > 0) {
                    for (i in 0 until lenJsonArr) {
                        if (jsonObject.getJSONArray("likes").getString(i) == user?.userInfo?.id) {
                            adapter.updateLikeIcon(holders, true)
                            adapter.likeColor = R.color.red
                            break
                        }
                    }
                }
            } catch (e: JSONException) {
                Log.d("Error", e.toString())
            }
        }
    }

    /**
     * Builds a new OkHttp client on every tap. It logs bodies with x-api-key redacted from the
     * log, and uses 5-second connect, read and write timeouts.
     */
    private fun sendLike(holder: PostViewHolder, position: Int) {
        val currentItem = getItem(position) as PayloadFeed
        val activity = context as Activity

        Log.d(FeedAdapter::class.java.name, "Add Like")
        val tokenRequest: String?
        val url: String
        var responseFromCallback: Callback?
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        loggingInterceptor.redactHeader("x-api-key")
        val value = 5L
        val unit = TimeUnit.SECONDS
        val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(value, unit)
                .readTimeout(value, unit)
                .writeTimeout(value, unit)
                .build()

        // fetchAndActivate returns a Task that is not awaited, so the values read next come from
        // whatever config is already active.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val appBaseUrl = FirebaseRemoteConfig.getInstance().getString("APP_BASE_URL_COMMUNITY_V2")
        url = "${appBaseUrl}community/likes"
        // For post id p1 and user u1, the body is {"community_id":"p1","user_id":"u1"}.
        tokenRequest = "{\"community_id\":\"" + currentItem.id + "\",\"user_id\":\"" + session.loadUser(context).value?.userInfo?.id + "\"}"
        // preparing the request_body
        val requestBody = tokenRequest.toRequestBody("application/json; charset=utf-8".toMediaType())

        // preparing the request
        val request = Request.Builder()
                .url(url)
                .header("x-api-key", FirebaseRemoteConfig.getInstance().getString("api_key"))
                .post(requestBody)
                .build()
        responseFromCallback = LikeCallback(activity, holder, this)
        client.newCall(request).enqueue(responseFromCallback)
    }

    /**
     * When logged in and likeColor is still 0, the item is bound again to set it. After that,
     * likeColor is black or red, so the request is sent. Logged-out users are sent to the
     * not-logged-in screen instead.
     */
    private fun onLikeAction(viewHolder: PostViewHolder, position: Int) {
        if (SharedPrefManager(context).isLoggedIn) {
            if (likeColor == 0) getItem(position)?.let { bindLikes(it, viewHolder) }
            if (likeColor == R.color.black || likeColor == R.color.red) {
                sendLike(viewHolder, position)
            }
        } else {
            val intentLogin = Intent(context, NotLoginActivity::class.java)
            context.startActivity(intentLogin)
        }
    }

    /**
     * Kotlin's split with limit 0 applies no limit and keeps empty pieces, so "a\n" gives 2 and an
     * empty string gives 1.
     */
    private fun countLines(str: String): Int {
        val lines = Regex("[\n\r]").split(str, 0).toTypedArray()
        return lines.size
    }

    /**
     * Shows the server's comment count with a suffix; it does not count any list.
     */
    private fun bindComments(currentEntry: PayloadFeed, viewHolder: PostViewHolder) {
        viewHolder.commentText.text = currentEntry.numOfComments.toString() + " Komentar"
    }

    private fun setupItemClick(holder: PostViewHolder, feed: PayloadFeed) {
        holder.moreButton.setOnClickListener { showPostMenu(holder, feed, it) }
    }

    /**
     * Both branches inflate the same menu. The report item is removed for the user's own post, and
     * for anyone who is not logged in.
     */
    private fun showPostMenu(holder: PostViewHolder, feed: PayloadFeed, view: View) {
        val popupMenu = PopupMenu(context, holder.moreButton)
        val session = UserSessionStore()
        val sosial = SharedPrefManager(context)
        val userID = session.loadUser(context).value?.userInfo?.id ?: ""


        //call your menu xml here..
        if (feed.from != userID) {
            popupMenu.menuInflater.inflate(R.menu.menu_feed, popupMenu.menu)

            if (!sosial.isLoggedIn) {
                popupMenu.menu.removeItem(R.id.reportPost)
            }

        } else {
            popupMenu.menuInflater.inflate(R.menu.menu_feed, popupMenu.menu)
            popupMenu.menu.removeItem(R.id.reportPost)
        }

        // Force the popup to show the menu item icons
        try {
            // PopupMenu has no public switch for icons, so its private mPopup field is read by
            // reflection and setForceShowIcon(true) is called on it. If that fails, the error is
            // logged and the menu is still shown by the finally block.
            val fieldPopup = PopupMenu::class.java.getDeclaredField("mPopup")
            fieldPopup.isAccessible = true
            val mPopup = fieldPopup.get(popupMenu)
            mPopup.javaClass.getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    .invoke(mPopup, true)

        } catch (e: Exception) {
            Log.e("Main", "Error showing menu icons.", e)

        } finally {
            popupMenu.show()
        }

        // Every item click goes to handleMenuItem.
        popupMenu.setOnMenuItemClickListener { handleMenuItem(feed, it) }
        // Show the popup menu.
        popupMenu.show()
    }

    /**
     * Returns true for every item, so the click is consumed even for ids that match neither
     * branch.
     */
    private fun handleMenuItem(feed: PayloadFeed, item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.reportPost -> {
                showReportDialog(feed)
            }
            R.id.copyLinkPost -> {
                callback?.onCopyLink(feed)
            }
        }
        return true
    }

    /**
     * When a reason is picked, the host receives the post and the reason string, and the dialog
     * dismisses itself.
     */
    private fun showReportDialog(feed: PayloadFeed) {
        val reportPopupDialogFragment = ReportDialogFragment.FACTORY.create(true)
        val activity = context as AppCompatActivity

        reportPopupDialogFragment.setListener(object : ReportDialogFragment.ReasonListener {
            override fun onReasonSelected(item: String) {
                callback?.onReport(feed, item)
                reportPopupDialogFragment.dismiss()
            }
        })
        reportPopupDialogFragment.show(activity.supportFragmentManager, "reportpopdialog")
    }

    /**
     * Caches the card's views from the binding as fields so the bind methods and listeners can
     * reach them directly.
     */
    class PostViewHolder(binding: CommunityFeedItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val container = binding.contentLayout
        val authorLayout = binding.rlProfPictAuthor
        val avatar = binding.ivProfPictAuthor
        val authorNameText = binding.tvAuthorName
        val timeText = binding.tvRunningTime
        val addressText = binding.tvAuthorAddress
        val descriptionText = binding.tvDescription

        val avatarNameText = binding.tvAvatarName
        val postImage = binding.ivPostImage

        val fruitIcon = binding.ivIconFruit
        val fruitNameText = binding.tvFruitName
        val fruitLayout = binding.llFruit

        val severityIcon = binding.ivIconSeverity
        val severityText = binding.tvSeverity
        val severityLayout = binding.llSeverity

        val likeLayout = binding.llLike
        val shareLayout = binding.llShare
        val likeIcon = binding.ivLike
        val likeCountText = binding.tvLike
        val commentText = binding.tvComment
        val readMoreText = binding.tvBacaSelengkapnya
        val premiumIcon = binding.ivStatusPremium
        val moreButton = binding.ivToolbarPost
    }

    /**
     * Exposes its binding so the adapter can change header views after binding through
     * headerHolder.
     */
    class HeaderViewHolder(val binding: HeaderFeedBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Implemented by the host to receive user actions from the cards and the header. Each call is
     * skipped while no callback is set.
     */
    interface FeedCallback {
        fun onReport(feed: PayloadFeed, reason: String)

        fun onCopyLink(feed: PayloadFeed)

        fun onComment(position: Int, feed: PayloadFeed)

        fun onLoaded()

        fun onRetry()

        fun onAddPost()

        fun onMore(view: View, payloadFeed: PayloadFeed)
    }

    companion object {
        /**
         * Items count as the same post when their ids match, and they are redrawn when == (equals)
         * reports any difference.
         */
        val diffCallback = object : DiffUtil.ItemCallback<PayloadFeed>() {
            override fun areItemsTheSame(oldItem: PayloadFeed, newItem: PayloadFeed): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PayloadFeed, newItem: PayloadFeed): Boolean {
                return oldItem == newItem
            }
        }
    }
}
