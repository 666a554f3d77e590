/*
 * Keeps two TextViews counting down to a promo's start, and then to its end, in days, hours,
 * minutes and seconds. Each update reads the current time, refreshes the started and ended flags,
 * writes the text and reposts itself on the Handler one second later. It stops reposting once the
 * promo has ended or stop is called. The constructor posts nothing, so the countdown only begins
 * when run or update is first called. The Handler is bound to the Looper of the thread that
 * constructs it.
 */
package app.widget;

import android.os.Handler;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import logging.Logger;

public final class PromoCountdown implements Runnable {

    /**
     * startTime and endTime are epoch milliseconds, compared against Date.getTime.
     */
    private final long startTime;
    private final long endTime;
    private final TextView titleText;
    private final TextView countdownText;

    private final Handler handler;
    private Date now;
    private boolean started;
    private boolean ended;

    public PromoCountdown(long startTime, long endTime, TextView titleText, TextView countdownText) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.titleText = titleText;
        this.countdownText = countdownText;

        handler = new Handler();
        now = Calendar.getInstance().getTime();
        // getTime returns an epoch instant whatever the calendar's zone, so this reads the same
        // moment as the line above.
        now = Calendar.getInstance(TimeZone.getTimeZone("GMT+7")).getTime();

        // started and ended are set here, and update() refreshes them on each tick.
        if (now.getTime() >= startTime) this.started = true;
        if (now.getTime() >= endTime) this.ended = true;
    }

    @Override
    public void run() {
        Logger.log("Run");
        update();
    }

    public void update() {
        // Milliseconds per day, hour, minute and second.
        final long day = 86400000;
        final long hrs = 3600000;
        final long min = 60000;
        final long sec = 1000;

        Logger.log("Get Time");
        now = new Date();
        if (now.getTime() >= startTime) started = true;
        if (now.getTime() >= endTime) ended = true;

        long d;
        // Before the start it counts toward startTime, and from the start on it counts toward
        // endTime. Math.abs keeps the value non-negative.
        if (!started && !ended) d = Math.abs(now.getTime() - startTime);
        else d = Math.abs(now.getTime() - endTime);

        // For example, d = 90061000 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061
        // % 60 = 1 second.
        long daysStay = (d / day);
        long hrsStay = (d / hrs) % 24;
        long minStay = (d / min) % 60;
        long secStay = (d / sec) % 60;

        if (!started) {
            titleText.setText("Mulai dalam");
            countdownText.setText(daysStay + " hari " + hrsStay + " jam " + minStay + " menit " + secStay + " detik");
        } else if (ended) {
            countdownText.setText("Promo telah berakhir");
            return;
        } else {
            titleText.setText("Berakhir dalam");
            countdownText.setText(daysStay + " hari " + hrsStay + " jam " + minStay + " menit " + secStay + " detik");
        }

        // Each pass posts this same Runnable again, so updates keep coming once a second until the
        // promo ends or stop is called.
        handler.postDelayed(this, sec);
    }

    public void stop() {
        // A null token removes every pending callback and message on this Handler, which only this
        // instance posts to.
        handler.removeCallbacksAndMessages(null);
    }
}
