package com.vallerio.box.domain;

/**
 * Home page items built in the app.
 */
public class HomeResult {
    /**
     * A shortcut on the home page: icon resource id and name.
     */
    public static class Fun {
        private int icon;
        private String name;

        public int getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public Fun(int icon, String name) {
            this.icon = icon;
            this.name = name;
        }
    }
}
