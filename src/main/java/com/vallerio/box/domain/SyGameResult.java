/*
 * Holds one decoded home group whose gamelists entries carry a name, two picture fields pic1 and
 * pic4, a fuli list, a discount as text and a video object with picture and URL.
 */
package com.vallerio.box.domain;

import java.util.List;

/**
 * Home game group. The reply is a top-level array of these.
 */
public class SyGameResult {
    private List<GamelistsBean> gamelists;

    public List<GamelistsBean> getGamelists() {
        return gamelists;
    }

    public static class GamelistsBean {
        private String gamename;
        private String pic1;
        private String pic4;
        private List<String> fuli;
        private String box_discount;
        /**
         * video is a nested object and is null when an entry's reply lacks it, so reading
         * getVideo().getUrl() needs a null check first.
         */
        private VideoBean video;

        public String getGamename() {
            return gamename;
        }

        public String getPic1() {
            return pic1;
        }

        public String getPic4() {
            return pic4;
        }

        public List<String> getFuli() {
            return fuli;
        }

        public String getBox_discount() {
            return box_discount;
        }

        public VideoBean getVideo() {
            return video;
        }

        public static class VideoBean {
            private String pic;
            private String url;

            public String getPic() {
                return pic;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
