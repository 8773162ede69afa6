package model;

import java.util.Date;

/**
 * One saved recording: its file's path and last-modified date.
 */
public class RecordingItem {
    private Date date;
    private String path;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
