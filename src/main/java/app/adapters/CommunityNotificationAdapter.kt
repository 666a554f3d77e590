/*
 * Lists community notifications, each shown as an HTML sentence built from the sender's name and
 * the notification type, alongside the sender's initials, a picture loaded through Glide, an
 * unread highlight and a relative time. onBindViewHolder first resets each recycled row's
 * background and avatar to the defaults saved in NotificationHolder, then applies the item's
 * state. Row taps go to the OnNotificationClickListener registered through setClickListener,
 * delivered 250 ms later through a Handler.
 */
package app.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.camera.viewfinder.DateFormatKt.timeAgo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.data.models.community.listnotification.PayloadListCommunityNotification
import java.util.Locale

class CommunityNotificationAdapter(private val notifications: ArrayList<PayloadListCommunityNotification>, private val context: Context) : RecyclerView.Adapter<CommunityNotificationAdapter.NotificationHolder>() {

    /**
     * Null until setClickListener is called; taps are ignored while it is null.
     */
    private var clickListener: OnNotificationClickListener? = null

    interface OnNotificationClickListener {
        fun onItemClick(position: Int, notification: PayloadListCommunityNotification)
    }

    override fun onBindViewHolder(holder: NotificationHolder, position: Int) {
        val item = notifications[position]
        // Sender text used when the notification has no name; the trailing space separates it from
        // the action text appended below.
        var desc = "Anonim "
        if (item.name != null) {
            // The name is HTML-encoded before it is wrapped in bold, so characters such as < or &
            // in it show as text instead of being read as markup.
            desc = "<b>${TextUtils.htmlEncode(item.name!!)}</b> "
            // Same initials rule as the comment list, but uppercased with the default locale:
            // "jane doe" gives "JD" and "jane" gives "JA".
            val firstAlphabet = if (item.name!!.trim().split("\\s+".toRegex()).size < 2) {
                item.name!!.trim().split("\\s+".toRegex())[0].take(2)
                    .uppercase(Locale.getDefault())
            } else {
                "${item.name!!.trim().split("\\s+".toRegex())[0].substring(
                    startIndex = 0,
                    endIndex = 1
                ).uppercase(Locale.getDefault())}${
                    item.name!!.trim().split("\\s+".toRegex())[1].substring(
                        startIndex = 0,
                        endIndex = 1
                    ).uppercase(Locale.getDefault())
                }"
            }
            holder.avatarName.text = firstAlphabet
        } else {
            holder.avatarName.text = ""
        }
        // Any type other than "comment" gets the liking text; a null type leaves only the sender
        // part.
        if (item.notification_type != null) {
            if(item.notification_type == "comment") {
                // The opening quote mark is written here and quote() adds the closing one, so the
                // comment appears wrapped in quotes.
                desc += "berkomentar pada postingan kamu: \"${quote(item.comment)}"
            } else {
                desc += "menyukai postingan Anda."
            }
        }
        holder.description.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Reset to a fresh copy of the layout's own background before the unread check, because a
        // recycled row may still carry the highlight colour.
        holder.container.background = holder.defaultBackground?.newDrawable()
        if (item.read != null) {
            // Only an explicit false marks the row as unread; null and true keep the default
            // background.
            if (!item.read) {
                holder.container.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.green_transparant)
                )
            }
        }
        // The tag records which URL this row expects, so a bitmap that arrives after the holder
        // was rebound to another item is discarded by the check in onResourceReady.
        holder.avatar.tag = item.profile_picture_url
        // The default avatar is restored first, so it stays when there is no URL and until a load
        // completes.
        holder.avatar.setImageDrawable(holder.defaultAvatar)
        if (item.profile_picture_url != null) {
            Glide
                .with(context)
                .asBitmap()
                .load(item.profile_picture_url)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        if (holder.avatar.tag == item.profile_picture_url) {
                            holder.avatar.setImageBitmap(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        }
        if (item.created_at != null) {
            holder.timeCreated.text = "${timeAgo(context, item.created_at!!)} yang lalu"
        }
        // position is captured at bind time and passed unchanged to the listener.
        holder.container.setOnClickListener { view ->
            handleItemClick(position, item, view)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_community_notification, parent, false)
        return NotificationHolder(view)
    }

    fun setClickListener(onArticleClickListener: OnNotificationClickListener) {
        clickListener = onArticleClickListener
    }

    override fun getItemCount(): Int = notifications.size

    /**
     * Encodes the comment, treating null as empty, and appends the closing quote mark.
     */
    private fun quote(str: String?): String {
        return "${TextUtils.htmlEncode(str.orEmpty())}\""
    }

    class NotificationHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each lookup uses !!, so a layout missing one of these ids fails as soon as the holder is
         * created.
         */
        val container = itemView.findViewById<ConstraintLayout>(R.id.conlayParentMessageItem)!!
        val avatar = itemView.findViewById<ImageView>(R.id.ivProfPic)!!
        val description = itemView.findViewById<TextView>(R.id.tvDescription)!!
        val timeCreated = itemView.findViewById<TextView>(R.id.tvTimeCreated)!!
        val avatarName = itemView.findViewById<TextView>(R.id.tvNamaAvatarPenanggap)!!
        /**
         * Captured when the holder is created, before any bind changes the background, so each
         * bind can copy it back; null when the layout sets no background.
         */
        val defaultBackground = container.background?.constantState
        /**
         * The layout's original avatar drawable, restored on each bind before a picture loads.
         */
        val defaultAvatar = avatar.drawable
    }

    private fun handleItemClick(position: Int, item: PayloadListCommunityNotification, view: View) {
        if (clickListener != null) {
            // The listener is checked now and again when the delayed call runs; Handler() uses the
            // current thread's looper, which for a click is the main thread.
            Handler().postDelayed({
                dispatchItemClick(position, item)
            }, 250)
        }
    }

    private fun dispatchItemClick(position: Int, item: PayloadListCommunityNotification) {
        clickListener?.onItemClick(position, item)
    }
}
