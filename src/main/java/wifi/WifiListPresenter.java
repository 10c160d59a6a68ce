/*
 * Holds a list of Wi-Fi scan results, and a nested callback that keeps a reference to its
 * presenter.
 */
package wifi;

import android.net.wifi.ScanResult;

import java.util.List;

public class WifiListPresenter {

    public List<ScanResult> scanResults;

    public static class ScanCallback {

        public final WifiListPresenter outer;

        public ScanCallback(WifiListPresenter outer) {
            this.outer = outer;
        }
    }
}
