/*
 * Stand-in for the image cropper library's CropImageView, which no registry serves: only the
 * scale type that MyProfileActivity names.
 */
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /**
     * Only CENTER_CROP here; the library's enum also has FIT_CENTER, CENTER and CENTER_INSIDE.
     */
    public enum ScaleType {
        CENTER_CROP
    }
}
