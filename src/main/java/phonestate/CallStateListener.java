package phonestate;

/**
 * Hears the phone's call state: 0 idle (hung up), 1 in a call, 2 ringing; with a short text.
 */
public interface CallStateListener {
    void onStateChanged(int state, String message);
}
