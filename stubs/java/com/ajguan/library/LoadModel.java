// Stand-in for EasyRefreshLayout (com.github.anzaizai:EasyRefreshLayout), written from the app's calls.
package com.ajguan.library;

/**
 * How loading more is started: COMMON_MODEL and ADVANCE_MODEL by pulling up at the end of the
 * content (this stand-in treats both alike), NONE not at all.
 */
public enum LoadModel {
    COMMON_MODEL, ADVANCE_MODEL, NONE
}
