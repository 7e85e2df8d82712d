/*
 * Static helpers that build strings and parcels: StringBuilder concatenations with a preset
 * capacity, diagnostic labels for RecyclerView and XML parser positions, logging, and Binder calls
 * that write an interface token and then a payload. The class holds no fields, so its methods can
 * be called in any order.
 */
package app.text.utils;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbae;
import com.google.android.gms.internal.ads.zzbuy;
import com.google.android.gms.internal.ads.zzdtn;
import com.google.android.gms.internal.ads.zzfm;
import com.google.android.gms.internal.ads.zzfo;

import java.util.concurrent.Executor;

import org.xmlpull.v1.XmlPullParser;

public class StringUtils {
    public static int lengthPlus(Object value, int extra) {
        // String.valueOf turns null into "null", so lengthPlus(null, 2) gives 6.
        return String.valueOf(value).length() + extra;
    }
    public static RemoteException createRemoteException(String message, Throwable cause) {
        // The returned RemoteException is built without the message or cause, which reach only
        // zzbae.zzc.
        zzbae.zzc(message, cause);
        return new RemoteException();
    }
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // Recycles the caller's parcel after the read, so the caller must not touch it afterward.
        parcel.recycle();
        return asInterface;
    }
    public static zzbuy newFuture(Object value, Executor executor, String label) {
        zzbuy future = new zzbuy(value, executor);
        zzdtn.zza(future, label);
        return future;
    }
    public static String concatInt(int capacity, String prefix, int number) {
        // Capacity only sizes the buffer and a short value just grows it, so concatInt(4, "id",
        // 123) still gives "id123".
        return new StringBuilder(capacity).append(prefix).append(number).toString();
    }
    public static String concatIntStringInt(int capacity, String prefix, int first, String separator, int second) {
        // For example (16, "size ", 3, "x", 4) gives "size 3x4".
        return new StringBuilder(capacity).append(prefix).append(first).append(separator).append(second).toString();
    }
    public static String concatStrings(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
    public static String appendExceptionLabel(RecyclerView input, StringBuilder appended) {
        // This mutates the caller's builder. The returned string keeps everything already in
        // appended.
        // The same label RecyclerView builds for its own exceptions, from its public members.
        appended.append(" " + input + ", adapter:" + input.getAdapter() + ", layout:" + input.getLayoutManager()
                + ", context:" + input.getContext());
        return appended.toString();
    }
    public static String concatObject(String prefix, Object value) {
        // String concatenation turns a null value into "null", so ("id=", null) gives "id=null".
        return prefix + value;
    }
    public static String concatPair(String first, String second) {
        return first + second;
    }
    public static String appendPositionDescription(XmlPullParser input, StringBuilder appended, String label) {
        // Position text goes before label, and the whole builder, including earlier content, is
        // returned.
        appended.append(input.getPositionDescription());
        appended.append(label);
        return appended.toString();
    }
    public static StringBuilder newBuilderFour(int initialCapacity, String first, String second, String third, String fourth) {
        // Returns the builder, not a string, so callers can keep appending.
        return new StringBuilder(initialCapacity).append(first).append(second).append(third).append(fourth);
    }
    public static StringBuilder newBuilderOf(String label) {
        return new StringBuilder().append(label);
    }
    public static void sendInterface(zzfm input, IInterface appended, int code) throws RemoteException {
        // The token is written first, so the interface follows it in the parcel.
        Parcel parcel = input.obtainAndWriteInterfaceToken();
        zzfo.zza(parcel, appended);
        input.zza(code, parcel);
    }
    public static void sendParcelable(zzfm input, Parcelable appended, int code) throws RemoteException {
        Parcel parcel = input.obtainAndWriteInterfaceToken();
        // Same sequence as sendInterface, writing a Parcelable instead of a binder interface.
        zzfo.zza(parcel, appended);
        input.zza(code, parcel);
    }
    public static void logVerbose(String prefix, Object value, String tag) {
        // The message is prefix followed by value.
        Log.v(tag, prefix + value);
    }
    public static String formatMessage(String prefix, Object value, String suffix) {
        // A null value appears as "null" between prefix and suffix.
        return prefix + value + suffix;
    }
}
