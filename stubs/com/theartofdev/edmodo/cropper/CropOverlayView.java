package com.theartofdev.edmodo.cropper;

/* Stand-in for the image-cropper library's crop window: holds the window's aspect ratio. */
public class CropOverlayView {
    int aspectRatioX = 1;
    int aspectRatioY = 1;

    public void setAspectRatioX(int aspectRatioX) {
        this.aspectRatioX = aspectRatioX;
    }

    public void setAspectRatioY(int aspectRatioY) {
        this.aspectRatioY = aspectRatioY;
    }
}
