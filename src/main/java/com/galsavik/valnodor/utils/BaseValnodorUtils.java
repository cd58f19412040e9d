/*
 * An empty abstract class with no members, so it cannot be instantiated.
 */
package com.galsavik.valnodor.utils;

public abstract class BaseValnodorUtils {
}
