package com.nd.android.sdp.common.photopicker;

import java.io.Serializable;
import java.util.ArrayList;

/** Stand-in for the photo picker library's options (count, no video, preselected pictures, done text). */
public class PickerConfig implements Serializable {
    private boolean video;
    private int maxCount = 9;
    private boolean needOriginal;
    private boolean selectImagesOriginal;
    private ArrayList<String> chooseImages;
    private int doneTextRes;

    public int getMaxCount() {
        return maxCount;
    }

    public ArrayList<String> getChooseImages() {
        return chooseImages;
    }

    public int getDoneTextRes() {
        return doneTextRes;
    }

    public static class Builder {
        private final PickerConfig config = new PickerConfig();

        public Builder setVideo(boolean video) {
            config.video = video;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setNeedOriginal(boolean needOriginal) {
            config.needOriginal = needOriginal;
            return this;
        }

        public Builder setSelectImagesOriginal(boolean original) {
            config.selectImagesOriginal = original;
            return this;
        }

        public Builder setChooseImages(ArrayList<String> images) {
            config.chooseImages = images;
            return this;
        }

        public Builder setDoneTextRes(int res) {
            config.doneTextRes = res;
            return this;
        }

        public PickerConfig build() {
            return config;
        }
    }
}
