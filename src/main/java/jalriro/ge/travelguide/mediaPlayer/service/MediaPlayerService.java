package jalriro.ge.travelguide.mediaPlayer.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

/**
 * Bound service that plays one audio file at a time. The player stays null while nothing could be
 * prepared, and every call then answers as if stopped at 0.
 */
public class MediaPlayerService extends Service implements MediaPlayer.OnCompletionListener {

    private final IBinder binder = new MyBinder();
    private MediaPlayer mediaPlayer;
    private boolean complete = false;

    public class MyBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void preapareMediaPlayer(Uri uri) {
        release();
        // create returns null when the file cannot be opened or prepared.
        mediaPlayer = MediaPlayer.create(this, uri);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this);
        }
    }

    /**
     * Toggles play and pause; returns true if it is now playing.
     */
    public boolean playPouse() {
        if (mediaPlayer == null) return false;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            complete = false;
            mediaPlayer.start();
        }
        return mediaPlayer.isPlaying();
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isComplete() {
        return complete;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        complete = true;
    }

    /**
     * The current position in ms.
     */
    public int getSeekBarProgress() {
        return mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
    }

    public int getDuration() {
        return mediaPlayer == null ? 0 : mediaPlayer.getDuration();
    }

    public void seekTo(int position) {
        if (mediaPlayer != null) mediaPlayer.seekTo(position);
    }

    private void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDestroy() {
        release();
        super.onDestroy();
    }
}
