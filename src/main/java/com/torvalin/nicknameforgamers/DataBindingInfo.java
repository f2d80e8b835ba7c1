/*
 * Declares an empty public class with no fields or methods.
 */
package com.torvalin.nicknameforgamers;

public class DataBindingInfo {
}
