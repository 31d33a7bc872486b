// Stand-in for the second ad SDK's AdSize.
package com.facebook.ads;

public enum AdSize {
    RECTANGLE_HEIGHT_250
}
