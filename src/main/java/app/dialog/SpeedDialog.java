package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ResourceIds;
import app.ui.list.SpeedAdapter;

import com.rallaza.colorful.armylingting.R;

import e.b.b.g;

import java.util.ArrayList;

/**
 * Built the same way as NameDialog, but filled from R.array.bts_speeds and holding a
 * SpeedListener.
 */
public final class SpeedDialog extends Dialog implements SpeedAdapter.OnSpeedSelectedListener {
    public SpeedListener listener;

    public interface SpeedListener {
        void onSpeedSelected(String speed);
    }

    public SpeedDialog(Context context, SpeedListener onListenerSpeed) {
        super(context);
        // Both arguments are required; a null one ends in the NullPointerException raised by throw
        // null.
        if (context == null) {
            g.a("context");
            throw null;
        } else if (onListenerSpeed == null) {
            g.a("onListenerSpeed");
            throw null;
        } else {
            this.listener = onListenerSpeed;
            // The layout must be set first, or findViewById below finds no RecyclerView.
            this.setContentView(R.layout.custom_dialog_speed);
            Context dialogContext = this.getContext();
            g.a(dialogContext, "context");
            SpeedAdapter speedAdapter = new SpeedAdapter(dialogContext, this);
            RecyclerView speedList = (RecyclerView)findViewById(ResourceIds.rv_speed_name);
            g.a(speedList, "rv_speed_name");
            speedList.setAdapter(speedAdapter);
            speedList = (RecyclerView)findViewById(ResourceIds.rv_speed_name);
            g.a(speedList, "rv_speed_name");
            dialogContext = this.getContext();
            speedList.setLayoutManager(new LinearLayoutManager(dialogContext));
            ArrayList newString = new ArrayList<String>();
            dialogContext = this.getContext();
            g.a(dialogContext, "context");
            String[] namesArray = dialogContext.getResources().getStringArray(R.array.bts_speeds);
            g.a(namesArray, "context.resources.getStr\u2026Array(R.array.bts_speeds)");
            java.util.Collections.addAll(newString, namesArray);
            // Clearing before addAll keeps the adapter list equal to the resource array instead of
            // appending to it.
            speedAdapter.names.clear();
            speedAdapter.names.addAll(newString);
            speedAdapter.notifyDataSetChanged();
        }
    }
}
