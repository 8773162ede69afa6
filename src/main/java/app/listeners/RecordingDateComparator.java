/*
 * Raw Comparator that orders RecordingItem objects by ascending date, using the compareTo of their
 * getDate values; both arguments must be RecordingItem or the casts throw ClassCastException.
 */
package app.listeners;

import model.RecordingItem;

import ixvalia.microphone.announcementmic.livemicrophone.Activity.RecordedScreen;

import java.util.Comparator;

public class RecordingDateComparator implements Comparator {
    public final RecordedScreen screen;

    public RecordingDateComparator(RecordedScreen recordedScreen) {
        this.screen = recordedScreen;

    }

    @Override
    public int compare(Object o1, Object o2) {
        RecordingItem recordingItem = (RecordingItem) o1;
        RecordingItem recordingItem2 = (RecordingItem) o2;
        // The result is negative when o1's date comes first.
        return recordingItem.getDate().compareTo(recordingItem2.getDate());
    }
}
