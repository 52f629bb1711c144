/*
 * Plain stand-in for the vendor's ad service, which no registry that this project reaches
 * serves: what one ad asks for. The stand-in has no bidding or rotation: it takes
 * those settings and lets them be.
 */
package com.vivo.mobilead.unified.base;

public class AdParams {
    private final String positionId;

    private AdParams(String positionId) {
        this.positionId = positionId;
    }

    public String getPositionId() {
        return positionId;
    }

    public static class Builder {
        private final String positionId;

        public Builder(String positionId) {
            this.positionId = positionId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public Builder setFloorPrice(int price) {
            return this;
        }

        public AdParams build() {
            return new AdParams(positionId);
        }
    }
}
