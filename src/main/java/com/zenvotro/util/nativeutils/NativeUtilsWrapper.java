package com.zenvotro.util.nativeutils;

import com.zenvotro.util.misc.LogManager;

import java.util.Hashtable;

/**
 * A Wrapper class for the native utility library
 * This class contains the native methods to make the native call on either Windows/Linux
 * 
 */
public class NativeUtilsWrapper {

    //Inner class to store the App Info
    public static class SharedAppInfo {

        private int m_id;
        private String m_name;

        public SharedAppInfo(int id, String name) {
            m_id = id;
            m_name = name;
        }
        public int getId() {
            return m_id;
        }
        public String getName() {
            return m_name;
        }
        /**
         * toString returns only the name, so Swing list renderers display the title.
         */
        public String toString() {
            return m_name;
        }
    }
    /**
     * Name handed to System.loadLibrary in the constructor; the native methods below need it
     * loaded.
     */
    public static final String DLL_PATH = "zenvotro/bin/NativeUtils";
    private Hashtable m_ht_curApps;

    /**
     * The library is loaded only here, so even the static native methods need an instance built
     * first.
     */
    public NativeUtilsWrapper() {
    	//loads the native utility library
        System.loadLibrary(DLL_PATH);
        m_ht_curApps = new Hashtable();
    }
    /**
     * Entries are keyed by window handle, so a repeated hwnd replaces its entry; clearFlag empties
     * the table first to start a fresh list.
     */
    public void addToCurApps(int hwnd, String title, boolean clearFlag) {
        if (clearFlag) {
            m_ht_curApps.clear();
        }
        m_ht_curApps.put(new Integer(hwnd), new SharedAppInfo(hwnd, title));
    }
    /**
     * Refreshes through the native getCurAppsList before returning the table held in the field.
     */
    public Hashtable getCurApps() {
        getCurAppsList();
        return m_ht_curApps;
    }
    public void clearCurApps() {
        m_ht_curApps.clear();
    }
    /*
     * Launches the specified application.
     */
    public static native int launch(String pathOfapp);
    public static native boolean setValue(String type, String appPath);
    public static native String getValue(String type);
    public static native String getAllSupportedFileTypes();
    public native void getCurAppsList();
    public native boolean SetRegion_Win32(String title, String rgn);
    public native boolean ShowTitlebar_Win32(String title, boolean flag);
    private void log(String s) {
        LogManager.log("NativeUtilsWrapper", s);
    }
    public static void main(String args[]) {
        new NativeUtilsWrapper();
    }
}
