// Stand-in for Qiniu's Configuration: its options (chunking, timeouts, https, zone) have no use for the upload to the local API stand-in.
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {

    public static class Builder {
        public Builder chunkSize(int size) { return this; }

        public Builder connectTimeout(int seconds) { return this; }

        public Builder useHttps(boolean useHttps) { return this; }

        public Builder responseTimeout(int seconds) { return this; }

        public Builder zone(FixedZone zone) { return this; }

        /**
         * Every setting is dropped, whereas Qiniu's builder keeps each in the Configuration it
         * builds.
         */
        public Configuration build() { return new Configuration(); }
    }
}
