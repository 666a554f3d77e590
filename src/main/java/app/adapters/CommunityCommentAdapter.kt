/*
 * Shows the comments of a community post in a RecyclerView, with each row built by
 * CommentHolder.bind from one CommunityComment. Bind reads the login state and the stored user to
 * decide whether the row's toolbar icon opens an owner menu (copy, edit, delete) or a
 * copy-and-report menu. Menu choices and profile taps go to the CommentActionListener, and
 * disease-mention taps go to the DiseaseClickListener. Both listeners are optional and must be set
 * through their setters before taps happen, or those taps do nothing. The authorId given to the
 * constructor marks the post author's comments with a badge.
 */
package app.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import app.binding.TanggapanItemBinding
import app.camera.viewfinder.SharedPrefManager
import app.camera.viewfinder.DateFormatKt.formatShortDate
import app.camera.viewfinder.DateFormatKt.formatTime
import app.camera.viewfinder.DateFormatKt.timeAgo
import app.photo.ResourceUtils
import app.ui.report.ReportDialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.community.CommunityComment
import com.welnovel.drtania.mvvm.data.models.user.UserJsonModel
import base.AppActivity
import session.UserSessionStore

import session.user
/**
 * Adapter for a list of comments on a community post.
 */
class CommunityCommentAdapter(val context: Context, val comments: List<CommunityComment>, val authorId: String) : RecyclerView.Adapter<CommunityCommentAdapter.CommentHolder>() {

    /**
     * Receives the copy, edit, delete, profile and report actions; it stays null until
     * setCommentCallback is called, and until then those actions are dropped.
     */
    private var callback: CommentActionListener? = null
    /**
     * Set by setOnReplyClickListener and invoked only from onDiseaseClick, when a disease-mention
     * card is tapped.
     */
    private var replyListener: DiseaseClickListener? = null

    /**
     * Receives the plant and disease ids carried by a comment's payload.
     */
    interface DiseaseClickListener {
        fun onDiseaseSelected(plantId: String, diseaseId: String)
    }

    interface CommentActionListener {
        fun onDeleteComment(view: View, comment: CommunityComment)
        fun onEditComment(view: View, comment: CommunityComment)
        fun onProfileClick(view: View, comment: CommunityComment)
        fun onCopyComment(view: View, comment: CommunityComment)
        /**
         * Called with the reason picked in ReportDialogFragment, after the user chooses report in
         * the copy menu.
         */
        fun onReportComment(comment: CommunityComment, reportReason: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        // Inflated with attachToParent false because RecyclerView adds the row to its parent
        // itself.
        val binding = TanggapanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommentHolder(binding)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val comment = comments[position]
        holder.bind(comment)
    }

    override fun getItemCount(): Int = comments.size

    fun setCommentCallback(communityCommentCallback: CommentActionListener) {
        callback = communityCommentCallback
    }

    fun setOnReplyClickListener(onReplyClickListener: DiseaseClickListener) {
        replyListener = onReplyClickListener
    }

    inner class CommentHolder(val binding: TanggapanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CommunityComment) {
            var uid = ""
            // Reset first because holders are recycled; without this a row could keep the icon and
            // menu of the comment it showed before.
            binding.ivToolbarComment.visibility = View.GONE
            binding.ivToolbarComment.setOnClickListener(null)
            // When not logged in, the toolbar icon stays hidden; for a logged-in viewer, the
            // stored user's id decides which menu is attached.
            val isLoggedIn = SharedPrefManager(context).isLoggedIn()
            if (isLoggedIn) {
                val user = UserSessionStore.getInstance().loadUser(context).user as UserJsonModel?
                uid = user?.userInfo?.id ?: ""
                // Comments without a user id get no menu at all, even for a logged-in viewer.
                if (item.userId.isNotEmpty()) {
                    if(uid == item.userId) {
                        binding.ivToolbarComment.visibility = View.VISIBLE
                        // adapterPosition is captured now, so the menu later acts on
                        // comments[position] as it stood at this bind.
                        attachOwnerMenu(binding, adapterPosition)
                    } else {
                        binding.ivToolbarComment.visibility = View.VISIBLE
                        attachCopyMenu(binding, adapterPosition)
                    }
                }
            }
            // Only the exact value "premium" shows the badge; any other value, or the same word
            // with different casing, hides it.
            if (item.userPremiumStatus == "premium") {
                binding.llStatusPremium.visibility = View.VISIBLE
                binding.ivStatusPremium.visibility = View.VISIBLE
            } else {
                binding.llStatusPremium.visibility = View.GONE
                binding.ivStatusPremium.visibility = View.GONE
            }
            // Marks comments written by the post's author, whose id was passed to the constructor.
            if (item.userId == authorId) {
                binding.llStatusAuthor.visibility = View.VISIBLE
            } else {
                binding.llStatusAuthor.visibility = View.GONE
            }
            if (item.userName.isNotEmpty()) {
                val fullName = item.userName
                // One word gives its first two letters and two or more words give the first letter
                // of each of the first two, e.g. "jane doe" gives "JD" and "jane" gives "JA". A
                // name of only spaces splits to one empty word and yields an empty string.
                val firstAlphabet = if (fullName.trim().split("\\s+".toRegex()).size < 2) {
                    fullName.trim().split("\\s+".toRegex())[0].take(2)
                        .uppercase()
                } else {
                    "${fullName.trim().split("\\s+".toRegex())[0].substring(
                        startIndex = 0,
                        endIndex = 1
                    ).uppercase()}${
                        fullName.trim().split("\\s+".toRegex())[1].substring(
                            startIndex = 0,
                            endIndex = 1
                        ).uppercase()
                    }"
                }
                binding.tvReplyComment.text = item.userName
                binding.tvAvatarName.text = firstAlphabet
            } else {
                binding.tvReplyComment.text = ""
                binding.tvAvatarName.text = ""
            }
            // A picture URL hides the initials; the image is fetched at 45 by 45 pixels and not
            // kept in Glide's memory cache.
            if (item.profilePictureUrl != null && item.profilePictureUrl.isNotEmpty()) {
                binding.tvAvatarName.visibility = View.GONE
                val options = RequestOptions().override(45, 45)
                Glide.with(context)
                    .load(item.profilePictureUrl)
                    .skipMemoryCache(true)
                    .apply(options)
                    .into(binding.ivProfPictReply)
            } else {
                binding.tvAvatarName.visibility = View.VISIBLE
                // Clearing cancels any load still pending for this recycled view and removes the
                // previous comment's picture.
                Glide.with(context).clear(binding.ivProfPictReply)
            }
            // Relative time, clock time and short date are all derived from the same answeredAt
            // value.
            binding.tvReplyName.text = timeAgo(context, item.answeredAt)
            binding.tvRunningTime.text = formatTime(item.answeredAt)
            binding.tvDash.text = formatShortDate(context, item.answeredAt)
            if (item.answer.isNotEmpty()) {
                binding.tvDate.setText(item.answer)
            } else {
                binding.tvDate.text = ""
            }
            // Set on every bind so the closure refers to the comment the row now shows.
            binding.ivProfPictReply.setOnClickListener { view ->
                callback?.onProfileClick(view, item)
            }
            // A non-null payload means the comment mentions a disease.
            if (item.payload != null) {
                binding.itemMessageMentionDisease.root.visibility = View.VISIBLE
                binding.itemMessageMentionDisease.tvGeneralName.text = item.payload.diseaseName
                // The disease image is cropped to a circle and sized to 50 dp, converted to pixels
                // by ResourceUtils.
                val diseaseImage = Glide.with(context).load(item.payload.diseaseImage).circleCrop()
                diseaseImage.override(ResourceUtils.dpToPx(50), ResourceUtils.dpToPx(50))
                    .into(binding.itemMessageMentionDisease.ivDisease)
                binding.itemMessageMentionDisease.root.setOnClickListener { view -> onDiseaseClick(item, view) }
            } else {
                // Hidden otherwise, so a recycled row does not show an earlier comment's mention.
                binding.itemMessageMentionDisease.root.visibility = View.GONE
            }
        }

        /**
         * Reached only from the mention card, which is shown only when payload is non-null, so the
         * !! holds for taps on the current binding; nothing happens when no reply listener is set.
         */
        private fun onDiseaseClick(item: CommunityComment, view: View) {
            replyListener?.let {
                it.onDiseaseSelected(item.payload!!.plantId, item.payload.diseaseId)
            }
        }

    }

    private fun attachOwnerMenu(binding: TanggapanItemBinding, position: Int) {
        binding.ivToolbarComment.setOnClickListener { view ->
            onOwnerMenuClick(binding, position, view)
        }
    }

    private fun onOwnerMenuClick(binding: TanggapanItemBinding, position: Int, view: View) {
        // Anchored to the toolbar icon so the menu opens beside it.
        val popup = PopupMenu(context, binding.ivToolbarComment)
        popup.menuInflater.inflate(R.menu.menu_comment, popup.menu)
        try {
            // Reflection on PopupMenu's private mPopup helper calls setForceShowIcon so that menu
            // icons appear; any failure, such as the field being absent, is logged and the menu
            // opens without icons.
            val fields = popup::class.java.getDeclaredField("mPopup")
            fields.isAccessible = true
            val menuPopupHelper = fields.get(popup)
            val menu = menuPopupHelper.javaClass
            val func = menu.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
            func.invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            Log.e("Main", "Error showing menu icons.", e)
        } finally {
            popup.show()
        }

        // Items are handled by onOwnerMenuItemClick using the position captured in bind.
        popup.setOnMenuItemClickListener { menuItem ->
            onOwnerMenuItemClick(view, position, menuItem)
        }

        popup.show()
    }

    /**
     * Returns true for every item, unknown ones included, so each tap counts as handled; the
     * comment is looked up by the position saved at bind time.
     */
    private fun onOwnerMenuItemClick(view: View, position: Int, menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.salinComment -> {
                callback?.onCopyComment(view, comments[position])
                return true
            }
            R.id.editComment -> {
                callback?.onEditComment(view, comments[position])
                return true
            }
            R.id.hapusComment -> {
                callback?.onDeleteComment(view, comments[position])
                return true
            }
            else -> return true
        }
    }

    /**
     * Used for comments by other users, whose menu offers copy and report instead of edit and
     * delete.
     */
    private fun attachCopyMenu(binding: TanggapanItemBinding, position: Int) {
        binding.ivToolbarComment.setOnClickListener { view ->
            onCopyMenuClick(binding, position, view)
        }
    }

    private fun onCopyMenuClick(binding: TanggapanItemBinding, position: Int, view: View) {
        val popup = PopupMenu(context, binding.ivToolbarComment)
        // Applies the same icon-forcing reflection as the owner menu to the copy-and-report menu.
        popup.menuInflater.inflate(R.menu.menu_comment_copy, popup.menu)
        try {
            val fields = popup::class.java.getDeclaredField("mPopup")
            fields.isAccessible = true
            val menuPopupHelper = fields.get(popup)
            val menu = menuPopupHelper.javaClass
            val func = menu.getDeclaredMethod("setForceShowIcon", Boolean::class.java)
            func.invoke(menuPopupHelper, true)
        } catch (e: Exception) {
            Log.e("Main", "Error showing menu icons.", e)
        } finally {
            popup.show()
        }

        popup.setOnMenuItemClickListener { menuItem ->
            onCopyMenuItemClick(position, view, menuItem)
        }

        popup.show()
    }

    /**
     * The report item does not go straight to the callback: it first opens a dialog, and the
     * callback gets the comment only once a reason is chosen.
     */
    private fun onCopyMenuItemClick(position: Int, view: View, menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.salinCommentAlt -> {
                callback?.onCopyComment(view, comments[position])
                return true
            }
            R.id.reportComment -> {
                showReportDialog(comments[position])
                return true
            }
            else -> return true
        }
    }

    private fun showReportDialog(comment: CommunityComment) {
        val reportFragment = ReportDialogFragment.FACTORY.create(false)
        // The adapter's context must be an AppActivity; any other context makes this cast throw
        // ClassCastException before the dialog appears.
        val myContext = this.context as AppActivity
        reportFragment.setListener(object : ReportDialogFragment.ReasonListener {
            override fun onReasonSelected(reportReason: String) {
                callback?.onReportComment(comment, reportReason)
                // The dialog dismisses itself after forwarding the reason, so the listener need
                // not close it.
                reportFragment.dismiss()
            }
        })
        // Shown through the activity's support fragment manager under a fixed tag.
        reportFragment.show(myContext.supportFragmentManager, "reportpopdialog")

    }

}
