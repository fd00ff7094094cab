/*
 * Holds a decoded login reply: strings a and b and a user object c with id, username, nicename,
 * avatar and an int istruelogin.
 */
package com.vallerio.box.domain;

/**
 * Login reply: a "1" on success. c.istruelogin 0 means the account is locked.
 */
public class RealLoginResult {
    private String a;
    private String b;
    private CBean c;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public CBean getC() {
        return c;
    }

    public static class CBean {
        private String id;
        private String username;
        private String nicename;
        private String avatar;
        /**
         * istruelogin is an int, so a reply that omits it reads as 0, the same value as a sent 0.
         */
        private int istruelogin;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getNicename() {
            return nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getIstruelogin() {
            return istruelogin;
        }
    }
}
