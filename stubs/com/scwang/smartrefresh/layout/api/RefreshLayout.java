// Replacement for SmartRefreshLayout 1.x's RefreshLayout interface, handed to the refresh and load-more listeners (which use none of it).
package com.scwang.smartrefresh.layout.api;

/**
 * Declares none of the real interface's methods, such as finishRefresh.
 */
public interface RefreshLayout {
}
