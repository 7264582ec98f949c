package com.nd.smartcan.content;

/** Stand-in for the content service's constants: thumbnail sizes. */
public final class CsManager {

    public enum CS_FILE_SIZE {
        SIZE_80(80),
        SIZE_160(160),
        SIZE_320(320);

        private final int size;

        CS_FILE_SIZE(int size) {
            this.size = size;
        }

        public int getSize() {
            return size;
        }
    }
}
