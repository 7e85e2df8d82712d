/*
 * Shows each string in names as a RecyclerView row and, on tap, hands that row's name to a
 * NameClickHandler built for it.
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

public final class NameAdapter extends RecyclerView.Adapter<NameAdapter.NameViewHolder> {
    public final OnNameSelectedListener listener;
    public final LayoutInflater inflater;
    /**
     * Declares no methods; NameClickHandler casts the listener to NameDialog and calls that
     * dialog's own listener, and a null listener makes taps do nothing.
     */
    public interface OnNameSelectedListener {
    };
    /**
     * Starts empty; getItemCount reports its size, so rows appear only after entries are added
     * here.
     */
    public final ArrayList<String> names;

    public NameAdapter(Context context, OnNameSelectedListener listener) {
        this.listener = listener;
        names = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(NameViewHolder holder, int position) {
        String name = names.get(position);
        holder.label.setText(name);
        // A new handler per bind captures the name bound now, so a recycled view reports its
        // current row, not an earlier one.
        holder.itemView.setOnClickListener(new NameClickHandler(this, name));
    }

    @Override
    public NameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_name, parent, false);
        return new NameViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public final class NameViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public NameViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.tv_name_bts);
        }
    }
}
