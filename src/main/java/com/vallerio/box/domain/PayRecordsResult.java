/*
 * Holds a decoded page of payment or wallet records under data, with now_page, total_page and
 * entries of money, time, end_time, type and remain_gold as text. parseJson lets a caller holding
 * an org.json object fill an existing instance.
 */
package com.vallerio.box.domain;

import com.google.gson.Gson;
import org.json.JSONObject;

import java.util.List;

/**
 * Paged payment or wallet records.
 */
public class PayRecordsResult {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Fills this result from a decoded reply with the same keys Gson reads: data.lists,
     * data.now_page and data.total_page.
     */
    public void parseJson(JSONObject jsonObj) {
        // Gson reads the JSON text into a throwaway instance and only its data is kept; a reply
        // without data sets data to null, malformed text makes Gson throw, and a null jsonObj
        // throws before parsing.
        data = new Gson().fromJson(jsonObj.toString(), PayRecordsResult.class).data;
    }

    public static class DataBean {
        private List<ListsBean> lists;
        private int now_page;
        private int total_page;

        public List<ListsBean> getLists() {
            return lists;
        }

        public int getNow_page() {
            return now_page;
        }

        public int getTotal_page() {
            return total_page;
        }

        public static class ListsBean {
            private String money;
            private String time;
            private String end_time;
            private String type;
            private String remain_gold;

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getType() {
                return type;
            }

            public String getRemain_gold() {
                return remain_gold;
            }
        }
    }
}
