/*
 * Stand-in for SurfaceFrameAnimation (com.yuyashuai.frameanimation), which no registry serves:
 * the option types and the listener used with FrameAnimationView, which does the playing.
 */
package com.yuyashuai.frameanimation;

public final class FrameAnimation {

    private FrameAnimation() {
    }

    public enum RepeatMode {
        /** Play the frames once and stop on the last one. */
        ONCE,
        /** Start again from the first frame after the last one, until stopped. */
        INFINITE
    }

    public enum ScaleType {
        /** Centred, shrunk to fit when larger than the view, never enlarged. */
        CENTER_INSIDE
    }

    public interface FrameAnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        /**
         * @param percentage   share of the frames shown so far, 0 to 1
         * @param currentFrame index of the frame just shown
         * @param totalFrames  number of frames
         */
        void onProgress(float percentage, int currentFrame, int totalFrames);
    }
}
