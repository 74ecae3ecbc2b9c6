/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.com.cyvono.xhhospital.activity;

class PlaceholderHelper {
}
