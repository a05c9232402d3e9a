/*
 * Holds one dead-reckoning step: position, velocity, an anchor point with heading, speed and
 * direction, rounded as they are set.
 */
package com.baidu.location.indoor.mapversion.vdr;

import java.math.BigDecimal;

public class VdrSample {
	public double posX = 0d;
	public double posY = 0d;
	public double velX = 0d;
	public double velY = 0d;
	public double anchorX = 0d;
	public double anchorY = 0d;
	public double anchorHeading = 0d;
	public double speed = 0;
	public double direction = 0;

	VdrSample() {

	}

    /**
     * Rounding goes through the decimal string, so 12.345 becomes 12.34 under half-down instead of
     * depending on the binary form of the double.
     */
    public void setDirection(double direction) {
        this.direction = new BigDecimal(String.valueOf(direction)).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();
    }

	public void setAnchor(double x, double y, double angle) {
		this.anchorY = y;
		this.anchorX = x;
		this.anchorHeading = angle;
	}

	public void setPosition(double x, double y, double angle, double vx, double vy) {
        // Position and velocity keep six decimals, and speed keeps two.
        posX = new BigDecimal(String.valueOf(x)).setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        posY = new BigDecimal(String.valueOf(y)).setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        speed = new BigDecimal(String.valueOf(speed)).setScale(2, BigDecimal.ROUND_HALF_DOWN).doubleValue();

        velX = new BigDecimal(String.valueOf(vx)).setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();
        velY = new BigDecimal(String.valueOf(vy)).setScale(6, BigDecimal.ROUND_HALF_DOWN).doubleValue();
	}

}
