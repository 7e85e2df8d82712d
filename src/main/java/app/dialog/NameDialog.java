package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallaza.colorful.armylingting.R;

import app.resources.ids.ResourceIds;
import app.ui.list.NameAdapter;

import e.b.b.g;

import java.util.ArrayList;

/**
 * Dialog listing the names from R.array.bts_names; it passes itself to the adapter as the
 * selection listener and keeps the caller's NameListener.
 */
public final class NameDialog extends Dialog implements NameAdapter.OnNameSelectedListener {
    public NameListener listener;

    public interface NameListener {
        void onNameSelected(String name);
    }

    public NameDialog(Context context, NameListener onListenerName) {
        super(context);
        // Both arguments are required; a null one ends in the NullPointerException raised by throw
        // null.
        if (context == null) {
            g.a("context");
            throw null;
        } else if (onListenerName == null) {
            g.a("onListenerName");
            throw null;
        } else {
            this.listener = onListenerName;
            // The layout must be set first, or findViewById below finds no RecyclerView.
            this.setContentView(R.layout.custom_dialog_name);
            Context dialogContext = this.getContext();
            g.a(dialogContext, "context");
            final NameAdapter names = new NameAdapter(dialogContext, this);

            RecyclerView newString = (RecyclerView)findViewById(ResourceIds.rv_bts_name);
            g.a(newString, "rv_bts_name");
            newString.setAdapter(names);
            newString = (RecyclerView)findViewById(ResourceIds.rv_bts_name);
            g.a(newString, "rv_bts_name");
            dialogContext = this.getContext();
            newString.setLayoutManager(new LinearLayoutManager(dialogContext));
            ArrayList namesArray2 = new ArrayList<String>();
            dialogContext = this.getContext();
            g.a(dialogContext, "context");
            String[] namesArray = dialogContext.getResources().getStringArray(R.array.bts_names);
            g.a(namesArray, "context.resources.getStr\u2026gArray(R.array.bts_names)");
            java.util.Collections.addAll(namesArray2, namesArray);
            // Clearing before addAll keeps the adapter list equal to the resource array, so
            // building the list again never doubles the entries.
            names.names.clear();
            names.names.addAll(namesArray2);
            names.notifyDataSetChanged();
        }
    }
}
