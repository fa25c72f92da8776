package cn.com.oblenex.venvy.param;

/**
 * Playback operations that a controller invokes on the player.
 */
public interface MediaPlayerControl {


    /**
     * Check whether the media is currently playing.
     *
     * @return If the video is playing, the return value is true; otherwise, the return value is false.
     */
    boolean isPlaying();

    /**
     * Start the video.
     */
    void start();

    /**
     * Pause the video.
     */
    void pause();

    /**
     * Portion of the media buffered so far, as a percentage.
     */
    int getBufferPercentage();

    /**
     * Get the current playback position.
     *
     * @return Returns the current playback position
     */
    long getCurrentPosition();

    /**
     * Get the total play duration.
     * @return Returns the total playback duration
     */
    long getDuration();

    /**
     * Stop the video.
     */
    void stop();

    /**
     * Scale layout
     */
    float scale(float coef);


    /**
     * Seek to the given playback position.
     */
    void seekTo(long pos);

    /**
     * Removes the loading indicator shown over the video.
     */
    void removeLoadingView();

    /**
     * Asks the player to show its menu.
     */
    void showMenu();

    /**
     * Set the resolution
     *
     * @param quality the video quality
     */
    void setVideoQuality(int quality);
}
