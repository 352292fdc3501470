/*
 * Runs a stopwatch screen. onCreateView binds the timer text, three buttons and a lap list, and
 * toggleTimer starts or pauses a TickRunnable posted on the fragment's Handler. Elapsed time is
 * spread across fields that the runnable reads and writes: startTime marks the current run, each
 * tick updates currentRunElapsed, and accumulatedTime keeps the earlier runs, so resuming
 * continues from the same total. Start while labelled "Start" and Reset are routed through
 * ActionGate with a callback object, Pause calls toggleTimer directly, and Lap appends the
 * displayed text to the list.
 */
package app.screens;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.clock.ui.ActionCallback;
import app.gate.ActionGate;
import app.injection.SheetHelper;

import java.util.ArrayList;
import java.util.Arrays;

import worldclock.weatherwidget.app.free.R;

public class StopwatchFragment extends Fragment implements View.OnClickListener {
    public Button startButton, lapButton, resetButton;
    public TextView timerView;
    public ListView lapList;

    /**
     * Holds the SystemClock.uptimeMillis value taken at the latest start, from which each tick
     * measures the current run.
     */
    public long startTime;
    public long accumulatedTime;
    /**
     * Written by every tick and folded into accumulatedTime on pause. For example, a 3000 ms run
     * and a pause give 3000; a tick 500 ms after resuming then shows a total of 3500.
     */
    public long currentRunElapsed;
    public long totalElapsed = 0;
    public Handler handler;
    /**
     * seconds, minutes and millis are the display parts recomputed by each tick from totalElapsed.
     */
    public int seconds;
    public int minutes;
    public int millis;
    public final String[] initialLaps = {};
    /**
     * Backing list of lapAdapter. It is mutated in place, so notifyDataSetChanged is enough to
     * show a new lap.
     */
    public ArrayList lapTimes;
    public ArrayAdapter lapAdapter;
    public boolean running = false;
    /**
     * Mode 0 makes the runnable tick this fragment. The same instance is posted and removed, which
     * is what lets removeCallbacks stop it.
     */
    public final TickRunnable tickTask = new TickRunnable(0, this);
    public static final int DEFAULT_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.stop_watch_fragment, container, false);
        timerView = rootView.findViewById(R.id.timer);
        startButton = rootView.findViewById(R.id.button_start);
        lapButton = rootView.findViewById(R.id.button_lap);
        resetButton = rootView.findViewById(R.id.button_reset);
        lapList = rootView.findViewById(R.id.list_view);

        startButton.setOnClickListener(this);
        lapButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        // Reset and Lap start disabled because nothing is running yet.
        resetButton.setEnabled(false);
        lapButton.setEnabled(false);
        // The no-argument Handler binds to the calling thread's Looper, so ticks run on the UI
        // thread, where timerView can be updated.
        handler = new Handler();
        lapTimes = new ArrayList(Arrays.asList(initialLaps));
        lapAdapter = new ArrayAdapter(getContext(), R.layout.listview_text, lapTimes);
        lapList.setAdapter(lapAdapter);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaving the screen stops the self-reposting tick.
        handler.removeCallbacks(tickTask);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_start -> {
                // Compares against the literal label that toggleTimer sets when paused. Any other
                // label, such as "Pause" while running, goes straight to toggleTimer.
                if (startButton.getText().equals("Start")) {
                    new ActionGate().run(requireActivity(), new SheetHelper(this, 11));
                } else {
                    toggleTimer();
                }
            }
            case R.id.button_reset -> {
                new ActionGate().run(requireActivity(), new ActionCallback(this, 7));
            }
            case R.id.button_lap -> {
                // Records the formatted text currently shown, not a raw millisecond value.
                lapTimes.add(timerView.getText().toString());
                lapAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void toggleTimer() {
        if (!running) {
            startTime = SystemClock.uptimeMillis();
            // A zero delay queues the first tick at once; the tick then reposts itself.
            handler.postDelayed(tickTask, 0);
            running = true;
            startButton.setText("Pause");
            // Reset stays disabled while running, so it can only follow a pause.
            resetButton.setEnabled(false);
            lapButton.setEnabled(true);
        } else {
            // Adds the last measured run into the total before stopping, so the next start, which
            // resets startTime, resumes from it.
            accumulatedTime = accumulatedTime + currentRunElapsed;
            handler.removeCallbacks(tickTask);
            running = false;
            startButton.setText("Start");
            resetButton.setEnabled(true);
            lapButton.setEnabled(false);
        }
    }
}
