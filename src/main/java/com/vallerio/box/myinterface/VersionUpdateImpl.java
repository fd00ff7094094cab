/*
 * A single callback that receives a download URL string through bindService.
 */
package com.vallerio.box.myinterface;

public interface VersionUpdateImpl {
    void bindService(String download_url);
}
