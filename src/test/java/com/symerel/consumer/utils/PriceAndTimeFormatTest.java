package com.symerel.consumer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class PriceAndTimeFormatTest {

    @Test
    public void onlyAnAllZeroFractionIsDropped() {
        assertEquals("12", PriceUtil.INSTANCE.removeTrailingZeros("12.00"));
        assertEquals("12.50", PriceUtil.INSTANCE.removeTrailingZeros("12.50"));
        assertEquals("12.", PriceUtil.INSTANCE.removeTrailingZeros("12."));
        assertEquals("1200", PriceUtil.INSTANCE.removeTrailingZeros("1200"));
        assertNull(PriceUtil.INSTANCE.removeTrailingZeros(null));
    }

    @Test
    public void durationShowsPaddedMinutesAndSecondsOnly() {
        assertEquals("02分05秒", TimeUtil.INSTANCE.formatDuration(1000, 3_725_000L));
        assertEquals("12分34秒", TimeUtil.INSTANCE.formatDuration(1, 754L));
    }
}
