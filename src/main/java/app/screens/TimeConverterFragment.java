/*
 * Shows the device's default time zone with its current HH:mm time and, when a zone is picked,
 * that zone's label and time. onCreateView binds the views, creates six empty label lists, loads
 * every available zone ID and hands the convert button to TimeConverterClickListener.
 * onItemSelected reads the picked position from either the main lists or the alternate lists,
 * depending on showAlternate, and then dismisses the dialog if one is set. The lists start empty,
 * so they must be filled before a selection arrives; otherwise get(position) throws
 * IndexOutOfBoundsException.
 */
package app.screens;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.list.ItemSelectListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import worldclock.weatherwidget.app.free.R;

public class TimeConverterFragment extends Fragment implements ItemSelectListener {
    public TextView currentZoneName, currentTime, newZoneName, newTime;
    public Button convertBtn;
    public RecyclerView zoneList;
    /**
     * zoneLabels and zoneTimeLabels are read at the same position, so they must stay
     * index-aligned; the Alt lists pair up the same way.
     */
    public ArrayList zoneLabels;
    public ArrayList zoneIdLabels;
    public ArrayList zoneTimeLabels;
    public ArrayList zoneAltLabels;
    public ArrayList zoneAltIdLabels;
    public ArrayList zoneAltTimeLabels;
    public String[] zoneIds;
    /**
     * May be null; onItemSelected checks for this, but TimeConverterClickListener does not.
     */
    public Dialog dialog;
    public SimpleDateFormat format;
    public boolean showAlternate = false;
    public static final int DEFAULT_ZONE_STATE = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_time_converter, container, false);
        currentZoneName = rootView.findViewById(R.id.currentzone_textviewID);
        currentTime = rootView.findViewById(R.id.currenttime_textviewID);
        newZoneName = rootView.findViewById(R.id.newzone_textviewID);
        newTime = rootView.findViewById(R.id.newtime_textviewID);
        convertBtn = rootView.findViewById(R.id.time_convert);

        // The selected state is what lets a TextView marquee-scroll when its layout enables
        // marquee.
        currentZoneName.setSelected(true);
        currentTime.setSelected(true);
        newZoneName.setSelected(true);
        newTime.setSelected(true);

        zoneLabels = new ArrayList();
        zoneIdLabels = new ArrayList();
        zoneTimeLabels = new ArrayList();
        zoneAltLabels = new ArrayList();
        zoneAltIdLabels = new ArrayList();
        zoneAltTimeLabels = new ArrayList();
        Drawable drawable = getResources().getDrawable(R.drawable.linear_time_convert_radius);
        // An alpha of 40 on the 0 to 255 scale makes the drawable mostly transparent.
        drawable.setAlpha(40);

        final TimeZone tz = TimeZone.getDefault();
        currentZoneName.setText(tz.getID());
        zoneIds = TimeZone.getAvailableIDs();
        // Gives a 24-hour format such as 14:05. No time zone is set on it, so it formats in the
        // default zone shown above.
        this.format = new SimpleDateFormat("HH:mm");

        Date date = new Date();
        // The time is captured once when the view is created and is not refreshed here.
        currentTime.setText(this.format.format(date));

        convertBtn.setOnClickListener(new TimeConverterClickListener(this, 0));
        return rootView;
    }

    @Override
    public final void onItemSelected(int position) {
        // The position must be a valid index into whichever pair of lists showAlternate selects.
        if (this.showAlternate) {
            newZoneName.setText((CharSequence) zoneAltLabels.get(position));
            newTime.setText((CharSequence) zoneAltTimeLabels.get(position));
        } else {
            newZoneName.setText((CharSequence) zoneLabels.get(position));
            newTime.setText((CharSequence) zoneTimeLabels.get(position));
        }
        if (dialog != null) dialog.dismiss();
    }
}
