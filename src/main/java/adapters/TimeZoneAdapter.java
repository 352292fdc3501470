/*
 * Binds three parallel lists to rows of the item_time_zone layout, where position i shows
 * names[i], times[i] and dates[i]. getItemCount follows names alone, so the other two lists must
 * be at least as long. Row looks up its three text views once for each inflated view, and recycled
 * rows reuse them.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.list.ItemSelectListener;
import worldclock.weatherwidget.app.free.R;

/** Rows of zone name, time and date; in kind 0 a tapped row is handed to the listener. */
public final class TimeZoneAdapter extends RecyclerView.Adapter<TimeZoneAdapter.Row> {
    /**
     * The lists are held by reference, not copied; ZoneSearchWatcher clears and refills the lists
     * it passed here before it builds the next adapter.
     */
    public final ArrayList times;
    public final ArrayList dates;
    public final ArrayList names;
    public final ItemSelectListener listener;
    /**
     * Only kind 0 gives rows a click listener; any other kind makes rows that only display.
     */
    public final int kind;

    public TimeZoneAdapter(ArrayList times, ArrayList dates, ArrayList names, ItemSelectListener listener, int kind) {
        this.times = times;
        this.dates = dates;
        this.names = names;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_zone, parent, false));
    }

    @Override
    public void onBindViewHolder(Row row, int position) {
        // Each element is cast to CharSequence, so the lists must hold text.
        row.name.setText((CharSequence) names.get(position));
        row.time.setText((CharSequence) times.get(position));
        row.date.setText((CharSequence) dates.get(position));
        if (kind == 0) {
            // The lambda captures the bound position, so the listener gets the index into these
            // same lists, e.g. 3 for the fourth row.
            row.itemView.setOnClickListener(v -> listener.onItemSelected(position));
        }
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView time;
        public final TextView date;

        public Row(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.zone_name);
            time = itemView.findViewById(R.id.zone_time);
            date = itemView.findViewById(R.id.zone_date);
        }
    }
}
