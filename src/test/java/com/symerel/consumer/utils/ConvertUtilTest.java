package com.symerel.consumer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConvertUtilTest {

    @Test
    public void numbersParseAndBadInputFallsBackToTheDefault() {
        assertEquals(42, ConvertUtil.INSTANCE.toInt("42", 7));
        assertEquals(7, ConvertUtil.INSTANCE.toInt("1.5", 7));
        assertEquals(7, ConvertUtil.INSTANCE.toInt("", 7));
        assertEquals(1.5f, ConvertUtil.INSTANCE.toFloat("1.5", 0f), 0f);
        assertEquals(-2.0, ConvertUtil.INSTANCE.toDouble("abc", -2.0), 0.0);
    }
}
