// Stand-in for the Baidu navigation SDK (not served by any registry): a route point for navigation.
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    final double latitude;
    final double longitude;

    BNRoutePlanNode(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static class Builder {
        private double latitude;
        private double longitude;

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(latitude, longitude);
        }
    }
}
