package wifi;

public class WifiScanSource {

    public static int classInit;
}
