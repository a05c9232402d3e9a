package com.dorrenor.assist.root;

/**
 * Loads the "device" native library once, when the class is first used.
 */
public class RootNative
{
    public static boolean loaded = false;
    
    static
    {
        try 
        {    
            System.loadLibrary("device");
      
            // Set only when loading succeeds. On failure it stays false, and any native method
            // here would throw UnsatisfiedLinkError.
            loaded = true;
        }
        catch (UnsatisfiedLinkError e) 
        {
            e.printStackTrace();
        }
    }
    
    public RootNative(){}
    
    /**
     * Check if native library is loaded
     * 
     * @return <code>true</code> if loaded, else <code>false</code>
     */
    public boolean isLoaded(){return loaded;}

    
    /**
     * Runs the native root check
     * 
     * @param pathArray Object[]
     *          
     * @return int
     *          Return code
     */
    public native int checkForRoot(Object[] pathArray);
    
    
    /**
     * Enables or disables native debug log messages
     */
    public native void setLogDebugMessages(boolean JniDebugMessages);

}
