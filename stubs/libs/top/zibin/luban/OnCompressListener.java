/*
 * Stand-in for the Luban image compression library (top.zibin.luban), which no registry here
 * serves: only the members the app calls, written for this project.
 */
package top.zibin.luban;

import java.io.File;

/**
 * Told on the main thread when a compression starts, and with the compressed file or the error
 * when it ends.
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
