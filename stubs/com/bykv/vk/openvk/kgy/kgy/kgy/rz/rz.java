// Stand-in for Pangle's video request model: a video's URL, its cache key and the folder its cached bytes live in.
package com.bykv.vk.openvk.kgy.kgy.kgy.rz;

public class rz {
    private final String url;
    private final String key;
    private final String dir;

    public rz(String url, String key, String dir) {
        this.url = url;
        this.key = key;
        this.dir = dir;
    }

    /** The cache key: the name of the cached file. */
    public String xh() {
        return key;
    }

    /** The video's URL. */
    public String noq() {
        return url;
    }

    /** The folder that holds the cached file. */
    public String dg() {
        return dir;
    }
}
