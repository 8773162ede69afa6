package ixvalia.microphone.announcementmic.livemicrophone.Activity;

/**
 * Called by RecordedScreen.onBackPressed after the player is paused and the screen finishes.
 */
public class BackPressHandler {
    public static void afterBackPressed() {
    }
}
