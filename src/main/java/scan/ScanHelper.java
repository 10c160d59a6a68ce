package scan;

public class ScanHelper {

    public static int classInit;
}
