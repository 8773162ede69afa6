package model;

import java.util.Date;

/**
 * One saved recording: its file's path and last-modified date.
 */
public class RecordingItem {
    private Date date;
    private String videopath;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getVideopath() {
        return videopath;
    }

    public void setVideopath(String videopath) {
        this.videopath = videopath;
    }
}
