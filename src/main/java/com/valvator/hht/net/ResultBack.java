/*
 * Callback for a network call's outcome: data with a return code, an exception, or an error
 * message with its return code.
 */
package com.valvator.hht.net;

public interface ResultBack {
     public void onResponse(String returnCode,String data);
     public void onFailure(Exception e);
     public void onErrorMessage(String returnCode, String message);
}
