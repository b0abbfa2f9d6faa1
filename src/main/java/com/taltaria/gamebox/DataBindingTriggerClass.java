/*
 * Empty public class with no fields or methods, and its unused warnings are suppressed.
 */
package com.taltaria.gamebox;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {

}
