// Stand-in for PictureSelector's PictureSelectionModel (com.luck.picture.lib): the options of one
// pick. The look of the library's own screens (grid sizes, crop frame, sounds, previews) has no
// place in the stand-in, which hands the pick to the system picker or camera; those options are
// taken and left.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final Intent mIntent = new Intent();

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MIME_TYPE, mimeType);
        mIntent.putExtra(PictureSelectorActivity.EXTRA_CAMERA, camera);
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        // MULTIPLE lets the system picker return any number of files, unlike the library, whose
        // picker caps a multiple pick at maxSelectNum (9 unless set).
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MULTIPLE, selectionMode == PictureConfig.MULTIPLE);
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_CROP, enableCrop);
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_X, aspectRatioX);
        mIntent.putExtra(PictureSelectorActivity.EXTRA_ASPECT_Y, aspectRatioY);
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_COMPRESS, compress);
        return this;
    }

    /** In KB: smaller files are not compressed again. */
    public PictureSelectionModel minimumCompressSize(int size) {
        mIntent.putExtra(PictureSelectorActivity.EXTRA_MINIMUM_COMPRESS_SIZE, size);
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean sound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public void forResult(int requestCode) {
        Activity activity = mSelector.getActivity();
        if (activity != null) {
            mIntent.setClass(activity, PictureSelectorActivity.class);
            activity.startActivityForResult(mIntent, requestCode);
        }
    }
}
