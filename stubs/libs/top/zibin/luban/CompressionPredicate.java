/*
 * Stand-in for the Luban image compression library (top.zibin.luban), which no registry here
 * serves: only the members the app calls, written for this project.
 */
package top.zibin.luban;

/**
 * Decides by path whether a file is compressed; files it rejects are handed back unchanged.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
