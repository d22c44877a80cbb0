/*
 * Preview starts only once both the camera and the surface are ready, and these arrive in either
 * order. onResume opens the camera and starts the preview itself when the surface already exists.
 * surfaceCreated records the surface and starts the preview when the camera is already open.
 * onPause detaches the frame callback and releases the camera on every pause. Each frame goes
 * through one shared reader, and the first successful decode ends the screen.
 */
package jalriro.ge.travelguide.ui.barcode_reader;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

import jalriro.ge.travelguide.R;
import jalriro.ge.travelguide.ui.BaseActivity;
import jalriro.ge.travelguide.ui.WebViewActivity;

/**
 * Shows the camera preview and decodes its frames (NV21, preview size) until a code is read; the
 * code's text opens in WebViewActivity.
 */
public class BarcodeReaderActivity extends BaseActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback {

    /**
     * Null while paused, because onPause releases it and sets it to null; surfaceCreated tests for
     * null so it never starts a preview on a released camera.
     */
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * True from surfaceCreated until surfaceDestroyed, so onResume knows whether it must start the
     * preview itself.
     */
    private boolean hasSurface = false;
    private MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode_reader);
        holder = ((SurfaceView) findViewById(R.id.barcode_preview)).getHolder();
        holder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        camera = Camera.open();
        camera.setPreviewCallback(this);
        // A surface kept from before a pause gets no new surfaceCreated.
        if (hasSurface) startPreview();
    }

    @Override
    protected void onPause() {
        // The callback is cleared before release so that no further frame reaches onPreviewFrame
        // for a camera that is going away.
        camera.setPreviewCallback(null);
        camera.release();
        camera = null;
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (camera != null) startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame's first width * height bytes are its luminance.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The crop is the whole frame, from 0,0 at full width and height, and false means the
        // image is not mirrored. A 640x480 preview is read as its first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            String text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
            // Frames are stopped at once, so that a frame arriving before finish() cannot start
            // WebViewActivity a second time.
            camera.setPreviewCallback(null);
            startActivity(new Intent(this, WebViewActivity.class).putExtra("barcodeUrl", text));
            finish();
        } catch (ReaderException e) {
            // No code in this frame; the next one is tried.
        }
    }
}
