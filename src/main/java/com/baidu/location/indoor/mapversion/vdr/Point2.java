/*
 * A mutable 2D point with public double coordinates, which start at the origin unless given.
 */
package com.baidu.location.indoor.mapversion.vdr;

public class Point2 {
    public Point2() {
        x = 0;
        y = 0;
    }

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double x = 0;
    public double y = 0;
}
