/*
 * Builds a dialog that lists every entry of the bts_speeds string array and stores the caller's
 * SpeedListener in a public field. All setup runs in the constructor: the layout is inflated, a
 * SpeedAdapter is created with this dialog as its callback, placed on the list with a
 * LinearLayoutManager, and finally filled from the array.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ResourceIds;
import app.ui.list.SpeedAdapter;

import com.rallaza.colorful.armylingting.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;

public final class SpeedDialog extends Dialog implements SpeedAdapter.OnSpeedSelectedListener {
    public SpeedListener listener;

    public interface SpeedListener {
        void onSpeedSelected(String speed);
    }

    public SpeedDialog(Context context, SpeedListener onListenerSpeed) {
        super(context);
        // Both arguments are required; a null one throws NullPointerException.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onListenerSpeed, "onListenerSpeed");
        this.listener = onListenerSpeed;
        // The layout is inflated first because the rv_speed_name lookup below needs it; without it
        // the null check throws.
        this.setContentView(R.layout.custom_dialog_speed);
        Context dialogContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(dialogContext, "context");
        SpeedAdapter speedAdapter = new SpeedAdapter(dialogContext, this);
        RecyclerView speedList = findViewById(ResourceIds.rv_speed_name);
        Intrinsics.checkNotNullExpressionValue(speedList, "rv_speed_name");
        speedList.setAdapter(speedAdapter);
        speedList.setLayoutManager(new LinearLayoutManager(dialogContext));
        // namesArray holds the bts_speeds entries. After the clear, the adapter holds exactly
        // these in resource order, and notifyDataSetChanged redraws the list.
        String[] namesArray = dialogContext.getResources().getStringArray(R.array.bts_speeds);
        Intrinsics.checkNotNullExpressionValue(namesArray, "context.resources.getStr\u2026Array(R.array.bts_speeds)");
        speedAdapter.names.clear();
        Collections.addAll(speedAdapter.names, namesArray);
        speedAdapter.notifyDataSetChanged();
    }
}
