package com.jude.rollviewpager;

/**
 * 轮播指示器：count 个点，alignment 0 左 1 中 2 右
 */
public interface PageIndicator {

    /**
     * Rebuilds the indicator for count pages and may be called again when the count changes.
     */
    void setup(int count, int alignment);

    /**
     * index is the ViewPager position, counted from 0.
     */
    void setCurrent(int index);
}
