package ixvalia.microphone.announcementmic.livemicrophone.Activity;

/**
 * Called by AnnounceActivity.onBackPressed when nothing is playing, just before it finishes.
 */
public class BackPressHelper {
    public static void handleBackPress() {
    }
}
