/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications. onMessageReceived logs
 * the message and passes its notification part and data map to showNotification. showNotification
 * picks a channel and target screen from clickAction, adds one extra from the data map, and may
 * send a local broadcast so open screens can react at once. It then wraps the tap intent in a
 * back-stack PendingIntent, registers the channels and posts the notification under one fixed id.
 */
package com.welnovel.drtania.control

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welnovel.drtania.R
import com.welnovel.drtania.mvvm.feature.NavigationActivity
import com.welnovel.drtania.mvvm.feature.community.CommunityDetailPostActivity
import com.welnovel.drtania.mvvm.feature.message.DetailMessageActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import app.camera.viewfinder.SharedPrefManager
import logging.Logger

class NotificationService : FirebaseMessagingService() {

    /**
     * The channel ids are also passed to createChannel as the channel names, so they are the
     * labels shown in system settings.
     */
    companion object {
        const val CHANNEL_ID_GENERAL = "General"
        const val CHANNEL_ID_MESSAGE = "Message"
        const val CHANNEL_ID_COMMUNITY = "Community"
        const val NOTIF_ID = 0
    }

    /**
     * Channels exist only from Android 8; on older versions this does nothing. Recreating an
     * existing id keeps the user's importance choice.
     */
    private fun createChannel(name: String, description: String, id: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(id, name, importance)
            channel.description = description
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    private fun showNotification(notification: RemoteMessage.Notification?, data: Map<String, String>) {
        var channelId = CHANNEL_ID_GENERAL
        var intent = Intent(this, NavigationActivity::class.java)
        val clickAction = notification?.clickAction

        // A null clickAction, as with a data-only message, falls to the else branch. For example,
        // "DetailMessageActivity" selects the Message channel and opens DetailMessageActivity.
        when(clickAction) {
            "DetailFeedPostActivity" -> {
                channelId = CHANNEL_ID_COMMUNITY
                intent = Intent(this, CommunityDetailPostActivity::class.java)
            }
            "DetailMessageActivity" -> {
                channelId = CHANNEL_ID_MESSAGE
                intent = Intent(this, DetailMessageActivity::class.java)
            }
            "TaniaPremiumActivity" -> {
                channelId = CHANNEL_ID_GENERAL
                intent = Intent(this, NavigationActivity::class.java)
                // The extra is null when the data map has no subscription_status.
                intent.putExtra("notif_premium_status", data["subscription_status"])
            }
            else -> {
                channelId = CHANNEL_ID_GENERAL
                intent = Intent(this, NavigationActivity::class.java)
            }
        }

        // Only the first present key among community_id, question_id and subscription_status is
        // used. A push that carries both community_id and question_id adds only community_id and
        // sends no broadcast.
        if (data.isNotEmpty()) {
            if (data["community_id"] != null) {
                intent.putExtra("community_id", data["community_id"])
            } else if (data["question_id"] != null) {
                intent.putExtra("question_id",data["question_id"])

                // This is sent as soon as the push arrives, not when it is tapped, so a registered
                // receiver can refresh an open screen.
                val intentUpdate = Intent("update_message")
                intentUpdate.putExtra("notif_message",data["question_id"])
                LocalBroadcastManager.getInstance(this).sendBroadcast(intentUpdate)
            } else if (data["subscription_status"] != null) {
                val subscriptionStatus = data["subscription_status"]
                // "purchased" and "failed_transaction" send no broadcast; any other non-null
                // status is broadcast as info_subscription.
                if (subscriptionStatus != "purchased" && subscriptionStatus != "failed_transaction"){
                    val intentUpdate = Intent("info_subscription")
                    intentUpdate.putExtra("status_premium",data["subscription_status"])
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intentUpdate)
                }
            }
        }

        val pendingIntent = TaskStackBuilder.create(this).run {
            // The back stack is built from the target activity's declared parents, so Back from a
            // detail screen leads to its parent.
            addNextIntentWithParentStack(intent)
            // Request code 0 and FLAG_UPDATE_CURRENT make every push share one PendingIntent, so
            // the newest extras overwrite earlier ones. Android 12 and up ask for FLAG_IMMUTABLE.
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }

        // With no notification part, the title and text stay empty. setPriority(1) is
        // PRIORITY_HIGH, which matters before Android 8, where there are no channels.
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.plant_apple)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification?.body))
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setPriority(1)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)

        val notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // On Android 8 and up a notification is dropped unless its channel exists before notify,
        // so the channels are registered on every push.
        createChannel(CHANNEL_ID_GENERAL, "Dr. Tania Message Notification", CHANNEL_ID_GENERAL)
        createChannel(
            CHANNEL_ID_COMMUNITY,
            "Dr. Tania Community Notification",
            CHANNEL_ID_COMMUNITY
        )
        createChannel(CHANNEL_ID_MESSAGE, "Dr. Tania Message Notification", CHANNEL_ID_MESSAGE)

        // Because the id is fixed, each new push replaces the notification already shown.
        notifManager.notify(NOTIF_ID, builder.build())
    }

    /**
     * FCM calls this for notification messages only while the app is in the foreground; data
     * messages reach it in any state.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Logger.log("Message: ${Gson().toJson(remoteMessage.notification)}")
        Logger.log("Data: ${Gson().toJson(remoteMessage.data)}")
        Logger.log("ClickAction: ${remoteMessage.notification?.clickAction}")
        showNotification(remoteMessage.notification, remoteMessage.data)
    }

    override fun onCreate() {
        super.onCreate()
        SharedPrefManager(this.applicationContext)
    }
}
