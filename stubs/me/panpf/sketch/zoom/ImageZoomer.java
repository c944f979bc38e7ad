/*
 * Stand-in for Sketch (me.panpf.sketch.zoom.ImageZoomer): the stand-in SketchImageView does not
 * zoom, so these calls do nothing.
 */
package me.panpf.sketch.zoom;

public class ImageZoomer {
    public void setReadMode(boolean readMode) {
    }

    public boolean zoom(float scale, float focalX, float focalY, boolean animate) {
        return false;
    }
}
