package com.moengage.evaluator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidateFilterTest {

    private static AttributeFilter filter(String json) throws Exception {
        AttributeFilter filter = new AttributeFilter();
        filter.serializeJson(new JSONObject(json));
        return filter;
    }

    @Test
    public void validDatesAndNumbersPass() throws Exception {
        AttributeFilter dates = filter("{name:'seen',operator:'between',data_type:'datetime',value_type:'absolute',"
                + "value:'2024-01-05T10:00:00',value1:'1589000000'}");
        assertTrue(new ValidateFilter(dates, "2024-01-06T00:00:00").isFiltersValid());
        assertTrue(new ValidateFilter(filter("{name:'n',operator:'lessThan',data_type:'double',value:3}"), null)
                .isFiltersValid());
    }

    @Test
    public void badInputIsReportedBeforeABadFilter() throws Exception {
        AttributeFilter badDate = filter("{name:'seen',operator:'on',data_type:'datetime',value_type:'absolute',value:'soon'}");
        try {
            new ValidateFilter(badDate, "later").isFiltersValid();
            fail();
        } catch (InvalidFieldValueException expected) {
        }
        try {
            new ValidateFilter(badDate, "2024-01-06T00:00:00").isFiltersValid();
            fail();
        } catch (InvalidFilterException expected) {
        }
        try {
            new ValidateFilter(filter("{name:'n',operator:'greaterThan',data_type:'double',value:1}"), "abc").isFiltersValid();
            fail();
        } catch (InvalidFieldValueException expected) {
        }
    }

    @Test
    public void missingOperandsMakeTheFilterInvalid() throws Exception {
        try {
            new ValidateFilter(filter("{name:'n',operator:'between',data_type:'double',value:1}"), 2).isFiltersValid();
            fail();
        } catch (InvalidFilterException expected) {
        }
        AttributeFilter today = filter("{name:'d',operator:'today',data_type:'datetime'}");
        assertEquals(0, today.getValue());
        assertTrue(new ValidateFilter(today, null).isFiltersValid());
        assertEquals("relative_future", filter("{name:'d',operator:'inTheNext',data_type:'datetime',value:2}").getValueType());
        assertTrue(new ValidateFilter(filter("{name:'d',operator:'exists',data_type:'datetime'}"), null).isFiltersValid());
        try {
            new ValidateFilter(filter("{name:'d',operator:'after',data_type:'datetime',value:'soon'}"), null).isFiltersValid();
            fail();
        } catch (InvalidFilterException expected) {
        }
    }
}
