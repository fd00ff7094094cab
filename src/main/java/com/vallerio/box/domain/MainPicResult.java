/*
 * Wraps a CBean with a game id gid, a jumptype string, two pictures pic3 and pic4, and two slide
 * pictures.
 */
package com.vallerio.box.domain;

/**
 * Home popup picture and its jump target.
 */
public class MainPicResult {
    private CBean c;

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String gid;
        /**
         * jumptype is text, so choosing a target means comparing strings, for example
         * "1".equals(jumptype), which tolerates null.
         */
        private String jumptype;
        private String pic3;
        private String pic4;
        private String slide_pic;
        private String slide_pic2;

        public String getGid() {
            return gid;
        }

        public String getJumptype() {
            return jumptype;
        }

        public String getPic3() {
            return pic3;
        }

        public String getPic4() {
            return pic4;
        }

        public String getSlide_pic() {
            return slide_pic;
        }

        public String getSlide_pic2() {
            return slide_pic2;
        }
    }
}
