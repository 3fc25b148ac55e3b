// Stand-in for PictureSelector's picker screen (com.luck.picture.lib.PictureSelectorActivity). It
// shows no screen of its own: it opens the system picker (or the system camera), then, off the main
// thread, copies each picked image to the cache, crops it to the asked aspect ratio and compresses
// it, and returns the files as LocalMedia under PictureConfig.EXTRA_RESULT_SELECTION.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MIME_TYPE = "picture_mime_type";
    static final String EXTRA_CAMERA = "picture_camera";
    static final String EXTRA_MULTIPLE = "picture_multiple";
    static final String EXTRA_CROP = "picture_crop";
    static final String EXTRA_ASPECT_X = "picture_aspect_x";
    static final String EXTRA_ASPECT_Y = "picture_aspect_y";
    static final String EXTRA_COMPRESS = "picture_compress";
    static final String EXTRA_MINIMUM_COMPRESS_SIZE = "picture_minimum_compress_size";

    private static final String STATE_CAMERA_URI = "picture_camera_uri";
    private static final int REQUEST_PICK = 0x5053;
    /** Longest side of a compressed image, in pixels. */
    private static final int COMPRESS_MAX_SIDE = 1280;

    private Uri mCameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            return;
        }
        Intent intent = getIntent();
        int mimeType = intent.getIntExtra(EXTRA_MIME_TYPE, PictureConfig.TYPE_IMAGE);
        Intent pick;
        if (intent.getBooleanExtra(EXTRA_CAMERA, false)) {
            mCameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            pick = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            pick.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            pick.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.setType(PictureMimeType.toIntentType(mimeType));
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, intent.getBooleanExtra(EXTRA_MULTIPLE, false));
        }
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_CAMERA_URI, mCameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        final List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            if (mCameraUri != null) {
                picked.add(mCameraUri);
            } else if (data != null && data.getClipData() != null) {
                ClipData clip = data.getClipData();
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data != null && data.getData() != null) {
                picked.add(data.getData());
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final ArrayList<LocalMedia> medias = new ArrayList<>();
                for (Uri uri : picked) {
                    LocalMedia media = process(uri);
                    if (media != null) {
                        medias.add(media);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (medias.isEmpty()) {
                            setResult(RESULT_CANCELED);
                        } else {
                            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, medias));
                        }
                        finish();
                    }
                });
            }
        }, "PictureSelector").start();
    }

    private LocalMedia process(Uri uri) {
        Intent options = getIntent();
        File folder = new File(getCacheDir(), "PictureSelector");
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String stamp = String.valueOf(System.nanoTime());
        File original = new File(folder, stamp + ".jpg");
        if (!copy(uri, original)) {
            return null;
        }
        LocalMedia media = new LocalMedia();
        // The path is a copy in the app cache named .jpg, whatever the picked type, unlike the
        // library, whose path is the picked file's own place on the device.
        media.setPath(original.getAbsolutePath());
        media.setMimeType(options.getIntExtra(EXTRA_MIME_TYPE, PictureConfig.TYPE_IMAGE));
        String current = original.getAbsolutePath();

        int aspectX = options.getIntExtra(EXTRA_ASPECT_X, 0);
        int aspectY = options.getIntExtra(EXTRA_ASPECT_Y, 0);
        if (options.getBooleanExtra(EXTRA_CROP, false) && aspectX > 0 && aspectY > 0) {
            File cut = new File(folder, stamp + "_cut.jpg");
            if (cropCenter(current, cut, aspectX, aspectY)) {
                media.setCut(true);
                media.setCutPath(cut.getAbsolutePath());
                current = cut.getAbsolutePath();
            }
        }
        if (options.getBooleanExtra(EXTRA_COMPRESS, false)) {
            File source = new File(current);
            int minimumKb = options.getIntExtra(EXTRA_MINIMUM_COMPRESS_SIZE, 100);
            if (source.length() <= minimumKb * 1024L) {
                media.setCompressPath(current);
                media.setCompressed(true);
            } else {
                File compressed = new File(folder, stamp + "_compress.jpg");
                if (scaleTo(current, compressed, COMPRESS_MAX_SIDE)) {
                    media.setCompressPath(compressed.getAbsolutePath());
                    media.setCompressed(true);
                }
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(current, bounds);
        media.setWidth(bounds.outWidth);
        media.setHeight(bounds.outHeight);
        return media;
    }

    private boolean copy(Uri uri, File target) {
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return false;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException | SecurityException e) {
            return false;
        }
    }

    private static Bitmap decodeBounded(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The crop is a fixed centre cut with no screen for the user, unlike the library, which opens
     * its crop screen so the user can move and size the frame.
     */
    private static boolean cropCenter(String path, File target, int aspectX, int aspectY) {
        Bitmap bitmap = decodeBounded(path, 2 * COMPRESS_MAX_SIDE);
        if (bitmap == null) {
            return false;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int cropWidth = width;
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        return write(cropped, target, 100);
    }

    private static boolean scaleTo(String path, File target, int maxSide) {
        Bitmap bitmap = decodeBounded(path, maxSide);
        if (bitmap == null) {
            return false;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > maxSide) {
            float scale = maxSide / (float) longest;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        return write(bitmap, target, 80);
    }

    private static boolean write(Bitmap bitmap, File target, int quality) {
        try (FileOutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
