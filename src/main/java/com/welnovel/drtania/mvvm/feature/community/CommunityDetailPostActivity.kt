/*
 * Shows one community post with its images, symptoms, severity and comments, and lets a logged-in
 * user reply (optionally naming a plant disease), edit, delete, copy or report comments, and
 * report the post. Two view models feed it: CommunityViewModel2 loads the post, profile sneak
 * peeks and reports, while CommentViewModel sends, edits and deletes comments. Every returned post
 * replaces the feed field and calls bindFeed, which redraws the whole screen from it. Setup is
 * split across four lifecycle hooks: layout and dialogs, then session and first load, then
 * observers, then click handlers. Two flags, isLoading and requestBusy, block repeat sends and
 * repeat profile requests while one is still running.
 */
package com.welnovel.drtania.mvvm.feature.community

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CommunityCommentAdapter
import app.adapters.ImageMessageAdapter
import app.adapters.InterestIconAdapter
import app.binding.ActivityDetailPostBinding
import app.camera.viewfinder.KeyboardUtils
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.DateFormatKt.formatShortDate
import app.camera.viewfinder.DateFormatKt.formatTime
import app.camera.viewfinder.DateFormatKt.getDetailMessage
import app.camera.viewfinder.DateFormatKt.timeAgo
import app.dialog3.LoadingDialog
import app.photo.ResourceUtils
import app.photo.ToastHelper
import app.ui.report.CommunityProfileBalloonFactory
import app.ui.report.ReportDialogFragment
import app.ui.report.ReportDialogFragment.ReasonListener
import com.skydoves.balloon.balloon
import base.BaseActivity
import com.bumptech.glide.Glide
import com.skydoves.balloon.Balloon
import com.welnovel.drtania.R
import com.welnovel.drtania.control.AmountType
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.community.CommunityComment
import com.welnovel.drtania.mvvm.data.models.community.PayloadFeed
import com.welnovel.drtania.mvvm.data.models.community.PayloadSneakPeek
import com.welnovel.drtania.mvvm.data.models.community.deletecomment.SendDeleteCommentModel
import com.welnovel.drtania.mvvm.data.models.community.editComment.SendEditCommentModel
import com.welnovel.drtania.mvvm.data.models.community.request.CommunitySendCommentModel
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.ImageViewerListActivity
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity
import com.welnovel.drtania.mvvm.feature.login.LoginActivity
import community.CommentViewModel
import community.CommunityViewModel2
import com.bumptech.glide.request.RequestOptions
import logging.Logger
import plant.picker.PlantPickerBottomSheet
import plant.picker.PlantPickerBottomSheet.DiseaseCallback
import com.bumptech.glide.load.engine.DiskCacheStrategy
import session.UserSessionStore
import session.get
import java.util.Locale

/**
 * Implements DiseaseCallback so PlantPickerBottomSheet can hand back the chosen disease, and
 * ReasonListener so a report reason can be passed to the report call.
 */
class CommunityDetailPostActivity : BaseActivity(), DiseaseCallback, ReasonListener {

    /**
     * Despite its name, this model handles sending, editing and deleting comments. Each of its
     * result streams returns a whole updated post.
     */
    private val postViewModel by viewModels<CommentViewModel>()
    /**
     * Despite its name, this model loads the post and profile sneak peeks and submits post and
     * comment reports.
     */
    private val commentViewModel by viewModels<CommunityViewModel2>()

    private lateinit var binding : ActivityDetailPostBinding
    /**
     * Holds the post currently on screen and is replaced by every load, send, edit or delete
     * result. Reading it before the first result arrives throws, which is why the toolbar menu
     * checks isInitialized first.
     */
    private lateinit var feed : PayloadFeed

    private lateinit var sharedPrefManager: SharedPrefManager
    private lateinit var userDataManager : UserSessionStore
    /**
     * Stays null when the user is not logged in. bindFeed and the send button use it only through
     * a null-safe let.
     */
    private var userModel : UserJsonModel? = null
    private lateinit var loadingDialog: LoadingDialog
    private val profileBalloon: Balloon by balloon<CommunityProfileBalloonFactory>()
    /**
     * True while a comment send is LOADING; the send button ignores taps until DONE or ERROR. The
     * edit and delete observers also reset it on DONE or ERROR.
     */
    private var isLoading : Boolean = false
    /**
     * When true, back and toolbar-home open NavigationActivity and finish this screen instead of
     * the normal back behaviour.
     */
    private var returnToNavigation: Boolean = false

    /**
     * The edit, delete and progress dialogs are each built once in initBinding and reused. Their
     * buttons are rebound every time a dialog opens.
     */
    private lateinit var editDialogView: View
    private lateinit var editDialogBuilder: AlertDialog.Builder
    private lateinit var editDialog: AlertDialog

    private lateinit var deleteDialogView: View
    private lateinit var deleteDialogBuilder: AlertDialog.Builder
    private lateinit var deleteDialog: AlertDialog

    private lateinit var progressDialogView: View
    private lateinit var progressDialogBuilder: AlertDialog.Builder
    private lateinit var progressDialog: AlertDialog
    private lateinit var commentAdapter : CommunityCommentAdapter

    /**
     * Set when a profile tap requests a sneak peek, so repeated taps do not start more requests.
     * It is cleared on an ERROR state and by profileBalloon's dismiss listener.
     */
    private var requestBusy : Boolean = false
    /**
     * Remains an empty string when the user is logged out or the stored user has no id. It is then
     * sent as-is with reports and compared with feed.from to hide the report option.
     */
    private var userId : String = ""

    private val logTag = "DetailFeedPostActivity"
    /**
     * The view the profile balloon is anchored to: either the post author's picture or the tapped
     * comment's profile view.
     */
    private var anchorView : View? = null
    /**
     * Taken from feed.from only when the post has a non-empty fromName, then passed to
     * CommunityCommentAdapter with each comment list.
     */
    private var postAuthorId : String = ""
    /**
     * Disease chosen for the next reply. Both ids must be non-empty for the reply to carry a
     * disease payload, and resetCommentForm clears them.
     */
    private var plantPickerSheet: PlantPickerBottomSheet? = null
    private var selectedPlantId : String = ""
    private var selectedDiseaseId : String = ""

    /**
     * Full-size image and thumbnail URLs of the current post, kept in the same order so a tapped
     * position points to the same picture in both lists.
     */
    private val imageUrls = ArrayList<String>()
    private val thumbnailUrls = ArrayList<String>()

    /**
     * Reads the session, starts loading the post and binds the send button. It uses binding, so
     * initBinding must already have run.
     */
    override fun initViews() {
        loadingDialog = LoadingDialog(this)
        loadingDialog.setCancelable(false)
        userDataManager = UserSessionStore.getInstance()
        sharedPrefManager = SharedPrefManager(this)
        // The id is copied only when the user, userInfo and id are all present; any null along the
        // chain leaves userId empty.
        if (sharedPrefManager.isLoggedIn()) {
            userModel = userDataManager.loadUser(this).get()
            if(userModel != null){
                if(userModel!!.userInfo != null){
                    if(userModel!!.userInfo!!.id != null){
                        userId = userModel!!.userInfo!!.id!!
                    }
                }
            }
        }
        val handler = Handler()

        // Either extra starts a load. If both are present, loadFeed runs twice and the later
        // result replaces the earlier one in feed.
        var post_id =  intent.getStringExtra("post_id")
        post_id?.let { commentViewModel.loadFeed(it) }

        var community_id =  intent.getStringExtra("community_id")
        community_id?.let { commentViewModel.loadFeed(it) }

        setupSendButton()
    }

    /**
     * Inflates the screen layout and builds the three reusable dialogs. Transparent window
     * backgrounds let each dialog layout draw its own shape.
     */
    override fun initBinding() {
        binding = ActivityDetailPostBinding.inflate(layoutInflater)
        setContentView(binding.root)

        editDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_edit_comment, null)
        editDialogBuilder = AlertDialog.Builder(this).setView(editDialogView)
        editDialog = editDialogBuilder.create()
        editDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        editDialogView.findViewById<TextView>(R.id.tvNamaPengirimKomentar)!!.setTextColor(Color.BLACK)


        deleteDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_delete_comment, null)
        deleteDialogBuilder = AlertDialog.Builder(this).setView(deleteDialogView)
        deleteDialog = deleteDialogBuilder.create()
        deleteDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        progressDialogView = LayoutInflater.from(this).inflate(R.layout.progressbar_comment, null)
        progressDialogBuilder = AlertDialog.Builder(this).setView(progressDialogView)
        progressDialog = progressDialogBuilder.create()
        progressDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

    }


    /**
     * Connects every view-model stream to the UI. Each *Feed stream replaces feed and redraws the
     * screen, and each *Error stream shows or logs the message.
     */
    override fun loadInitialData() {
        postViewModel.sendCommentState.observe(this) {
            when (it) {
                State.LOADING -> {
                    binding.progressBarPostComment.isVisible = true
                    // isInvisible rather than isGone keeps the send icon's space, so the spinner
                    // appears in its place without shifting the input row.
                    binding.ivSendQuestion.isInvisible = true
                    isLoading = true
                }
                State.DONE, State.ERROR -> {
                    binding.progressBarPostComment.isGone = true
                    binding.ivSendQuestion.isVisible = true
                    isLoading = false
                }
                else -> {}
            }
        }

        // The input is cleared only when the server returns the updated post. The disease mention
        // is already cleared by resetCommentForm as soon as the send starts.
        postViewModel.sendCommentFeed.observe(this) {
            binding.etAnswer.setText("")
            feed = it
            bindFeed()
        }

        postViewModel.sendCommentError.observe(this) {
            Log.e(logTag,"showErrorPostComment : $it")
        }

        postViewModel.editCommentState.observe(this) {
            when (it) {
                State.LOADING -> {
                    // The edit dialog is closed as soon as the request starts, and a progress
                    // dialog covers the screen until DONE or ERROR.
                    editDialog.dismiss()
                    progressDialog.show()
                }

                State.DONE, State.ERROR -> {
                    isLoading = false
                    progressDialog.dismiss()
                }

                else -> {}
            }
        }

        postViewModel.editCommentFeed.observe(this) {
            Toast.makeText(this, "Komentar berhasil diedit", Toast.LENGTH_LONG).show()
            feed = it
            bindFeed()
        }

        postViewModel.editCommentError.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            Log.e(logTag,"commentEditError: $it")
        }

        postViewModel.deleteCommentState.observe(this) {
            when (it) {
                State.LOADING -> {
                    // Same flow as editing: the confirm dialog closes and the progress dialog
                    // stays until DONE or ERROR.
                    deleteDialog.dismiss()
                    progressDialog.show()

                }

                State.DONE, State.ERROR -> {
                    isLoading = false
                    progressDialog.dismiss()
                }

                else -> {}
            }
        }

        postViewModel.deleteCommentFeed.observe(this) {
            Toast.makeText(this, "Komentar berhasil dihapus", Toast.LENGTH_LONG).show()
            feed = it
            bindFeed()
        }

        postViewModel.deleteCommentError.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            Log.e(logTag,"commentDeleteError: $it")
        }

        // While loading, the shimmer placeholder replaces the content. ERROR is not handled here
        // because feedError finishes the activity.
        commentViewModel.feedState.observe(this) {
            when (it) {
                State.LOADING -> {
                    binding.scrollViewDetailMessage.visibility = View.GONE
                    binding.shimmer.rootView.visibility = View.VISIBLE
                }
                State.DONE -> {
                    binding.scrollViewDetailMessage.visibility = View.VISIBLE
                    binding.shimmer.rootView.visibility = View.GONE
                }
                else -> {

                }
            }
        }

        commentViewModel.feedData.observe(this) {
            feed = it
            bindFeed()
            Logger.d("Result Posting:: it")
        }

        // A failed post load closes the screen after showing the message, since there is nothing
        // to display.
        commentViewModel.feedError.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            Logger.e("postError: $it")
            finish()
        }

        commentViewModel.sneakPeekState.observe(this) {
            if (it == State.ERROR) requestBusy = false
        }

        // A successful sneak peek fills the balloon and shows it at anchorView. requestBusy is
        // then cleared when the balloon is dismissed.
        commentViewModel.sneakPeekData.observe(this) {
            showProfileBalloon(it)
        }

        commentViewModel.sneakPeekError.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            Log.e(logTag,"sneakPeakError: $it")
        }
    }

    /**
     * Sets up the toolbar, the answer form for logged-in or logged-out users, the post menu and
     * the disease picker buttons. It relies on sharedPrefManager, which initViews creates.
     */
    override fun observeViewModel() {
        ToastHelper.setup(this)
        ToastHelper.setupToolbar(binding.toolbar, getString(R.string.detail_post_title), this)

        if (sharedPrefManager.isLoggedIn()) { // check if user is logged in
            binding.rlAnswerFormNotLogin.isGone = true
            binding.rlAnswerForm.isVisible = true
        } else {
            binding.rlAnswerFormNotLogin.isVisible = true
            binding.rlAnswerForm.isGone = true
        }

        binding.ivToolbarFeed.setOnClickListener {
            val popup = PopupMenu(this, binding.ivToolbarFeed)
            popup.menuInflater.inflate(R.menu.menu_feed, popup.menu)

            if (SharedPrefManager(this).isLoggedIn()) { // check if user is logged in
                // The report entry is removed when the user is logged out, when no post is loaded
                // yet, or when the post's author is the current user. Example: feed.from equal to
                // userId leaves only the copy-link item.
                if (!::feed.isInitialized || feed.from == userId) { // check current post belongs to loggedin user
                    popup.menu.removeItem(R.id.reportPost)
                }
            } else {
                popup.menu.removeItem(R.id.reportPost)
            }

            // Uses reflection on PopupMenu's internal mPopup field to force menu icons to show. If
            // that fails, the error is logged and the finally block still shows the menu, only
            // without icons.
            try {
                val field = PopupMenu::class.java.getDeclaredField("mPopup")
                field.isAccessible = true
                val menuPopupHelper = field[popup]
                menuPopupHelper.javaClass
                    .getDeclaredMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    .invoke(menuPopupHelper, true)
            } catch (ex: Exception) {
                Log.e("Main", "Error showing menu icons.", ex)
            } finally {
                popup.show()
            }

            popup.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.reportPost -> {
                        val dialog = ReportDialogFragment.FACTORY.create(true)
                        dialog.setListener(object : ReasonListener {
                            override fun onReasonSelected(item: String) {
                                // Reads feed.id when the reason is chosen. This works because the
                                // report item is only offered once feed is initialised.
                                commentViewModel.submitReport(userId, feed.id, item)
                                dialog.dismiss()
                            }
                        })
                        dialog.show(supportFragmentManager, "reportpopdialog")
                    }
                    R.id.copyLinkPost -> {
                        Toast.makeText(this, "Fitur Salin Tautan dalam pengembangan.", Toast.LENGTH_SHORT).show()
                    }
                }
                true
            }

            popup.show()

        }

        // Opens a new picker with empty arguments, so no plant is preselected.
        binding.ivAddDisease.setOnClickListener {
            plantPickerSheet = PlantPickerBottomSheet.FACTORY.newInstance(Bundle())
            plantPickerSheet?.setCallback(this)
            plantPickerSheet?.show(
                supportFragmentManager,
                PlantPickerBottomSheet::class.java.name
            )
        }

        // Reopens the picker with the currently chosen plant passed under SELECTED_PLANT_ID, so
        // the user can switch to another disease.
        binding.btnMentionedEdit.setOnClickListener {
            val args = Bundle()
            args.putString("SELECTED_PLANT_ID", selectedPlantId)
            plantPickerSheet = PlantPickerBottomSheet.FACTORY.newInstance(args)
            plantPickerSheet?.setCallback(this)
            plantPickerSheet?.show(
                supportFragmentManager,
                PlantPickerBottomSheet::class.java.name
            )
        }

        binding.btnMentionedRemove.setOnClickListener {
            resetCommentForm()
        }

        // The dismiss listener clears requestBusy so the next profile tap can request again.
        profileBalloon.setOnBalloonDismissListener {
            this.requestBusy = false
        }
    }

    /**
     * Handles a reason delivered through the activity's own ReasonListener by reporting the
     * current post. Like the menu path, it needs feed to be loaded.
     */
    override fun onReasonSelected(item: String) {
        commentViewModel.submitReport(userId, feed.id, item)
    }

    override fun onBackPressed() {
        if (returnToNavigation) {
            startActivity(Intent(this, NavigationActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so it follows the same returnToNavigation
     * rule as the system back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Takes a View parameter so the method fits the click-handler signature; the view itself is
     * not used.
     */
    fun toLogin(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
    }

    /**
     * Shows the mention card above the input and stores the ids that setupSendButton attaches to
     * the next reply.
     */
    override fun onDiseaseSelected(plantId: String, diseaseId: String, diseaseName : String, diseaseLatinName: String, diseaseImagePath : String) {
        binding.rlMentionedDisease.visibility = View.VISIBLE
        selectedPlantId = plantId
        selectedDiseaseId = diseaseId
        // With an empty image path, the mention icon keeps whatever drawable it had before, which
        // after resetCommentForm is circle_green.
        if(diseaseImagePath.isNotEmpty()){
            Glide.with(this)
                .load(diseaseImagePath)
                .override(ResourceUtils.dp(42), ResourceUtils.dp(42))
                .circleCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(binding.ivMentionedDisease)
        }
        binding.tvMentionedGeneralName.text = diseaseName
        binding.tvMentionedLatinName.text = diseaseLatinName

        // Raises the bottom spacer to 130dp so the added mention card does not cover the last
        // comment; resetCommentForm sets it back to 80dp.
        binding.viewSpaceBottom.apply {
            val param = layoutParams
            param.width = 0
            param.height = ResourceUtils.dp(130)
            layoutParams = param
        }
    }


    /**
     * Redraws every part of the post from feed: author, premium badge, location, plant, symptoms,
     * images, description, severity, times, avatar and comments. Because every result calls it,
     * each part sets its views explicitly instead of relying on earlier state.
     */
    private fun bindFeed() {
        userModel?.let {
            // This first sets the logged-in user's name. It is then replaced by feed.fromName, or
            // by the fixed anonymous label when fromName is empty.
            binding.tvAuthorName.text = it.userInfo.name
        }

        // The author picture opens a profile sneak peek only when the post has a sender id.
        if(feed.from.isNotEmpty()){
            binding.rlProfPictAuthor.setOnClickListener { v->
                if (!requestBusy) {
                    requestBusy = true
                    anchorView = v
                    commentViewModel.loadSneakPeek(feed.from)
                }
            }
        }

        // Builds the avatar initials from the author's name. Two or more words take the first
        // letter of the first two, so "green leaf farm" becomes "GL"; a single word takes its
        // first two letters, so "rose" becomes "RO".
        if(feed.fromName.isNotEmpty()) {
            var avatarFirst= ""
            val split = feed.fromName.trim().split("\\s+".toRegex())
            if(split.size < 2){
                avatarFirst = split[0].take(2).uppercase(Locale.ROOT)
            } else {
                val avatarLast = split[0].substring(0,1).uppercase(Locale.ROOT)
                val avatarSecond = split[1].substring(0,1).uppercase(Locale.ROOT)
                avatarFirst = avatarLast + avatarSecond
            }
            binding.tvAuthorName.text = feed.fromName
            binding.tvAvatarName.text = avatarFirst
            postAuthorId = feed.from
        } else {
            binding.tvAuthorName.text = "Anonim"
        }

        // Only the exact value "premium" shows the badge; any other status hides both views.
        if(feed.fromPremiumStatus == "premium"){
            binding.llStatusPremium.visibility = View.VISIBLE
            binding.ivStatusPremium.visibility = View.VISIBLE
        } else {
            binding.llStatusPremium.visibility = View.GONE
            binding.ivStatusPremium.visibility = View.GONE
        }


        // Starts from the localised symptoms label plus a space. Plant parts are appended to it
        // below.
        var symptomMessage = (resources.getString(R.string.common_symptoms)+ " ")
        // When the location equals this fixed text, the address view is hidden. The text is still
        // assigned on the next line but is not seen.
        if((feed.communityPost.location == "Tidak dapat menemukan lokasi")){
            binding.tvAuthorAddress.visibility = View.GONE
            binding.tvAuthorAddress.text = ""
        }
        binding.tvAuthorAddress.text = feed.communityPost.location

        // If findPlant returns null, the !! throws and the catch uses plant_others instead. Any
        // failed lookup therefore still shows an icon and label.
        var plant : PlantType?
        try{
            plant = PlantType.findPlant(feed.communityPost.plant)!!
        } catch (e: Exception) {
            e.printStackTrace()
            plant = PlantType.plant_others
        }
        if(plant != null) {
            binding.ivIconFruit.setImageResource(plant.iconRes)
            binding.tvFruitName.text = plant.label
            binding.llFruit.visibility = View.VISIBLE
        } else {
            binding.llFruit.visibility = View.GONE
        }

        // Joins the message for each plant part with ", ", with no comma after the last one.
        // Example: parts [a, b] give "<label> <msg a>, <msg b>". An empty list hides the symptom
        // line but still sets the bare label.
        if (feed.communityPost.plantPart.isNotEmpty()) {
            val maxPlantSize = feed.communityPost.plantPart.size
            if (maxPlantSize > 0) {
                for (i in 0 until maxPlantSize) {
                    var symptom = ""
                    symptom = if (i != maxPlantSize - 1) getDetailMessage(this, feed.communityPost.plantPart[i]) + ", "
                    else getDetailMessage(this, feed.communityPost.plantPart[i])
                    symptomMessage += symptom
                }
            } else {
                binding.tvSymptoms.visibility = View.INVISIBLE
            }
        } else {
            binding.tvSymptoms.visibility = View.INVISIBLE
        }

        binding.tvSymptoms.text = symptomMessage

        // Images are shown when the thumbnail list is non-empty, but showImages iterates over the
        // images list.
        if(feed.communityPost.thumbnails.isNotEmpty()){
            showImages()
        } else {
            hideImages()
        }

        binding.tvDescription.text = feed.communityPost.description

        // Severity
        if(feed.communityPost.severity != -1){
            when (feed.communityPost.severity) {
                AmountType.TIPE_SEDIKIT.value -> {
                    binding.ivIconSeverity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_purple))
                    binding.tvSeverity.setTextColor(ContextCompat.getColor(this, R.color.severity_purple))
                    binding.tvSeverity.text = resources.getString(R.string.message_severity_sedikit)
                }
                AmountType.TIPE_BANYAK.value -> {
                    binding.ivIconSeverity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_yellow))
                    binding.tvSeverity.setTextColor(ContextCompat.getColor(this, R.color.severity_yellow))
                    binding.tvSeverity.text = resources.getString(R.string.message_severity_banyak)
                }
                AmountType.TIPE_SELURUHNYA.value -> {
                    binding.ivIconSeverity.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_red))
                    binding.tvSeverity.setTextColor(ContextCompat.getColor(this, R.color.severity_red))
                    binding.tvSeverity.text = resources.getString(R.string.message_severity_seluruhnya)
                }
                else -> {
                    binding.llSeverity.visibility = View.GONE

                }
            }
        } else {
            binding.llSeverity.visibility = View.GONE
        }

        // askedAt is turned into a Long and drives the time, short date and relative-age texts. A
        // null askedAt blanks all three instead of leaving values from an earlier bind.
        feed.askedAt?.toLong()?.let {
            binding.tvAuthorTime.text = formatTime(it)
            binding.tvAuthorDate.text = formatShortDate(this, it)
            binding.tvRunningTime.text = timeAgo(this, it) + " lalu"
        } ?: run {
            binding.tvAuthorTime.text = ""
            binding.tvAuthorDate.text = ""
            binding.tvRunningTime.text = ""
        }


        // A non-empty picture URL hides the initials and loads a 45×45 image. The image is cached
        // on disk as the source data and skips the memory cache. Without a URL, the initials set
        // above stay visible.
        if(feed.profilePictureUrl != null && feed.profilePictureUrl!!.isNotEmpty()){

            binding.tvAvatarName.visibility = View.GONE
            val options = RequestOptions().override(45, 45)
            Glide.with(this)
                .load(feed.profilePictureUrl)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .skipMemoryCache(true)
                .apply(options)
                .into(binding.ivProfPictAuthor)
        } else {
            binding.tvAvatarName.visibility = View.VISIBLE
        }

        // list of comments
        if (feed.comments != null && feed.comments!!.isNotEmpty()) showCommentList()
        else showNoComments()
    }

    /**
     * Rebuilds the horizontal image strip and the URL lists used by the full-screen viewer.
     */
    private fun showImages() {
        binding.rvDetailQuestion.visibility = View.VISIBLE
        binding.rvDetailQuestion.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        val images: MutableList<Pair<String, String>> = mutableListOf()
        // the feed is bound again after each comment change, so start from empty lists
        thumbnailUrls.clear()
        imageUrls.clear()
        // Iterates over images and reads thumbnails at the same index, so the thumbnail list must
        // be at least as long as the image list. Null entries become empty strings.
        for (i in feed.communityPost.images.indices) {
            val thumbnail = feed.communityPost.thumbnails[i] ?: ""
            val image = feed.communityPost.images[i] ?: ""
            images.add(Pair(thumbnail, image))

            thumbnailUrls.add(feed.communityPost.thumbnails[i] ?: "")
            imageUrls.add(feed.communityPost.images[i] ?: "")
        }

        // A tap passes its position plus the full image and thumbnail lists to
        // ImageViewerListActivity, so the viewer can open at the tapped picture and swipe through
        // the rest.
        val feedPostImageAdapter = ImageMessageAdapter(this, images)
        feedPostImageAdapter.setOnImageClickListener(object : ImageMessageAdapter.OnImageClickListener {
            override fun onImageClicked(position: Int, urlImage: String) {
                val intent = ImageViewerListActivity.createIntent(this@CommunityDetailPostActivity)
                intent.putExtra("position", position)
                intent.putStringArrayListExtra("images", imageUrls)
                intent.putStringArrayListExtra("thumbnails", thumbnailUrls)
                startActivity(intent)
            }
        })
        binding.rvDetailQuestion.adapter = feedPostImageAdapter
    }

    private fun hideImages() {
        binding.rvDetailQuestion.visibility = View.GONE
    }

    /**
     * Creates a new CommunityCommentAdapter for each bind, with postAuthorId, and routes its edit,
     * delete, report, profile, copy and disease-tap actions back into this activity.
     */
    private fun showCommentList() {
        showComments()
        binding.rvReply.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Callers reach this only with a non-null list, so commentAdapter is always assigned
        // before the callbacks below use it.
        feed.comments?.let {
            commentAdapter = CommunityCommentAdapter(this, it, postAuthorId)
        }
        commentAdapter.setCommentCallback(object : CommunityCommentAdapter.CommentActionListener {
            override fun onEditComment(view: View, post: CommunityComment) {
                showEditDialog(post.userName, feed.id, post.id, post.answer)
            }

            override fun onDeleteComment(view: View, post: CommunityComment) {
                showDeleteDialog(feed.id, post.id)
            }


            override fun onReportComment(post: CommunityComment, reportContent: String) {
                commentViewModel.submitCommentReport(userId, feed.id, post.id, reportContent)
            }

            // Uses the same requestBusy guard as the author picture, so only one profile request
            // runs at a time across the whole screen.
            override fun onProfileClick(view: View, post: CommunityComment) {
                if (!requestBusy) {
                    requestBusy = true
                    anchorView = view
                    commentViewModel.loadSneakPeek(post.userId)
                }
            }

            override fun onCopyComment(view: View, post: CommunityComment) {
                copyToClipboard(post.answer)
            }
        })

        // A disease mentioned inside a comment opens CatalogDiseaseDetailActivity with the disease
        // and plant ids.
        commentAdapter.setOnReplyClickListener(object : CommunityCommentAdapter.DiseaseClickListener {
            override fun onDiseaseSelected(plantId: String, diseaseId: String) {
                val intent = Intent(this@CommunityDetailPostActivity, CatalogDiseaseDetailActivity::class.java)
                intent.putExtra("DISEASE_ID", diseaseId)
                intent.putExtra("PLANT_ID", plantId)
                startActivity(intent)
            }
        })

        binding.rvReply.adapter = commentAdapter
    }

    /**
     * Hides the bottom spacer together with the list. showComments shows it again when comments
     * exist.
     */
    private fun showNoComments() {
        binding.rvReply.visibility = View.GONE
        binding.tvNoReply.visibility = View.VISIBLE
        binding.viewSpaceBottom.visibility = View.GONE
    }

    private fun showComments() {
        binding.rvReply.visibility = View.VISIBLE
        binding.tvNoReply.visibility = View.GONE
        binding.viewSpaceBottom.visibility = View.VISIBLE
    }

    /**
     * Puts the comment text on the system clipboard as plain text and confirms with a toast.
     */
    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Komentar berhasil di salin", Toast.LENGTH_LONG).show()
    }

    /**
     * The delete button is rebound on each open, so it always deletes the comment that was tapped
     * most recently. The dialog itself closes when deleteCommentState reaches LOADING.
     */
    private fun showDeleteDialog(communityId: String, commentId: String) {
        deleteDialog.show()
        deleteDialogView.findViewById<Button>(R.id.hapus_komentar)!!.setOnClickListener {
            deleteComment(communityId, commentId)
        }
        deleteDialogView.findViewById<Button>(R.id.batal_hapus)!!.setOnClickListener {
            deleteDialog.dismiss()
        }
    }

    /**
     * Pre-fills the field with the current text and reads it back when Edit is pressed. An
     * unchanged or empty text is still sent.
     */
    private fun showEditDialog(name: String, communityId: String, commentId: String, commentText: String) {
        editDialog.show()
        editDialogView.findViewById<EditText>(R.id.etKomentarEdit)!!.setText(commentText)
        editDialogView.findViewById<Button>(R.id.editKomentar)!!.setOnClickListener {
            val newText = editDialogView.findViewById<EditText>(R.id.etKomentarEdit)!!.text.toString()
            editComment(communityId, commentId, newText)
        }
        editDialogView.findViewById<Button>(R.id.batalEdit)!!.setOnClickListener {
            editDialog.dismiss()
        }
    }

    /**
     * Wraps the post and comment ids for CommentViewModel.deleteComment; the result arrives
     * through deleteCommentFeed.
     */
    private fun deleteComment(communityId: String, commentId: String) {
        val model = SendDeleteCommentModel()
        model.community_id = communityId
        model.comment_id = commentId
        postViewModel.deleteComment(model)
    }

    /**
     * Sends the replacement text for one comment; the updated post returns through
     * editCommentFeed.
     */
    private fun editComment(communityId: String, commentId: String, commentText: String) {
        val sendEditCommentModel = SendEditCommentModel()
        sendEditCommentModel.community_id = communityId
        sendEditCommentModel.comment_id = commentId
        sendEditCommentModel.new_comment = commentText
        postViewModel.editComment(sendEditCommentModel)
    }

    /**
     * Sends a reply only when no send is in progress and the input is not empty. It reads feed.id,
     * so it depends on a post having been loaded.
     */
    private fun setupSendButton() {
        binding.ivSendQuestion.setOnClickListener {
            if (!isLoading) {
                val replyText = binding.etAnswer.text.toString()
                if (replyText.isNotEmpty()) {
                    KeyboardUtils.hideKeyboard(this)
                    val model = CommunitySendCommentModel()
                    model.communityId = feed.id
                    userModel?.let { it ->
                        Log.d(logTag, "username : ${it.userInfo.username}")
                        // The user id is set only when userModel exists; otherwise the model keeps
                        // whatever default CommunitySendCommentModel gives it.
                        model.userId = it.userInfo.id
                    }
                    model.answer = replyText
                    // A disease payload is attached only when both a disease and a plant were
                    // picked. A half-filled choice sends a plain reply.
                    if(selectedDiseaseId.isNotEmpty() && selectedPlantId.isNotEmpty()){
                        model.payload = CommunitySendCommentModel.Payload(selectedDiseaseId, selectedPlantId,"disease")
                    }
                    postViewModel.sendComment(model)
                    // The mention card is cleared right after the request starts, without waiting
                    // for the result. The typed text stays until sendCommentFeed clears it.
                    resetCommentForm()
                }
            }
        }
    }

    /**
     * Hides the mention card, resets the spacer to 80dp, clears the selected ids and restores the
     * default green icon and empty names.
     */
    private fun resetCommentForm(){
        binding.rlMentionedDisease.visibility = View.GONE
        binding.viewSpaceBottom.apply {
            val param = layoutParams
            param.width = 0
            param.height = ResourceUtils.dp(80)
            layoutParams = param
        }
        selectedPlantId = ""
        selectedDiseaseId = ""
        binding.ivMentionedDisease.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.circle_green))
        binding.tvMentionedLatinName.text = ""
        binding.tvMentionedGeneralName.text = ""
    }

    /**
     * Fills the reused balloon layout with the sneak peek data, then shows it to the right of
     * anchorView. If anchorView is null, nothing is shown and requestBusy stays set.
     */
    private fun showProfileBalloon(data: PayloadSneakPeek) {
        val profileName = profileBalloon.getContentView().findViewById<TextView>(R.id.tv_profile_name)!!
        val profileUsername = profileBalloon.getContentView().findViewById<TextView>(R.id.tv_profile_userName)!!
        val profilePremiumStatus = profileBalloon.getContentView().findViewById<LinearLayout>(R.id.ll_status_premium)!!
        val profileListInterestAdapter = profileBalloon.getContentView().findViewById<RecyclerView>(R.id.rv_interest)!!
        val profPict = profileBalloon.getContentView().findViewById<ImageView>(R.id.iv_profPictAuthor)!!
        val avatarName = profileBalloon.getContentView().findViewById<TextView>(R.id.tv_avatarName)!!

        profileName.text = data.name
        profileUsername.text = data.username
        if(data.premiumStatus == "premium"){
            profilePremiumStatus.visibility = View.VISIBLE
        } else {
            profilePremiumStatus.visibility = View.GONE
        }


        // A non-empty picture URL loads a 45×45 image into the balloon. Otherwise the initials are
        // built with the same rule as the post author, for example "green leaf" becomes "GL".
        if(data.profilePictureUrl.isNotEmpty()){
            avatarName.visibility = View.GONE
            val options = RequestOptions().override(45, 45)
            Glide.with(profPict)
                .load(data.profilePictureUrl)
                .apply(options)
                .into(profPict)
        } else {
            avatarName.visibility = View.VISIBLE
            var avatarFirst = ""
            val split = data.name.trim().split("\\s+".toRegex())
            if(split.size < 2){
                avatarFirst = split[0].take(2).uppercase(Locale.ROOT)
            } else {
                val avatarLast = split[0].substring(0,1).uppercase(Locale.ROOT)
                val avatarSecond = split[1].substring(0,1).uppercase(Locale.ROOT)
                avatarFirst = avatarLast + avatarSecond
            }
            avatarName.text = avatarFirst
        }

        // Collects at most five interest icons: the loop stops at index 5, so entries 0 to 4 are
        // used. Unknown plants fall back to plant_others through the caught exception.
        val plantList: ArrayList<Int> = arrayListOf()
        for ((iterator, plant) in data.interest.withIndex()) {
            if (iterator >= 5) break

            var plantType: PlantType?
            try {
                plantType = PlantType.findPlant(plant)!!
            } catch (e : Exception){
                e.printStackTrace()
                plantType = PlantType.plant_others
            }
            if (plantType != null) {
                plantList.add(plantType.iconRes)
            }
        }
        profileListInterestAdapter.adapter = InterestIconAdapter(plantList)
        anchorView?.let {
            // Shows the balloon to the right of the anchor, offset by 15 on the x axis and 0 on
            // the y axis.
            profileBalloon.showAlignRight(it, 15, 0)
        }
    }
}
