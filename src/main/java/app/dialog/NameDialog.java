/*
 * Shows a dialog whose list offers every entry of the bts_names string array, and keeps the
 * caller's NameListener in a public field. The constructor does everything, in order: it inflates
 * the layout, makes a NameAdapter that reports selections back to this dialog, attaches the
 * adapter with a vertical LinearLayoutManager, and then loads the names.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallaza.colorful.armylingting.R;

import app.resources.ids.ResourceIds;
import app.ui.list.NameAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final class NameDialog extends Dialog implements NameAdapter.OnNameSelectedListener {
    public NameListener listener;

    public interface NameListener {
        void onNameSelected(String name);
    }

    public NameDialog(Context context, NameListener onListenerName) {
        super(context);
        // Both arguments are required; a null one throws NullPointerException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onListenerName, "onListenerName");
        this.listener = onListenerName;
        // The content view must be set before the findViewById call, or the list lookup returns
        // null and its check throws.
        this.setContentView(R.layout.custom_dialog_name);
        Context dialogContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
        NameAdapter nameAdapter = new NameAdapter(dialogContext, this);

        RecyclerView nameList = findViewById(ResourceIds.rv_bts_name);
        Intrinsics.checkNotNullExpressionValue(nameList, "rv_bts_name");
        nameList.setAdapter(nameAdapter);
        nameList.setLayoutManager(new LinearLayoutManager(dialogContext));
        String[] namesArray = dialogContext.getResources().getStringArray(R.array.bts_names);
        Intrinsics.checkNotNullExpressionValue(namesArray, "context.resources.getStr\u2026gArray(R.array.bts_names)");
        // Clearing first leaves the adapter with exactly the array's entries in resource order,
        // duplicates included, and the refresh then redraws them.
        nameAdapter.names.clear();
        Collections.addAll(nameAdapter.names, namesArray);
        nameAdapter.notifyDataSetChanged();
    }
}
