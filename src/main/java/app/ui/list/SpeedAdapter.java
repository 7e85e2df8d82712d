/*
 * Shows each string in names as a RecyclerView row of speed choices and, on tap, hands the row's
 * text to a SpeedClickHandler built for it.
 */
package app.ui.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rallaza.colorful.armylingting.R;

import java.util.ArrayList;

public final class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder> {
    public final OnSpeedSelectedListener listener;
    public final LayoutInflater inflater;
    /**
     * Starts empty; getItemCount reports its size, so rows appear only after entries are added
     * here.
     */
    public final ArrayList<String> names;

    public SpeedAdapter(Context context, OnSpeedSelectedListener listener) {
        this.listener = listener;
        names = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    @Override
    public void onBindViewHolder(SpeedViewHolder holder, int position) {
        String name = names.get(position);
        holder.label.setText(name);
        // A new handler per bind captures the text bound now, so a recycled view reports its
        // current row, not an earlier one.
        holder.itemView.setOnClickListener(new SpeedClickHandler(this, name));
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_speed, parent, false);
        return new SpeedViewHolder(view);
    }

    /**
     * Declares no methods; SpeedClickHandler casts the listener to SpeedDialog and calls that
     * dialog's own listener, and a null listener makes taps do nothing.
     */
    public interface OnSpeedSelectedListener {
    }

    public final class SpeedViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public SpeedViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_speed_bts);
        }
    }
}
