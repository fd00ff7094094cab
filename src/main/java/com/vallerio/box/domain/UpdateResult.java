/*
 * Holds a version check reply: strings a and b, and c with version, download_url and text. version
 * arrives as a string, so a numeric comparison must parse it first, and parsing throws on text
 * that is not digits.
 */
package com.vallerio.box.domain;

/**
 * Version check reply. c.version is a decimal version code.
 */
public class UpdateResult {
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
        private String version;
        private String download_url;
        private String text;

        public String getVersion() {
            return version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getText() {
            return text;
        }
    }
}
