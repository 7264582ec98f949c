package com.nd.android.sdp.im.common.emotion.library;

/** Stand-in for the IM emotion library: this app has no emotion set, so text stays as it is. */
public final class EmotionManager {
    private static final EmotionManager INSTANCE = new EmotionManager();

    public static EmotionManager getInstance() {
        return INSTANCE;
    }

    public CharSequence decode(String text, int width, int height) {
        return text;
    }
}
