/*
 * Listener with one callback for gaining internet access and one for losing it.
 */
package com.pelvarel.videohot.more.ui;

public interface ConnectCallBack {
    void hasInternet();
    void lostInternet();
}
