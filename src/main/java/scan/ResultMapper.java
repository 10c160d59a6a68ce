/*
 * Turns one list of Wi-Fi scan results into another.
 */
package scan;

import android.net.wifi.ScanResult;

import java.util.List;

public interface ResultMapper {

    List<ScanResult> map(List<ScanResult> results);
}
