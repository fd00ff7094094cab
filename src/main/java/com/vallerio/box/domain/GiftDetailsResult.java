/*
 * Holds one gift's detail: an int a that defaults to 0 when absent, and a CBean with a name, end
 * time, percent, excerpt, notice, game type, card context and status.
 */
package com.vallerio.box.domain;

/**
 * Gift detail reply.
 */
public class GiftDetailsResult {
    private int a;
    private CBean c;

    public int getA() {
        return a;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String name;
        private String end_time;
        /**
         * percent and status are text. Showing them needs no parse, but comparing or computing
         * with them does, and a parse throws on null or non-numeric values.
         */
        private String percent;
        private String excerpt;
        private String notice;
        private String gametype;
        private String card_context;
        private String status;

        public String getName() {
            return name;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPercent() {
            return percent;
        }

        public String getExcerpt() {
            return excerpt;
        }

        public String getNotice() {
            return notice;
        }

        public String getGametype() {
            return gametype;
        }

        public String getCard_context() {
            return card_context;
        }

        public String getStatus() {
            return status;
        }
    }
}
