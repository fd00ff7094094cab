/*
 * Serializable record of an installable APK: its id, name, package name, icon and download URLs,
 * and an int priority that defaults to 50.
 */
package com.vallerio.box.domain;

import java.io.Serializable;

public class ApkModel implements Serializable {

    private static final long serialVersionUID = 1L;

    public String id;
    public String name;
    public String packagename;
    public  String iconUrl;
    public String url;
    public int priority= 50;

}
