// Stand-in for Android-Image-Cropper's CropImageView (not served by any registry): only its
// Guidelines option is used; the stand-in crop has no view.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
