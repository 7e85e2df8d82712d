/*
 * Checks three StringUtils helpers. They cover length arithmetic with a null string, building a
 * RecyclerView exception label, and writing a Parcelable into a binder transaction.
 */
package app.text.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Binder;
import android.os.Parcel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.zzfm;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringRulesTest {
    @Test
    public void lengthPlusCountsNullAsFourChars() {
        // A null string counts as its four-letter text, so 4 plus 2 gives 6.
        assertEquals(6, StringUtils.lengthPlus(null, 2));
    }

    @Test
    public void appendExceptionLabelExtendsTheBuilder() {
        RecyclerView rv = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager layout = new LinearLayoutManager(rv.getContext());
        rv.setLayoutManager(layout);
        StringBuilder sb = new StringBuilder("Err");
        // The label is appended to the builder itself and returned as its text; with no adapter
        // set, it records adapter:null.
        String label = StringUtils.appendExceptionLabel(rv, sb);
        assertEquals(sb.toString(), label);
        assertTrue(label.startsWith("Err " + rv));
        assertTrue(label.contains(", adapter:null, layout:" + layout));
    }

    @Test
    public void sendParcelableTransactsFlagAndValue() throws Exception {
        int[] seen = new int[3];
        // The binder checks the interface token, then records the transaction code and the first
        // two ints it receives.
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("desc");
                seen[0] = code;
                seen[1] = data.readInt();
                seen[2] = data.readInt();
                return true;
            }
        };
        // Code 5 passes through unchanged; the non-null Point is written as flag 1, then its
        // fields, starting with x = 7.
        StringUtils.sendParcelable(new zzfm(remote, "desc"), new Point(7, 8), 5);
        assertEquals(5, seen[0]);
        assertEquals(1, seen[1]);
        assertEquals(7, seen[2]);
    }
}
