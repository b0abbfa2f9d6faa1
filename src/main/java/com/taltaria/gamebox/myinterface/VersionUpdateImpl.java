/*
 * Declares a single operation, bindService, that takes a URL string.
 */
package com.taltaria.gamebox.myinterface;

public interface VersionUpdateImpl {
    void bindService (String url);
}
