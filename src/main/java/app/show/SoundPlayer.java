/*
 * Loads one raw sound into a SoundPool of up to four music-stream voices; callers play it through
 * soundId.
 */
package app.show;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.rallaza.colorful.armylingting.R;

public class SoundPlayer {
    public SoundPool pool = null;
    public int soundId;

    public SoundPlayer(Context mContext) {
        pool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundId = pool.load(mContext, R.raw.sound_torsavex, 1);
    }

}
