/*
 * Declares an empty public class in this package, with no members.
 */
package com.valvator.hht;

public class DataBindingTriggerClass {
}
