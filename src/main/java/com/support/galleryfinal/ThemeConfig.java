/*
 * Holds the title bar background color, title bar text color and back icon value, copied once from
 * a Builder whose setters chain; any value never set stays 0.
 */
package com.support.galleryfinal;

/**
 * 界面颜色和图标
 */
public class ThemeConfig {
    private final int titleBarBgColor;
    private final int titleBarTextColor;
    private final int iconBack;

    private ThemeConfig(Builder builder) {
        titleBarBgColor = builder.titleBarBgColor;
        titleBarTextColor = builder.titleBarTextColor;
        iconBack = builder.iconBack;
    }

    public static class Builder {
        private int titleBarBgColor;
        private int titleBarTextColor;
        private int iconBack;

        public Builder setTitleBarBgColor(int color) {
            titleBarBgColor = color;
            return this;
        }

        public Builder setTitleBarTextColor(int color) {
            titleBarTextColor = color;
            return this;
        }

        public Builder setIconBack(int iconBack) {
            this.iconBack = iconBack;
            return this;
        }

        /**
         * Each build() copies the builder's current values, so later setter calls do not change a
         * config already built.
         */
        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
