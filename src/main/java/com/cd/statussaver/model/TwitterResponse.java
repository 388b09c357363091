/*
 * Holds a list of media entries, each with a URL and a type string. The getters return null for
 * any field that was never filled.
 */
package com.cd.statussaver.model;

import java.util.List;

public class TwitterResponse {

    private List<Video> videos;

    public List<Video> getVideos() {
        return videos;
    }

    /**
     * One media entry; type is "image" or "video".
     */
    public static class Video {
        private String url;
        private String type;

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }
    }
}
