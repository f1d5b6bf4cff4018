/*
 * Loads a native library on every call and returns the integer from native method a, or zero when
 * loading fails.
 */
package com.obreria.bcsj.vivo;

public class NativeNumbers {

    private static final String libraryName = "carwa";

    public static final boolean loadLibrary() {
        boolean bLoadLibrary = false;
        try {
            System.loadLibrary(libraryName);
            bLoadLibrary = true;
        } catch (Exception | UnsatisfiedLinkError e) {
            e.printStackTrace();
            bLoadLibrary = false;
        }

        return bLoadLibrary;
    }

    public static int getNum() {
        if (loadLibrary())
            return NativeNumbers.a("PL0M2DYNFvtZ6pdub");
        else return 0;
    }

    public native static int b();

    public native static int a(String device);

}
