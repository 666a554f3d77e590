/*
 * Shows one question thread: the question's plant, affected parts, severity, images and replies,
 * plus a reply form and a button to close the question. The thread arrives either as JSON in the
 * "model" extra or is fetched by id through MessageViewModel. The messageItem, postCommentItem and
 * questionItem results all overwrite the shared message field and re-run bindMessage. The request
 * state observers share the isLoading flag, which the send and close handlers check so a second
 * request is not started while one runs. Connectivity changes decide whether to fetch, and whether
 * the buttons act or just show a no-internet toast; a local "update_message" broadcast also
 * triggers a reload by id.
 */
package com.welnovel.drtania.mvvm.feature.message

import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager

import adapter.ConversationAdapter
import adapter.ImageAdapter
import base.BaseActivity
import catalog.fragment.DiseaseViewModel
import com.google.gson.Gson
import com.welnovel.drtania.R
import com.welnovel.drtania.control.AmountType
import com.welnovel.drtania.control.PlantType
import com.welnovel.drtania.mvvm.data.models.State
import com.welnovel.drtania.mvvm.data.models.message.MessagesResponse
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import com.welnovel.drtania.mvvm.feature.catalog.CatalogDiseaseDetailActivity
import com.welnovel.drtania.mvvm.feature.old.ImageViewerActivity
import network.ConnectivityObserver
import app.binding.DetailMessageBinding
import app.dialog3.CloseQuestionDialog
import app.dialog3.LoadingDialog
import factory.CropViewModelFactory
import app.catalog.FeedbackSheet
import app.photo.ResourceUtils
import app.photo.ToastHelper
import inbox.MessageViewModel
import logging.Logger
import session.UserSessionStore
import app.camera.viewfinder.KeyboardUtils
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.DateFormatKt.formatShortDate
import app.camera.viewfinder.DateFormatKt.formatTime
import app.camera.viewfinder.DateFormatKt.getDetailMessage
import app.camera.viewfinder.DateFormatKt.timeAgo

    /**
     * Implements ConversationActionListener so the conversation adapter can route a reply's copy
     * action back to onCopyComment.
     */
    class DetailMessageActivity : BaseActivity(),
        ConversationAdapter.ConversationActionListener {
        private lateinit var binding: DetailMessageBinding
        private lateinit var session: SharedPrefManager
        /**
         * Set in initViews only when the session is logged in; while it stays null, bindMessage
         * skips the name and initials, and setupSendButton uses fallback identity values.
         */
        private var user: UserJsonModel? = null
        private lateinit var userDataManager: UserSessionStore
        private lateinit var loadingDialog : LoadingDialog
        /**
         * Current thread on screen, replaced by every successful load, comment post or close. The
         * image list, conversation list, close and send handlers read it with !!, so they must
         * only run after it has been set.
         */
        private var message: MessagesResponse.MessagesResponseItem? = null
        /**
         * Set when the activity was opened with a question_id extra; it makes back navigation
         * start NavigationActivity instead of the default pop.
         */
        private var isFromQuestion = false
        /**
         * Kept so that onDestroy unregisters the same instance that onCreate registered.
         */
        private var updateReceiver: BroadcastReceiver? = null
        private val messageViewModel by viewModels<MessageViewModel>()
        @JvmName("messageViewModel") private fun getMessageViewModel() = messageViewModel
        /**
         * Built through CropViewModelFactory with the application context instead of the default
         * factory.
         */
        private val diseaseViewModel by viewModels<DiseaseViewModel>{ CropViewModelFactory(applicationContext) }
        @JvmName("diseaseViewModel") private fun getDiseaseViewModel() = diseaseViewModel
        /**
         * Shared by all four request state observers: it is true while any of them is in LOADING,
         * and taps on send and close are ignored meanwhile.
         */
        private var isLoading = false
        /**
         * Becomes true only when messageState reaches DONE. After that, regaining connectivity no
         * longer triggers a reload.
         */
        private var isDataLoaded = false
        /**
         * Matched against the diseases of the next selectedPlant emission and then cleared; empty
         * means nothing is pending.
         */
        private var pendingDiseaseId: String = ""
        override fun initViews() {
            loadingDialog = LoadingDialog(this)
            loadingDialog.setCancelable(false)

            userDataManager = UserSessionStore.getInstance()
            session = SharedPrefManager(this)
            if (session.isLoggedIn) {
                // Only the first component of loadUser's result, the user model, is kept.
                user = userDataManager.loadUser(this).first
            }

            val data = intent.extras
            data?.let {
                val jsonString = data.getString("model")
                jsonString?.let {
                    // MessageItemTypeToken supplies the generic type to Gson. If "model" is
                    // absent, message stays null and the screen waits for a fetch by id.
                    message = Gson().fromJson(jsonString, MessageItemTypeToken().type)
                }

            }
        }

        override fun initBinding() {
            binding = DetailMessageBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }

        override fun loadInitialData() {
            // A posted reply comes back as the updated thread, so the input is cleared and the
            // whole screen is rebound from it.
            getMessageViewModel().postCommentItem.observe(this) {
                binding.etAnswer.setText("")
                message = it
                bindMessage()
            }

            getMessageViewModel().postCommentError.observe(this) {
                Logger.error(it)
                ToastHelper.showToast(this, "Tejadi kesalahan!")
            }

            // While a post is in flight, a progress bar replaces the send icon. INVISIBLE keeps
            // the icon's space, so the layout does not shift.
            getMessageViewModel().postCommentState.observe(this) { state ->

                when(state) {
                    State.LOADING -> {
                        binding.progressBarPostComment.visibility = View.VISIBLE
                        binding.ivFruit.visibility = View.INVISIBLE
                        isLoading = true
                    }
                    State.DONE, State.ERROR -> {
                        binding.progressBarPostComment.visibility = View.GONE
                        binding.ivFruit.visibility = View.VISIBLE
                        isLoading = false
                    }
                    else -> {}
                }
            }

            // A full fetch rebinds the screen and also reattaches the real send handler, replacing
            // the no-internet handler set while offline.
            getMessageViewModel().messageItem.observe(this) {
                message = it
                bindMessage()
                setupSendButton()
            }

            getMessageViewModel().messageError.observe(this) {
                Logger.error(it)
                ToastHelper.showToast(this, "Tejadi kesalahan!")
            }

            // Besides the loading dialog, this toggles the not-logged-in answer area: hidden while
            // loading, shown on DONE. Only DONE marks the data as loaded, so after an ERROR the
            // next connectivity emission fetches again.
            getMessageViewModel().messageState.observe(this) { state ->
                when(state) {
                    State.ERROR -> {
                        loadingDialog.dismiss()
                        isLoading = false
                    }
                    State.LOADING -> {
                        loadingDialog.show()
                        binding.rlAnswerFormNotLogin.visibility = View.GONE
                        isLoading = true
                    }
                    State.DONE ->  {
                        loadingDialog.dismiss()
                        binding.rlAnswerFormNotLogin.visibility = View.VISIBLE
                        isLoading = false
                        isDataLoaded = true
                    }
                    else -> {}
                }
            }

            // questionItem carries the thread returned by loadQuestion from the close dialog.
            // Rebinding picks up its closed state, and then the feedback sheet opens for its id.
            getMessageViewModel().questionItem.observe(this) {
                message = it
                bindMessage()
                showFeedbackDialog(message!!.id)
            }

            getMessageViewModel().questionState.observe(this) { state ->
                when(state) {
                    State.LOADING -> {
                        isLoading = true
                        loadingDialog.show()
                    }
                    State.DONE, State.ERROR -> {
                        isLoading = false
                        loadingDialog.dismiss()
                    }
                    else -> {}
                }
            }

            getMessageViewModel().questionError.observe(this) {
                Logger.error(it)
                ToastHelper.showToast(this, "Tejadi kesalahan!")
            }

            // On DONE the user is thanked and finish() is handed to ToastHelper.runDelayed instead
            // of being called directly.
            getMessageViewModel().feedbackState.observe(this) { state ->
                when(state) {
                    State.ERROR -> {
                        isLoading = false
                        loadingDialog.dismiss()
                    }
                    State.LOADING -> {
                        isLoading = true
                        loadingDialog.show()
                    }
                    State.DONE -> {
                        isLoading = false
                        loadingDialog.dismiss()
                        Toast.makeText(this, "Terima kasih atas sarannya", Toast.LENGTH_LONG).show()
                        ToastHelper.runDelayed {
                            finish()
                        }
                    }
                    else -> {}
                }
            }

            getMessageViewModel().feedbackError.observe(this) {
                Logger.error(it)
                Toast.makeText(this, "Terjadi kesalahan!", Toast.LENGTH_LONG).show()
            }

            // Looks up the pending disease in the emitted plant and clears the id, so a later
            // emission does not match it again.
            getDiseaseViewModel().selectedPlant.observe(this) { plantWithDiseases ->
                if (pendingDiseaseId.isNotEmpty()) {
                    val disease = plantWithDiseases.diseases.find { it.diseaseId == pendingDiseaseId }
                    pendingDiseaseId = ""
                }
            }
        }

        override fun onOptionsItemSelected(item: MenuItem): Boolean {
            // Check if the item selected is the "home" button
            if (item.itemId == android.R.id.home) {
                onBackPressed() // Or finish() to close the activity
                return true
            }
            return super.onOptionsItemSelected(item)
        }

        /**
         * When opened via question_id, back launches NavigationActivity and finishes this screen;
         * otherwise the default back behavior runs.
         */
        override fun onBackPressed() {
            if (isFromQuestion) {
                val intent = Intent(this, NavigationActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                super.onBackPressed()
            }

        }

        /**
         * Sets up the toolbar and hides the add-disease icon, then starts the connectivity
         * observer that drives the first fetch.
         */
        override fun observeViewModel() {
            // Set up the toolbar
            ToastHelper.setupActivity(this)
            binding.toolbar.apply {
                val title = resources.getString(R.string.detail_message_title)
                ToastHelper.setupToolbar(this, title, this@DetailMessageActivity)
            }

            binding.ivAddDisease.visibility = View.GONE

            checkConnectivity()
        }

        private fun hideImageList() {
            binding.rvQuestionImages.visibility = View.GONE
        }
        /**
         * Rebuilds the screen from user and message. It runs again after every load, post and
         * close, and when going offline, so most branches set each view both visible and hidden
         * instead of assuming a fresh layout.
         */
        private fun bindMessage() {
            val user = user
            user?.let {
                binding.tvUserName.text = user.userInfo?.name
                val nama = user.userInfo?.name.orEmpty()

                // Initials come from the name split on whitespace: "ab cd" gives "AC" and the
                // single word "abc" gives "AB". An empty name yields one empty word and empty
                // initials.
                val words = nama.split("\\s+".toRegex())

                var short = if (words.size < 2) {
                    words[0].take(2).uppercase()
                } else {
                    words[0].take(1).uppercase() + words[1].take(1).uppercase()
                }

                binding.tvInfoTop.text = short
            }
            val message = message
            message?.let {

                // A closed question shows the completed badge and hides both the close button and
                // the answer form. An open question shows the close button and arms its click
                // handler.
                if (it.closed) {
                    binding.llCompleted.visibility = View.VISIBLE
                    binding.btnComplete.visibility = View.GONE
                    binding.tvGeneralName.text = resources.getString(R.string.detail_message_pertanyaan_ditutup)
                    binding.rlAnswerForm.visibility = View.GONE
                } else {
                    binding.llCompleted.visibility = View.GONE
                    binding.btnComplete.visibility = View.VISIBLE
                    binding.tvGeneralName.text = resources.getString(R.string.detail_message_masalah_selesai)

                    setupRatingButton()
                }

                it.question?.let { question ->
                    var plants = resources.getString(R.string.common_symptoms)

                        binding.tvAddress.text = question.location
                        if (question.plant.isNotEmpty()) {
                            // An unknown plant value falls back to plant_others: whether fromValue
                            // throws or returns null (which !! turns into an exception), the catch
                            // substitutes the fallback.
                            val typeFruit: PlantType? = try {
                                PlantType.fromValue(question.plant)!!
                            }catch (es: Exception) {
                                es.printStackTrace()
                                PlantType.plant_others
                            }
                            typeFruit?.let {
                                binding.ivDisease.setImageResource(it.iconRes)
                                binding.tvFruitName.text = it.label
                                binding.llContent.visibility = View.VISIBLE
                            } ?: run {
                                binding.llContent.visibility = View.GONE
                            }
                        }

                        // The symptom line starts with the common_symptoms label and appends each
                        // part's text, comma-separated except after the last: parts [a, b] give
                        // label + text(a) + ", " + text(b). With no parts the line is hidden,
                        // though its text is still set to the bare label.
                        val max = question.plantPart.size
                        if (question.plantPart.isNotEmpty() && max > 0) {


                            for (i in 0 until max) {
                                plants = if (i != max - 1) {
                                    plants + getDetailMessage(this, question.plantPart[i]) + ", "
                                } else {
                                    plants + getDetailMessage(this, question.plantPart[i])
                                }
                            }
                        } else {
                            binding.tvRunningTime.visibility = View.GONE
                        }

                        binding.tvRunningTime.text = plants
                        if (question.images.isNotEmpty()) {
                            setupImageList()
                        } else {
                            hideImageList()
                        }
                        binding.tvDescription.text = question.description

                        // A severity of -1 means none was given and hides the severity block.
                        // Other values are matched against the three AmountType levels to pick the
                        // icon, color and label; an unmatched value leaves those views unchanged.
                        if (question.severity != -1) {
                            if (question.severity == AmountType.TIPE_SEDIKIT.value) {
                                binding.ivProfPic.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.circle_purple))
                                binding.tvSeverity.setTextColor(ResourceUtils.getColor(this, R.color.severity_purple))
                                binding.tvSeverity.text= resources.getString(R.string.message_severity_sedikit)
                            } else if (question.severity == AmountType.TIPE_BANYAK.value) {
                                binding.ivProfPic.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.circle_yellow))
                                binding.tvSeverity.setTextColor(ResourceUtils.getColor(this, R.color.severity_yellow))
                                binding.tvSeverity.text= resources.getString(R.string.message_severity_banyak)
                            } else if (question.severity == AmountType.TIPE_SELURUHNYA.value) {
                                binding.ivProfPic.setImageDrawable(ResourceUtils.getDrawable(this, R.drawable.circle_red))
                                binding.tvSeverity.setTextColor(ResourceUtils.getColor(this, R.color.severity_red))
                                binding.tvSeverity.text= resources.getString(R.string.message_severity_seluruhnya)
                            }
                        } else {
                            binding.llFruit.visibility = View.GONE
                        }
                }

                // A zero askedAt counts as missing, so both time fields are cleared instead of
                // showing the epoch.
                if (it.askedAt != 0L) {
                    binding.tvNoReply.text = formatTime(it.askedAt)
                    binding.tvNamaAvatarAlt.text =
                        formatShortDate(this, it.askedAt)
                } else {
                    binding.tvNoReply.text = ""
                    binding.tvNamaAvatarAlt.text = ""
                }

                // The same zero-as-missing rule applies to updatedAt, which is shown as a relative
                // time.
                binding.tvNotLoggedIn.text =
                    if (it.updatedAt != 0L) timeAgo(this, it.updatedAt) else ""

                // An empty conversation shows the placeholder text instead of the reply list.
                if (it.conversation.isNotEmpty()) {
                    setupConversationList()
                } else {
                    showEmptyConversation()
                }
            }
        }

        /**
         * bindMessage calls this only when the question has images, so message and question are
         * non-null here.
         */
        private fun setupImageList() {
            binding.rvQuestionImages.visibility = View.VISIBLE
            // Tapping an image opens ImageViewerActivity with its URL under the "imageurl" extra.
            val listener = object : ImageAdapter.ImageClickListener {
                override fun onImageClick(position: Int, urlImage: String) {
                    val intent = Intent(this@DetailMessageActivity, ImageViewerActivity::class.java)
                    intent.putExtra("imageurl", urlImage)
                    startActivity(intent)
                }
            }

            binding.rvQuestionImages.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // The adapter gets its own copy of the image list from the current message.
            val imagesUrl = ArrayList(message!!.question!!.images)
            val adapter = ImageAdapter(imagesUrl, this)
            adapter.setImageClickListener(listener)
            binding.rvQuestionImages.adapter = adapter

        }

        /**
         * A new adapter is built on every rebind, so the list always reflects the latest message.
         * Disease links inside replies open CatalogDiseaseDetailActivity with both ids.
         */
        private fun setupConversationList() {
            showConversation()
            binding.rvReplies.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val dataConversation = ArrayList(message!!.conversation )
            val conversationAdapter = ConversationAdapter(this, dataConversation, message!!.question)
            conversationAdapter.setDiseaseLinkListener(object: ConversationAdapter.DiseaseLinkListener{
                override fun onDiseaseClick(plantId: String, diseaseId: String) {
                    val intent = Intent(this@DetailMessageActivity, CatalogDiseaseDetailActivity::class.java).apply {
                        putExtra("DISEASE_ID", diseaseId)
                        putExtra("PLANT_ID", plantId)
                    }
                    startActivity(intent)
                }

            })
            binding.rvReplies.adapter = conversationAdapter
            // Registers this activity so that copy actions from a reply reach onCopyComment.
            conversationAdapter.setActionListener(this)
        }

        /**
         * The close button opens a confirmation dialog. A positive result calls loadQuestion for
         * the current id unless a request is running, and the result arrives through questionItem,
         * which opens the feedback sheet.
         */
        private fun setupRatingButton() {
            binding.btnComplete.setOnClickListener {
                val ratingDialog = CloseQuestionDialog(this)
                // Clears the default window background so that only the dialog's own layout is
                // drawn.
                ratingDialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
                ratingDialog.show()

                ratingDialog.setListener { success ->
                    if (success && !isLoading) {
                        getMessageViewModel().loadQuestion(message!!.id)
                    }
                }
            }
        }

        /**
         * Replaces any earlier click handler on the send icon, including the offline one. Empty
         * text and taps during a request are ignored.
         */
        private fun setupSendButton() {
            binding.ivFruit.setOnClickListener {
                if (!isLoading) {
                    val answerText = binding.etAnswer.text.toString()
                    if (answerText.isNotEmpty()) {
                        KeyboardUtils.hideKeyboard(this)
                        // The request carries the current question id, plus the logged-in user's
                        // username and id, or fixed fallback values when no user is loaded.
                        val commentModel = RequestPostCommentModel().apply {
                            questionId = message!!.id
                            userType = "user"
                            user.let {
                                if (it != null) {
                                    this.userName = it.userInfo.username.also {
                                        Logger.debug("username : "+it)
                                    }
                                    this.userId = it.userInfo.id
                                } else {
                                    this.userName = "User"
                                    this.userId = "5aa957c9284f493e74147a66"
                                }

                            }
                            this.answer = answerText
                        }

                        getMessageViewModel().postComment(commentModel)
                    }
                }
            }
        }

        /**
         * Works as a pair with showConversation, toggling the reply list, the empty placeholder
         * and the spacer in opposite directions.
         */
        private fun showEmptyConversation() {
            binding.rvReplies.visibility = View.GONE
            binding.tvLatinName.visibility = View.VISIBLE
            binding.viewSpace.visibility = View.GONE
        }

        private fun showConversation() {
            binding.rvReplies.visibility = View.VISIBLE
            binding.tvLatinName.visibility = View.GONE
            binding.viewSpace.visibility = View.VISIBLE
        }

        /**
         * The sheet hands back a built feedback model. Sending it reports through feedbackState,
         * whose DONE finishes the activity.
         */
        private fun showFeedbackDialog(questionId: String) {
            val dialog = FeedbackSheet.Companion.newInstance(questionId)

            dialog.setListener(object : FeedbackSheet.OnSubmitListener {
                override fun onSubmit(feedbackSendModel: RequestFeedbackModel) {
                    getMessageViewModel().sendFeedback(feedbackSendModel)
                }
            })

            dialog.show(supportFragmentManager, DetailMessageActivity::class.java.name)
        }

        /**
         * Runs on every connectivity emission, and null values are ignored.
         */
        private fun checkConnectivity() {
            val connectivityObserver = ConnectivityObserver(this)
            connectivityObserver.observe(this) { isConnected ->
                isConnected?.let { connected ->
                    if (connected) {
                        // Reload only while nothing has been loaded yet
                        if (!isDataLoaded) {
                            // Either source triggers loadMessage: a question_id extra, which also
                            // marks the screen as opened from a question, or the id of a message
                            // parsed from the "model" extra.
                            val questionJson = intent.getStringExtra("question_id")

                            questionJson?.let { json ->
                                isFromQuestion = true
                                getMessageViewModel().loadMessage(json)
                            }

                            message?.let { nonNullMessage ->
                                getMessageViewModel().loadMessage(nonNullMessage.id)
                            }
                        }
                    }

                    // Online restores the real send and close handlers. Offline rebinds any cached
                    // message for display, then overrides both buttons with a no-internet toast.
                    // That override must come last, because bindMessage and setupSendButton would
                    // otherwise reattach working handlers.
                    if (connected) {
                        setupSendButton()
                        setupRatingButton()
                    } else {
                        message?.let {
                            bindMessage()
                            setupSendButton()
                        }
                        binding.ivFruit.setOnClickListener {
                            val text = resources.getString(com.welnovel.drtania.R.string.no_internet_toast)
                            ToastHelper.showToast(this, text)
                        }

                        binding.btnComplete.setOnClickListener {
                            val text = resources.getString(com.welnovel.drtania.R.string.no_internet_toast)
                            ToastHelper.showToast(this, text)
                        }
                    }
                }
            }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // A local broadcast with action "update_message" and a message id under
            // "notif_message" makes this screen reload that message.
            updateReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == "update_message") {
                        val id = intent.getStringExtra("notif_message")
                        getMessageViewModel().loadMessage(id!!)
                    }
                }
            }

// Daftarkan receiver
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(updateReceiver!!, IntentFilter("update_message"))
        }

        /**
         * Unregisters the receiver from onCreate before teardown, so no reload is requested after
         * destruction.
         */
        override fun onDestroy() {
            updateReceiver?.let { receiver ->
                LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
            }
            super.onDestroy()
        }

        /**
         * The copy action on a reply copies that reply's answer text.
         */
        override fun onCopyComment(
            view: View,
            conversation: MessagesResponse.MessagesResponseItem.Conversation,
        ) {
            copyToClipboard(conversation.answer)
        }

        /**
         * Puts plain text labeled "text" on the system clipboard, replacing the current clip, and
         * then confirms with a toast.
         */
        private fun copyToClipboard(text: String) {
            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            val clipData = ClipData.newPlainText("text", text)
            clipboardManager.setPrimaryClip(clipData)

            Toast.makeText(this, "Komentar berhasil di salin", Toast.LENGTH_LONG).show()

        }

    }
