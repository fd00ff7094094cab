package com.vallerio.box.domain;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.vallerio.box.BR;

import java.io.Serializable;
import java.util.List;

/**
 * Paged VIP gift list.
 */
public class GiftVipResult {
    private List<ListBean> lists;
    private int now_page;
    private int total_page;

    public List<ListBean> getLists() {
        return lists;
    }

    public int getNow_page() {
        return now_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    /**
     * A game row with its gift cards. It is a GameBean because the row binds it to the
     * included game layout as well.
     */
    public static class ListBean extends GameBean {
        private List<CardBean> card;

        public List<CardBean> getCard() {
            return card;
        }

        /**
         * A gift card. status 0 means it can still be claimed; a change of status refreshes
         * the bound row.
         */
        public static class CardBean extends BaseObservable implements Serializable {
            private String id;
            private String excerpt;

            public String getId() {
                return id;
            }

            public String getExcerpt() {
                return excerpt;
            }

            private int status;

            @Bindable
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
                notifyPropertyChanged(BR.status);
            }
        }
    }
}
