package com.moengage.evaluator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConditionEvaluatorTest {

    private static boolean evaluate(String operator, String filters, String attributes) throws Exception {
        return new ConditionEvaluator(new JSONObject("{filter_operator:'" + operator + "',filters:[" + filters + "]}"),
                new JSONObject(attributes)).evaluate();
    }

    @Test
    public void andNeedsEveryFilterAndOrAnyOne() throws Exception {
        String filters = "{name:'city',operator:'contains',data_type:'string',value:'DEL'},"
                + "{name:'nights',operator:'between',data_type:'double',value:2,value1:5}";
        assertTrue(evaluate("and", filters, "{city:'New Delhi',nights:3}"));
        assertFalse(evaluate("and", filters, "{city:'New Delhi',nights:5}"));
        assertTrue(evaluate("or", filters, "{city:'Goa',nights:2}"));
        assertFalse(evaluate("or", filters, "{nights:9}"));
    }

    @Test
    public void caseNegationListsAndDays() throws Exception {
        assertFalse(evaluate("and", "{name:'c',operator:'equals',data_type:'string',value:'Goa',case_sensitive:true}", "{c:'goa'}"));
        assertTrue(evaluate("and", "{name:'c',operator:'equals',data_type:'string',value:'Goa',negate:true}", "{c:'Pune'}"));
        assertTrue(evaluate("and", "{name:'c',operator:'startsWith',data_type:'string',value:'go'}", "{c:['Pune','Goa']}"));
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
        assertTrue(evaluate("and", "{name:'d',operator:'today',data_type:'datetime'}", "{d:'" + now + "'}"));
        assertFalse(evaluate("and", "{name:'d',operator:'inTheLast',data_type:'datetime',value:3}", "{d:'2001-01-01T00:00:00'}"));
        assertTrue(evaluate("and", "{name:'d',operator:'exists',data_type:'bool'}", "{d:true}"));
    }
}
