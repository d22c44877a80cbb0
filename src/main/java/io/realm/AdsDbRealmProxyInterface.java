/*
 * Declares paired realmGet$ and realmSet$ accessors for an ads record's id, image, video, link and
 * youtube fields, so Realm can route each field read and write through a method.
 */
package io.realm;

public interface AdsDbRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$image();
    public void realmSet$image(String value);
    /**
     * The image and video timing values are primitive ints, so an unset value reads as 0 rather
     * than null, unlike the String fields.
     */
    public int realmGet$image_skip_sec();
    public void realmSet$image_skip_sec(int value);
    public int realmGet$image_end_sec();
    public void realmSet$image_end_sec(int value);
    public String realmGet$video();
    public void realmSet$video(String value);
    public int realmGet$video_skip_sec();
    public void realmSet$video_skip_sec(int value);
    public int realmGet$video_end_sec();
    public void realmSet$video_end_sec(int value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$youtube();
    public void realmSet$youtube(String value);
}
