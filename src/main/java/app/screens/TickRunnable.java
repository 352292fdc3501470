/*
 * Runnable that does its work and then reposts itself on the target fragment's handler. In
 * stopwatch mode it recomputes elapsed time from the fragment's fields and redraws the timer text;
 * in the other mode it calls refreshTimes. It keeps running until removeCallbacks is called with
 * this same instance.
 */
package app.screens;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

public final class TickRunnable implements Runnable {
    public final int mode;
    public final Fragment target;

    public TickRunnable(int mode, Fragment target) {
        this.mode = mode;
        this.target = target;
    }

    // Mode 0 ticks the stopwatch; any other mode refreshes the clocks every 30 seconds.
    @Override
    public final void run() {
        switch (mode) {
            case 0 -> tick((StopwatchFragment) target);
            default -> refresh((TimeZoneDialogFragment) target);
        }
    }

    private void tick(StopwatchFragment f) {
        f.currentRunElapsed = SystemClock.uptimeMillis() - f.startTime;
        f.totalElapsed = f.accumulatedTime + f.currentRunElapsed;
        // Worked example: a totalElapsed of 75250 gives seconds 75, minutes 1 (shown as "01"),
        // then seconds 15 and millis 250, which displays as "01:15:250".
        f.seconds = (int) (f.totalElapsed / 1000);
        f.minutes = f.seconds / 60;
        // Only minutes below 10 get a leading zero, and minutes are not wrapped at 60.
        String minStr = (f.minutes < 10) ? "0" + f.minutes : String.valueOf(f.minutes);
        f.seconds %= 60;
        f.millis = (int) (f.totalElapsed % 1000);
        StringBuilder sb = new StringBuilder();
        sb.append(minStr).append(":").append(String.format("%02d", f.seconds)).append(":").append(String.format("%03d", f.millis));
        f.timerView.setText(sb.toString());
        // A zero delay re-queues the tick immediately, so the text updates as often as the looper
        // can run it.
        f.handler.postDelayed(this, 0L);
    }

    private void refresh(TimeZoneDialogFragment f) {
        f.refreshTimes();
        f.handler.postDelayed(this, 30_000L);
    }
}
