/*
 * Builds notification builders and registers notification channels, both using the application
 * context from ClarityPotion.clarityPotion and set up to stay silent and without vibration. The
 * system NotificationManager is fetched through a private provider object the first time a channel
 * is registered, and the same instance is reused afterwards. The enabled check goes through
 * NotificationManagerCompat instead.
 */
package app.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.common.ProgressInfo
import zlc.season.claritypotion.ClarityPotion

object NotificationHelper {
  /**
   * The provider runs once, on first access, and later reads reuse the stored manager.
   */
  private val notificationManager: NotificationManager by lazy(NotificationManagerProvider)

  /** Builds a notification. */
  fun buildNotification(
    channelId: String,
    title: String,
    content: String,
    smallIcon: Int,
    intent: PendingIntent? = null,
    progress: ProgressInfo? = null,
    actions: List<NotificationCompat.Action> = emptyList(),
  ): NotificationCompat.Builder {
    val builder = NotificationCompat.Builder(ClarityPotion.clarityPotion, channelId)
    builder
      .setContentTitle(title)
      .setContentText(content)
      .setSmallIcon(smallIcon)
      .setContentIntent(intent)
      .setVibrate(longArrayOf(0))
      .setSound(null)
      .setDefaults(8)

    // Sets contentLength as the bar's maximum and bytesRead as its current value, for example 250
    // of 1000; a length of zero or less shows an indeterminate bar instead.
    progress?.let { builder.setProgress(it.contentLength.toInt(), it.bytesRead.toInt(), it.contentLength <= 0) }

    for (action in actions) {
      builder.addAction(action)
    }

    return builder
  }

  /** Registers a notification channel. */
  fun createNotificationChannel(
    channelId: String,
    channelName: String,
    channelDescription: String,
  ) {
    // Notification channels exist only from API 26 (O), so on older versions this call does
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW)
      channel.description = channelDescription
      channel.enableVibration(false)
      channel.enableLights(false)
      channel.vibrationPattern = longArrayOf(0)
      channel.setSound(null, null)
      systemNotificationManager.createNotificationChannel(channel)
    }
  }

  /**
   * The system service is looked up only when this getter is first read.
   */
  private val systemNotificationManager: NotificationManager
    get() = NotificationHelper.notificationManager

  private object NotificationManagerProvider : () -> NotificationManager {
    override fun invoke(): NotificationManager {
      return ClarityPotion.clarityPotion.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }
  }

  fun areNotificationsEnabled(): Boolean {
    val notificationManagerCompat = NotificationManagerCompat.from(ClarityPotion.clarityPotion)
    return notificationManagerCompat.areNotificationsEnabled()
  }
}
