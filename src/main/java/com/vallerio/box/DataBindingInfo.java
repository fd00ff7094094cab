/*
 * Declares an empty public class with no fields, methods or behavior of its own.
 */
package com.vallerio.box;

public class DataBindingInfo {

}
